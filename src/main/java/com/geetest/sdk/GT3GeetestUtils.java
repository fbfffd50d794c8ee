package com.geetest.sdk;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.geetest.sdk.dialog.views.GT3GtWebView;
import com.geetest.sdk.dialog.views.GtDialogSize;
import com.geetest.sdk.model.beans.StatusBean;
import com.geetest.sdk.utils.GlobalState;

import org.json.JSONObject;

/**
 * Runs the captcha in the custom flow: the app fetches the API1 data itself, hands it over with
 * getGeetest, and gets the captcha page's answer in its listener's onDialogResult. A session goes
 * through two handlers: API1 (priority 1), then the dialog (priority 2).
 */
public class GT3GeetestUtils {
    static final int ERROR_API1 = 1;
    static final int ERROR_CLOSED = 2;

    private final Context context;
    private GT3ConfigBean config;
    private Session session;
    private GtContentDialog dialog;
    private GT3GtWebView webView;

    public GT3GeetestUtils(Context context) {
        this.context = context;
        GtDialogSize.update(context);
    }

    public void init(GT3ConfigBean config) {
        this.config = config;
    }

    /**
     * Starts a new session; nothing shows until getGeetest hands over the API1 data.
     */
    public void startCustomFlow() {
        dismissGeetestDialog();
        session = new Session(context, config);
    }

    public void getGeetest() {
        BaseHandler api1Handler = new Api1Handler();
        api1Handler.setNextHandler(new DialogHandler());
        api1Handler.handle(session);
    }

    public void dismissGeetestDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Sizes the dialog anew, after the screen turned.
     */
    public void changeDialogLayout() {
        GtDialogSize.update(context);
        if (dialog != null && dialog.isShowing()) {
            dialog.setWebViewContent(webView);
        }
    }

    public void destory() {
        dismissGeetestDialog();
        if (webView != null) {
            webView.destroy();
        }
        dialog = null;
        webView = null;
    }

    /**
     * Ends the session with a result: the response, the statistics, then the listener.
     */
    void finish(Session session, BaseHandler handler, Session.Result result) {
        session.setResult(result);
        handler.complete(session);
        handler.reportStatistics(session);
    }

    /**
     * Reads gt, challenge and success from the API1 JSON; without gt or challenge the flow fails.
     */
    class Api1Handler extends BaseHandler {
        @Override
        public int getPriority() {
            return 1;
        }

        @Override
        public void process(Session session) {
            JSONObject api1Json = config.getApi1Json();
            StatusBean statusBean = session.getStatusBean();
            if (api1Json != null) {
                statusBean.setGt(api1Json.optString("gt"));
                statusBean.setChallenge(api1Json.optString("challenge"));
                statusBean.setSuccess(api1Json.optString("success"));
            }
            if (TextUtils.isEmpty(statusBean.getGt()) || TextUtils.isEmpty(statusBean.getChallenge())) {
                statusBean.setStatus("fail");
                finish(session, this, new Session.Result(ERROR_API1, ""));
                config.getListener().onFailed(new GT3ErrorBean(String.valueOf(ERROR_API1), "API1 data has no gt or challenge"));
                return;
            }
            statusBean.setA1("1");
            session.setPriority(2);
            nextHandler.handle(session);
        }
    }

    /**
     * Shows the captcha page in the dialog; its answer or the dialog's cancel ends the session.
     */
    class DialogHandler extends BaseHandler {
        @Override
        public int getPriority() {
            return 2;
        }

        @Override
        public void process(final Session session) {
            final StatusBean statusBean = session.getStatusBean();
            if (dialog == null) {
                dialog = new GtContentDialog(context);
            }
            if (webView != null) {
                webView.destroy();
            }
            webView = new GT3GtWebView(context, result -> {
                statusBean.setA("1");
                statusBean.setStatus("success");
                finish(session, this, new Session.Result(0, result));
                config.getListener().onDialogResult(result);
            });
            webView.loadUrl(Uri.parse(context.getString(R.string.gt3_server)).buildUpon()
                    .appendEncodedPath("captcha")
                    .appendQueryParameter("gt", statusBean.getGt())
                    .appendQueryParameter("challenge", statusBean.getChallenge())
                    .appendQueryParameter("lang", config.getLang() == null ? "" : config.getLang())
                    .toString());
            statusBean.setT("1");
            dialog.setCanceledOnTouchOutside(config.isCanceledOnTouchOutside());
            dialog.setOnCancelListener(d -> {
                statusBean.setStatus("close");
                finish(session, this, new Session.Result(ERROR_CLOSED, ""));
                config.getListener().onClosed(1);
            });
            dialog.setCustomView(webView);
            dialog.show();
            dialog.setWebViewContent(webView);
            statusBean.setG("1");
            GlobalState.pendingReportId = statusBean.getChallenge();
        }
    }
}
