/*
 * Base for home-screen tabs, with default hooks that subclasses override and a view lookup that
 * returns null while no view exists. handleBackPressed delegates to interceptsBackPress, so
 * subclasses such as AppWebFragment override only the latter.
 */
package com.quavafen.stepaward.business.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.obraren.sceneadsdk.thread.HandlerUtils;

/**
 * 主页页签的基类
 */
public abstract class BaseFragment extends Fragment {

    /** 控件初始化 */
    public void initViews() {
    }

    /** 布局创建后调用 initViews */
    public void prepareViews() {
        initViews();
    }

    public View findView(int id) {
        return getView() == null ? null : getView().findViewById(id);
    }

    /** 页签自己处理了返回键时返回 true */
    public boolean interceptsBackPress() {
        return false;
    }

    public boolean handleBackPressed() {
        return interceptsBackPress();
    }

    protected void runOnUiThread(Runnable runnable) {
        // Hands the runnable to HandlerUtils to run on the UI thread.
        HandlerUtils.runInUIThread(runnable);
    }

    /** 返回 false 时主页不响应退出 */
    public boolean canGoBack() {
        return true;
    }
}
