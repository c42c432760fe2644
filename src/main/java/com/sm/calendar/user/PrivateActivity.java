/*
 * Shows the privacy and user agreement pages in one WebView. The privacy page loads first, and two
 * tabs reload the view with either address. The Chrome client replaces the header text with each
 * page's title. Back steps through the WebView's history first and closes the screen only when
 * there is nothing left to go back to.
 */
package com.sm.calendar.user;

import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldaria.R;
import com.sm.calendar.base.ui.activity.BaseActivity;
import com.sm.calendar.http.ServerSetting;
import com.sm.calendar.utils.Constants;

/**
 * Description:查看隐私协议和用户协议的activity
 * 在WebChromeClient中获取到网页的title，设置为标题
 */

public class PrivateActivity extends BaseActivity {
	private ImageView iv_back;
	private WebView webview_main;
	private TextView tv_private;
	private TextView tv_user;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_private);

		iv_back = findViewById(R.id.iv_back);
		// tv_title is declared near the end of the class. The title bar shows each loaded page's
		// own title.
		tv_title = findViewById(R.id.title_tv);
		// The title the caller gives shows until the page's own title arrives.
		tv_title.setText(getIntent().getStringExtra("title"));
		webview_main = findViewById(R.id.webview_main);
		iv_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		tv_private = findViewById(R.id.tv_private);
		tv_user = findViewById(R.id.tv_user);

		tv_private.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				webview_main.loadUrl(ServerSetting.url(Constants.URL_PRIVATE_AGREEMENT));
			}
		});
		tv_user.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				webview_main.loadUrl(ServerSetting.url(Constants.URL_USER_AGREEMENT));
			}
		});

		WebSettings settings = webview_main.getSettings();
		// JavaScript runs in loaded pages, and page text is drawn one step larger than normal.
		settings.setJavaScriptEnabled(true);
		settings.setTextSize(WebSettings.TextSize.LARGER);
		webview_main.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				// Empty titles are ignored, so the header keeps its previous text instead of going
				// blank.
				if (!TextUtils.isEmpty(title)) {
					if (tv_title != null) {
						tv_title.setText(title);
					}
				}
			}

		});
		webview_main.setWebViewClient(new WebViewClient() {
			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				// Any certificate error cancels the load instead of proceeding, so that page is
				// not shown.
				handler.cancel();
			}
		});
		// This load comes only after both clients are attached, so the first page's title and any
		// SSL error go through them.
		webview_main.loadUrl(ServerSetting.url(Constants.URL_PRIVATE_AGREEMENT));

	}

	@Override
	public void onBackPressed() {
		// Guards a back press that arrives before onCreate has found the WebView.
		if (webview_main == null) {
			super.onBackPressed();
			return;
		}
		// 返回上一层
		if (webview_main.canGoBack()) {
			webview_main.goBack();
		} else {
			super.onBackPressed();
		}
	}

	private TextView tv_title;
	String url;
	String title;

}
