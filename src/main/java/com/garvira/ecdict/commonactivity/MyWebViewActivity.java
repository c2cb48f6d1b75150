/*
 * Opens a web page inside the app. The header title and the loaded address both come from the
 * starting Intent, and each goes through stringNullProcess, so a missing extra becomes an empty
 * string instead of null. The header's left button closes the screen and its right button does
 * nothing. A WebChromeClient passes load progress to the progress bar.
 */
package com.garvira.ecdict.commonactivity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.garvira.ecdict.R;
import com.garvira.ecdict.fendelia.MyHeader;
import com.garvira.ecdict.utils.SysTools;

/**
 * Shows the page of the "url" extra under the "title" extra.
 */
public class MyWebViewActivity extends AppCompatActivity {
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_web_view);
        MyHeader header = findViewById(R.id.myheader);
        header.setTitle(SysTools.stringNullProcess(getIntent().getStringExtra("title")));
        header.setHeaderInterface(new MyHeader.MyHeaderInterface() {
            @Override
            public void leftBtnClick() {
                finish();
            }

            @Override
            public void rightBtnClick() {
            }
        });
        ProgressBar progressBar = findViewById(R.id.progressBar);
        webView = findViewById(R.id.webView);
        // A plain WebViewClient makes links load inside this WebView instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // At progress 40 the bar shows 40. At 100 it is set to GONE, so it also stops
                // taking layout space.
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        webView.loadUrl(SysTools.stringNullProcess(getIntent().getStringExtra("url")));
    }
}
