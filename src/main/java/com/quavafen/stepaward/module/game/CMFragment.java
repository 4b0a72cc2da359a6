/*
 * Shows a GameView whose setup runs only after BqGameHandler finishes initialising. onCreateView
 * inflates the layout and binds gameView. onActivityCreated first makes the status bar transparent
 * using the fade_status_bar view, then starts the init. The listener's onComplete calls gameView.a
 * and a_2.b inside a try, and onFail only logs the error.
 */
package com.quavafen.stepaward.module.game;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcm.cmgame.GameView;
import com.cmcm.cmgame.a_2;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.fragment.BaseFragment;
import com.obraren.sceneadsdk.ad.loader.bqgame.BqGameHandler;
import com.obraren.sceneadsdk.ad.loader.bqgame.BqGameInitListener;
import com.obraren.sceneadsdk.util.screen.ScreenUtils;

public class CMFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View rootView = layoutInflater.inflate(com.quavafen.stepaward.R.layout.fragment_cm, viewGroup, false);

        prepareViews();

        // gameView is assigned only by this bind, so it is null until onCreateView returns; the
        // init callback below depends on it.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @BindView(R.id.gameView)
    GameView gameView;

    @Override
    public boolean interceptsBackPress() {
        return false;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View fadeStatusBar = findView(com.quavafen.stepaward.R.id.fade_status_bar);
        // The status bar is adjusted only when the layout has a fade_status_bar view.
        if (fadeStatusBar != null && getActivity() != null) {
            ScreenUtils.setStatusBarView(getActivity(), fadeStatusBar);
            ScreenUtils.setTransparentStatusBar(getActivity());
        }

        BqGameHandler.init(getActivity().getApplication(), new BqGameInitListener() {
            @Override
            public void onComplete() {
                Log.d("GameLog", "BqGameHandler  onComplete");
                // An exception thrown by either call is printed and swallowed, so a failure here
                // leaves the screen without any error shown.
                try {
                    gameView.a(getActivity());
                    a_2.b();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String err) {
                Log.d("GameLog", "BqGameHandler  onFail:" + err);
            }
        });
    }
}
