/*
 * Gives a page slot an empty FrameLayout as its view, so the slot shows nothing of its own.
 */
package com.quavafen.stepaward.module.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.quavafen.stepaward.business.fragment.BaseFragment;

/**
 * 点击后跳转的页签（转盘、游戏、启动协议）在页面里占的空白位置
 */
public class EmptyFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
