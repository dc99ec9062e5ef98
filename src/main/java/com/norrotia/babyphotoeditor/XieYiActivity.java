/*
 * Shows a titled web page. The title comes from the "TITLE" extra and the URL from the "CONTENT"
 * extra, which is loaded into a WebView. Back simply finishes the activity.
 */
package com.norrotia.babyphotoeditor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.res.LayoutIds;
import app.res.ViewIds;

public class XieYiActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityXieYi);


        Intent intent = getIntent();
        // Both extras must be present. getStringExtra returns null for a missing key, and toString
        // on null throws.
        String title = intent.getStringExtra("TITLE").toString();
        String content = intent.getStringExtra("CONTENT").toString();

        TextView tvTitle = findViewById(ViewIds.title);
        tvTitle.setText(title);

        WebView webView = findViewById(ViewIds.webView);
        // CONTENT is passed to loadUrl as is, so callers must supply a full URL.
        webView.loadUrl(content);

        ImageView back = findViewById(ViewIds.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
