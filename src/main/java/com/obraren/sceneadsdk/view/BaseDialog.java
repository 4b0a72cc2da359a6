/*
 * Dialog base that keeps the opening Activity and its content view; the constructor's context must
 * be an Activity, or the cast throws ClassCastException.
 */
package com.obraren.sceneadsdk.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * SDK 弹窗的基类：记住宿主页面和内容视图；layoutId 大于 0 时用它作内容
 */
public class BaseDialog extends Dialog {

    /** 打开弹窗的页面 */
    protected Activity hostContext;
    private final int layoutId;
    private View contentView;

    public BaseDialog(Context context, int themeResId, int layoutId) {
        super(context, themeResId);
        this.hostContext = (Activity) context;
        this.layoutId = layoutId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (layoutId > 0) {
            setContentView(layoutId);
            // After inflating from an id, the stored view is the window's content container that
            // holds the layout, not the layout's own root.
            contentView = findViewById(android.R.id.content);
        }
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        contentView = view;
    }

    public View getContentView() {
        return contentView;
    }

    /** 弹窗已关闭，或宿主页面已销毁 */
    public boolean isDestroyed() {
        // Also true before the first show(), because isShowing is false until then.
        return !isShowing() || hostContext.isDestroyed();
    }
}
