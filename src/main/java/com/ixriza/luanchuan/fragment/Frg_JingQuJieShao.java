/*
 * Shows an introduction text in a WebView on pager tab 1. The text is URL-decoded; if the decoded
 * text starts with http it is loaded as a page, otherwise it is formatted as HTML and loaded
 * inline, and taps on links inside never navigate.
 */
package com.ixriza.luanchuan.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.base.BaseFragment;
import com.ixriza.luanchuan.utils.HtmlFormat;
import com.ixriza.luanchuan.view.CustomAutoHeightViewPager;

import java.net.URLDecoder;

public class Frg_JingQuJieShao extends BaseFragment {

	private CustomAutoHeightViewPager cavp;
	/**
	 * Static and replaced by each newInstance call; each page reads its own arguments.
	 */
	private static String Introduce;
	private View view;

	public static Frg_JingQuJieShao newInstance(Bundle args,
			CustomAutoHeightViewPager vp) {
		Frg_JingQuJieShao f = new Frg_JingQuJieShao();
		Introduce = args.getString("Introduce");
		f.setArguments(args);
		f.cavp = vp;
		return f;
	}

	@Override
	public View initView(LayoutInflater inflater) {
		view = inflater.inflate(R.layout.frg_jingqujieshao, null);
		if (cavp != null) {
			cavp.setObjectForPosition(view, 1);
		}
		initMyView();
		return view;
	}

	private void initMyView() {
		String introduceInfo = "";
		Bundle args = getArguments();
		// Falls back to the static value only when the fragment has no arguments.
		String introduceText = args != null ? args.getString("Introduce") : Introduce;
		try {
			// A null text throws here, and the catch below leaves the WebView empty.
			introduceInfo = URLDecoder.decode(introduceText,"UTF-8");
			Log.e("hhh", "Frg_JingQuJieShao initMyView introduce:"+introduceInfo);

			WebView web= (WebView) view.findViewById(R.id.wv_web);
			WebSettings mWebSettings = web.getSettings();
			mWebSettings.setSupportZoom(true);
			mWebSettings.setTextZoom(115);//设置文字放大倍数
			web.setWebViewClient(new WebViewClient() {

				@Override
				public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
					// Returning true cancels every navigation the page starts, so links inside the
					// introduction do nothing.
					return true;
				}

			});

			if (!TextUtils.isEmpty(introduceInfo) && introduceInfo.startsWith("http")) {
				web.loadUrl(introduceInfo);
			} else {
				// This branch formats the text as it was received, before URL decoding.
				String content = HtmlFormat.getNewContent(introduceText);
				web.loadData(content, "text/html; charset=UTF-8", null);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void initData() {

	}
}
