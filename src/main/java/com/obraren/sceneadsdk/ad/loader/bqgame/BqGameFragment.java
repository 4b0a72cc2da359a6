/*
 * Fragment whose view is a game list view that becomes usable only after the game SDK's init
 * reports completion. The view is returned at once, and the init callback, posted through
 * HandlerUtils, later binds it to the host activity.
 */
package com.obraren.sceneadsdk.ad.loader.bqgame;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.cmcm.cmgame.GameView;
import com.cmcm.cmgame.a_2;

/**
 * 小游戏列表页
 */
public class BqGameFragment extends Fragment {

    public static BqGameFragment newInstance() {
        return new BqGameFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GameView gameView = new GameView(inflater.getContext(), null);
        BqGameHandler.init(requireActivity().getApplication(), new BqGameInitListener() {
            @Override
            public void onComplete() {
                // requireActivity throws if the fragment has detached before this posted callback
                // runs.
                gameView.a(requireActivity());
                a_2.b();
            }

            // On failure the view is left as created and never bound to the activity.
            @Override
            public void onFail(String err) {
            }
        });
        return gameView;
    }
}
