/*
 * Inflates the user review tab layout and registers it with the pager at index 2. It loads no data
 * and fills no views.
 */
package com.ixriza.luanchuan.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.ixriza.luanchuan.R;
import com.ixriza.luanchuan.base.BaseFragment;
import com.ixriza.luanchuan.bean.CommentItemBean;
import com.ixriza.luanchuan.http.OkHttpUtil;
import com.ixriza.luanchuan.view.CustomAutoHeightViewPager;

import java.util.List;

public class Frg_HotelDianPing extends BaseFragment {

	/**
	 * Static, so each newInstance call replaces it, and initView uses the pager from the most
	 * recent call.
	 */
	private static CustomAutoHeightViewPager cavp;
	private OkHttpUtil okHttpUtil;
	private View view;
	private String id = "";
	private String totalNum = "";
	List<CommentItemBean> commentList;

	public static Frg_HotelDianPing newInstance(Bundle args,
			CustomAutoHeightViewPager vp) {
		Frg_HotelDianPing f = new Frg_HotelDianPing();
		f.setArguments(args);
		cavp = vp;
		return f;
	}

	@Override
	public View initView(LayoutInflater inflater) {
		view = inflater.inflate(R.layout.frg_yonghudianping, null);
		if (cavp != null) {
			cavp.setObjectForPosition(view, 2);
		}
		return view;
	}

	@Override
	public void initData() {

	}
}
