/*
 * A confirm and cancel prompt built on dialog_prompt_comment. The cancel button dismisses it,
 * while the confirm button only calls the dismiss listener, if one is set, and leaves any
 * dismissal to that listener.
 */
package com.fenvira.dialog;

import android.view.View;

import com.outside.health_rpt.i18n1000.R;

/**
 * 评论提示dialog
 */
public class CommentPromptDialog extends BaseDialogFragment {

    @Override
    protected void initView(View view) {
        view.findViewById(R.id.bt_cancle).setOnClickListener(this);
        view.findViewById(R.id.bt_button).setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_prompt_comment;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_cancle:
                dismiss();
                break;
            case R.id.bt_button:
                if(dismissListener!=null) dismissListener.onConfirm();
                break;
        }
    }

}
