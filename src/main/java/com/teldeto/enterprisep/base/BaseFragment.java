package com.teldeto.enterprisep.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.teldeto.enterprisep.common.utils.GreenDaoUtils;
import com.teldeto.enterprisep.common.utils.Log;

/**
 * *
 * fragment的父类
 */
public abstract class BaseFragment extends MySupportFragment implements View.OnClickListener {

	/**
	 * These start empty and onCreate fills each from GreenDaoUtils only while it is still empty,
	 * so a value set earlier by a subclass is kept.
	 */
	public String userid = "";
	public String token = "";
	public String company = "";

	/** 生命周期: 创建 */

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (TextUtils.isEmpty(userid)) {
			userid = GreenDaoUtils.getLoginUserId();
		}
		if (TextUtils.isEmpty(token)) {
			token = GreenDaoUtils.getLoginToken();
		}
		if (TextUtils.isEmpty(company)) {
			company = GreenDaoUtils.getLoginCompany();
		}
		// Logs the concrete subclass name, so each screen's creation can be told apart.
		Log.e("teldetoEnterprisep", String.format("%s.onCreate()", getClass().getSimpleName()));
	}

	/** * 生命周期: 加载布局 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Inflated without attaching to container; the fragment returns the view. Then views are
		// found before initData runs, and listeners are attached last.
		View view = inflater.inflate(setContentView(), container, false);
		findIDs(view);
		initData();
		setListener();
		return view;
	}

	/** 加载布局 */
	public abstract int setContentView();

	/** 初始化id */
	protected abstract void findIDs(View view);

	/** 初始化事件 */
	protected void setListener() {
	}

	/**
	 * Called on every view creation, after findIDs, so it can use the views found there.
	 */
	public abstract void initData();


	/** * 生命周期: Activity的结果返回 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/** *
	 * 当fragment可见的时候调用
	 */
	@Override
	public void onStart() {
		super.onStart();

	}

	/** * 获取焦点调用 */
	@Override
	public void onResume() {
		super.onResume();

	}

	/**
	 * 设置和fragment是否需要保存实例
	 */
	@Override
	public void setRetainInstance(boolean retain) {

		super.setRetainInstance(retain);
	}

	/** * 保存Fragment的状态 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}


	/** * 失去焦点的时候调用 */

	@Override
	public void onPause() {
		super.onPause();

	}

	@Override
	public void onStop() {
		super.onStop();
	}

	/**
	 * 解除布局引用
	 */
	@Override
	public void onDestroyView() {

		super.onDestroyView();
	}

	/**
	 * 移除所有引用
	 */
	@Override
	public void onDestroy() {

		super.onDestroy();

	}

	/**
	 * * 隐藏虚拟键盘
	 */
	public void hideIM() {
		// Needs an attached fragment, because getActivity() is called directly; the keyboard is
		// hidden only if some view has focus.
		InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null && getActivity().getCurrentFocus() != null) {
			imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
		}
	}

}
