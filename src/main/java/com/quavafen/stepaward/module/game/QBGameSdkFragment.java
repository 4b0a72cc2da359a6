/*
 * Wraps BqGameFragment as a child fragment inside fr_container. initViews adds the child,
 * onActivityCreated makes the status bar transparent through the fade_status_bar view, and each
 * visibility hint is forwarded to the child once it exists. Back presses are never intercepted.
 */
package com.quavafen.stepaward.module.game;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.fragment.BaseFragment;
import com.obraren.sceneadsdk.ad.loader.bqgame.BqGameFragment;
import com.obraren.sceneadsdk.util.screen.ScreenUtils;

public class QBGameSdkFragment extends BaseFragment{
    
    private BqGameFragment gameFragment;
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_qb_wrapper, container, false);
        prepareViews();
        ButterKnife.bind(this, rootView);
        return rootView;
    }
    
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        
        applyStatusBarPadding();
    }
    
    @Override
    public void initViews() {
        // Each call creates and adds a new child. commitAllowingStateLoss lets the add proceed
        // after the state has been saved.
        gameFragment = BqGameFragment.newInstance();
        getChildFragmentManager().beginTransaction().add(R.id.fr_container, gameFragment, "").commitAllowingStateLoss();
    }
    
    private void applyStatusBarPadding() {
        View fadeStatusBar = findView(R.id.fade_status_bar);
        if (fadeStatusBar != null && getActivity() != null) {
            ScreenUtils.setStatusBarView(getActivity(), fadeStatusBar);
            ScreenUtils.setTransparentStatusBar(getActivity());
        }
    }
    
    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The child is null until initViews runs, so hints that arrive earlier reach only this
        // fragment.
        if (gameFragment != null) {
            gameFragment.setUserVisibleHint(isVisibleToUser);
        }
    }
    
    @Override
    public boolean interceptsBackPress() {
        return false;
    }
}
