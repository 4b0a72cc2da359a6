/*
 * Tab page that hosts a web page and a banner ad and drives step tracking from the fragment
 * lifecycle. Creation starts StepTracker and schedules the periodic worker. onPause and onResume
 * write the shared paused setting that StepTracker checks before each report, and resuming after a
 * pause restarts tracking. The web child fragment and the ad load lazily once the tab is visible
 * and its view exists, through onActivityCreated or setUserVisibleHint. EventBus events switch the
 * step source and resize the web container.
 */
package com.quavafen.stepaward.module.steppage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.b.e;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.event.PageHeightEvent;
import com.quavafen.stepaward.business.event.StepTypeEvent;
import com.quavafen.stepaward.business.fragment.AppWebFragment;
import com.quavafen.stepaward.business.fragment.BaseFragment;
import com.quavafen.stepaward.business.presenter.SupportStepState;
import com.quavafen.stepaward.module.step.StepSettings;
import com.quavafen.stepaward.module.step.StepTracker;
import com.obraren.sceneadsdk.ad.download.AdListener;
import com.obraren.sceneadsdk.core.AdContainerProvider;
import com.obraren.sceneadsdk.core.AdLoader;
import com.obraren.sceneadsdk.util.screen.ScreenUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StepFragment extends BaseFragment {
    /**
     * Set only by onPause so that onResume restarts tracking. This is separate from the shared
     * paused setting.
     */
    private boolean paused = false;
    /**
     * Becomes true in onCreateView. Lazy loading waits for it so that the containers exist.
     */
    private boolean viewCreated = false;

    private String tabUrl;

    private AppWebFragment webFragment;

    private AdLoader adHelper = null;
    /**
     * Wraps adContainer for AdLoader. Created in initViews, so loadAd must run after it.
     */
    private AdContainerProvider stepSyncHelper = null;


    private FrameLayout adContainer;
    private FrameLayout stepContainer;
    private SmartRefreshLayout refreshLayout;

    @Override
    public boolean interceptsBackPress() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Without arguments tabUrl stays null. A bundle without the key gives an empty string.
            tabUrl = getArguments().getString("key_tab_url", "");
        }

        // Paired with the unregister in onDestroy. Both @Subscribe handlers below depend on this
        // registration.
        EventBus.getDefault().register(this);
        StepTracker.getInstance(getActivity()).startTracking();
        StepSettings.schedulePeriodicWork(getActivity());
    }

    @Override
    public void initViews() {
        refreshLayout.b(false);
        refreshLayout.a(new e() {
            @Override
            public void a(@NonNull j layout) {

            }

            @Override
            public void b(@NonNull j layout) {
                // Pulling to refresh reloads the web page. The web fragment's refresh-finish
                // listener, set in loadWebFragment, then calls finishRefresh.
                if (webFragment != null) {
                    webFragment.reload();
                }
            }
        });

        stepSyncHelper = new AdContainerProvider();
        stepSyncHelper.setContainer(adContainer);

    }

    private void loadWebFragment() {
        // The null check stops repeated visibility changes from adding a second child fragment.
        // commitAllowingStateLoss lets the add go through even after state is saved.
        if (webFragment == null) {
            webFragment = AppWebFragment.newInstance(tabUrl, false);
            getChildFragmentManager().beginTransaction().add(R.id.step_fr_container, webFragment).commitAllowingStateLoss();
            webFragment.setOnRefreshFinishListener(() -> finishRefresh());

        }
    }

    private void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.u(true);
        }
    }

    private void loadAd() {
        // The loader is built once, and every later call only triggers another load.
        if (adHelper == null && getActivity() != null) {
            adHelper = new AdLoader(getActivity(),
                    "258",
                    stepSyncHelper,
                    new AdListener() {
                        @Override
                        public void onAdFailed(final String errMsg) {

                        }

                        @Override
                        public void onAdLoaded() {
                            // Clears earlier views before showing, so ads do not pile up in the
                            // container.
                            if (adContainer != null) {
                                adContainer.removeAllViews();
                            }
                            adHelper.show();
                        }

                        @Override
                        public void onAdClicked() {

                        }

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                        }

                        @Override
                        public void onAdShowed() {

                        }

                        @Override
                        public void onRewardFinish() {
                            super.onRewardFinish();
                        }

                        @Override
                        public void onVideoFinish() {
                            super.onVideoFinish();
                        }
                    });
        }
        if (adHelper != null) {
            adHelper.load();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScreenUtils.adjust(getActivity());
        View rootView = inflater.inflate(R.layout.fragment_step, container, false);
        viewCreated = true;
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        stepContainer = rootView.findViewById(R.id.step_fr_container);
        adContainer = rootView.findViewById(R.id.ad_layout);
        prepareViews();
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Covers a tab that is already visible. An earlier setUserVisibleHint may have arrived
        // before the view existed and loaded nothing.
        if (getUserVisibleHint() && viewCreated) {
            loadWebFragment();
            loadAd();

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared on every resume, including the first, so StepTracker reports again.
        StepSettings.setPaused(getActivity(),false);
        // The local flag is true only after a real onPause. The first resume therefore does not
        // repeat the startTracking already done in onCreate.
        if (paused) {
            paused = false;
            StepTracker.getInstance(getActivity()).startTracking();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        StepSettings.setPaused(getActivity(),true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
        // Leaves reporting stopped once the page is gone.
        StepSettings.setPaused(getActivity(),true);
        SupportStepState.reset();

        if (adHelper != null) {
            adHelper.destroy();
            adHelper = null;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Both loads guard against repeats with null checks, so frequent visibility toggles are
        // harmless.
        if (isVisibleToUser && viewCreated) {
            loadWebFragment();
            loadAd();
        }

        // Forwards visibility so the child page sees the same state as the tab.
        if (webFragment != null) {
            webFragment.setUserVisibleHint(isVisibleToUser);

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleStepTypeEvent(StepTypeEvent event) {
        if (getActivity() == null) return;

        if (event != null) {
            // Tracking restarts only when the stored Weixin flag differs from the event's
            // isUseAppCount. Setting the type-changed flag makes startTracking restore the server
            // count first. The Weixin flag is written afterwards, whether or not it changed.
            if (StepSettings.isWeixin(getActivity()) != event.isUseAppCount()) {
                StepSettings.setTypeChanged(getActivity(), true);
                StepSettings.setPaused(getActivity(), false);
                StepTracker.getInstance(getActivity()).startTracking();
            }
            StepSettings.setWeixin(getActivity(), event.isUseAppCount());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleAppWebPageHeightEvent(PageHeightEvent event) {
        if (getActivity() == null || stepContainer == null) return;

        if (event != null) {
            ViewGroup.LayoutParams params = stepContainer.getLayoutParams();
            float density = getActivity().getResources().getDisplayMetrics().density;
            // The reported height is multiplied by screen density and truncated. For example, 600
            // at density 2.75 gives 1650 pixels.
            params.height = (int) (event.getHeight() * density);
            stepContainer.setLayoutParams(params);
        }
    }
}
