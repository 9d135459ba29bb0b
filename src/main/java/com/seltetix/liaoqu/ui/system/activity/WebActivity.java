/*
 * Shows a titled web page. The ProtocolBean in the "data" extra supplies the title and a URL,
 * which is loaded with "https:" prepended, JavaScript enabled and the page scaled to fit the
 * screen. The back icon finishes the activity.
 */
package com.seltetix.liaoqu.ui.system.activity;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.base.SimpleActivity;
import com.seltetix.liaoqu.model.bean.main.ProtocolBean;

/**
 * 协议Activity
 */

public class WebActivity extends SimpleActivity {
    @BindView(R.id.web_page_name)
    TextView pageName;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.iv_web_back)
    ImageView backView;

    @Override
    protected int getLayout() {
        return R.layout.activity_web;
    }

    @Override
    protected void initEventAndData() {
        // The "data" extra is required; without it data is null and the next line throws.
        ProtocolBean data = getIntent().getParcelableExtra("data");
        pageName.setText(data.getTitle());
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);//将图片调整到适合webView的大小
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        settings.setSupportZoom(true);//支持缩放
        settings.setDefaultTextEncodingName("utf-8");
        webView.loadUrl("https:" + data.getUrl());//加载url

    }

    @OnClick(R.id.iv_web_back)
    public void close() {
        finish();
    }
}
