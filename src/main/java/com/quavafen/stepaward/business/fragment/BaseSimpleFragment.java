/*
 * A tab that inflates its layout once, binds views with ButterKnife and owns a presenter.
 * onCreateView makes the presenter, inflates the layout, pads it for the status bar, binds it and
 * calls initView. Later calls return the same view. onDestroy unbinds the views and destroys the
 * presenter.
 */
package com.quavafen.stepaward.business.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavafen.stepaward.base.utils.ResourcesUtils;
import com.quavafen.stepaward.business.activity.ActivityStateListener;
import com.quavafen.stepaward.business.callback.BasePresenter;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 带 presenter 与 ButterKnife 绑定的页签
 */
public abstract class BaseSimpleFragment extends BaseFragment implements ActivityStateListener {

    /**
     * Created before inflation so initView can use it; null after onDestroy.
     */
    protected BasePresenter presenter;
    private Unbinder unbinder;
    private View rootView;

    /**
     * May return null; onDestroy checks for that.
     */
    protected abstract BasePresenter createPresenter();

    protected BasePresenter initPresenter() {
        return createPresenter();
    }

    protected abstract int getLayoutId();

    public void initView() {
    }

    /** 为 true 时内容留出状态栏的高度 */
    public boolean isStatusBarEnabled() {
        return true;
    }

    /** The view is made and initialised once; a recreated view reuses it. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView != null) {
            // A view can have only one parent, so it is removed from the old container before it
            // is returned; adding it again while attached throws IllegalStateException.
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
            return rootView;
        }
        presenter = initPresenter();
        View root = inflater.inflate(getLayoutId(), container, false);
        if (isStatusBarEnabled()) {
            // Because the view is reused, this top padding is applied only once and does not pile
            // up; the other paddings are kept.
            root.setPadding(root.getPaddingLeft(), ResourcesUtils.getStatusBarHeightPx(getResources()),
                    root.getPaddingRight(), root.getPaddingBottom());
        }
        // Binding comes before initView so that bound fields are set when initView runs.
        unbinder = ButterKnife.bind(this, root);
        initView();
        rootView = root;
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding waits for onDestroy, not onDestroyView, because the cached view and its bound
        // fields are reused when the view is made again.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    /**
     * Default no-op; subclasses override it to show a loading state.
     */
    public void showLoadingDialog() {
    }

    public void hideLoadingDialog() {
    }

    public void showEmptyView() {
    }

    public void hideEmptyView() {
    }

    @Override
    public void onPaused() {
    }

    @Override
    public void onResumed() {
    }

    @Override
    public void onStarted() {
    }

    @Override
    public void onStopped() {
    }
}
