/*
 * Base activity that owns a presenter. The presenter is created before the base onCreate sets the
 * layout and calls initViews, so those steps can use it. It is destroyed and released after the
 * base onDestroy.
 */
package com.quavafen.stepaward.business.activity;

import android.os.Bundle;

import com.quavafen.stepaward.business.callback.BasePresenter;

public abstract class BaseSimpleActivity<T extends BasePresenter> extends BaseActivity {

    protected T presenter;

    /**
     * 创建presenter，在super.onCreate()之前调用
     */
    protected abstract T createPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        presenter = createPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onCreate();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            // Set to null so that no later call reaches the destroyed presenter; the null checks
            // above also cover a createPresenter that returned null.
            presenter = null;
        }
    }

}
