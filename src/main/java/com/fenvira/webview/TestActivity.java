/*
 * Shows test_layout and immediately displays a RedEnvelopeView with both flags true; it keeps no
 * state of its own.
 */
package com.fenvira.webview;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.outside.health_rpt.i18n1000.R;
import com.fenvira.RedEnvelopeView;


public class TestActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_layout);

        new RedEnvelopeView(this).show(true, true);
    }
}
