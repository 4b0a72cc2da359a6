/*
 * Hosts a sign-in child fragment and a withdraw guide banner, and keeps the step tracker running
 * for the fragment's lifetime. onCreate registers with EventBus and starts StepTracker; onResume
 * and onPause toggle the paused flag in StepSettings and restart tracking after a pause; onDestroy
 * cancels the countdown, unregisters and marks tracking paused. A WithdrawEvent of type 1 puts the
 * banner into one of three states: withdrawable, a message about the beans still needed, or a
 * once-per-second countdown that ends in the withdrawable state plus a one-time dialog. Type 2
 * hides the banner.
 */
package com.quavafen.stepaward.module.fuli.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.stepaward.R;
import com.quavafen.stepaward.business.event.StepTypeEvent;
import com.quavafen.stepaward.business.event.WithdrawEvent;
import com.quavafen.stepaward.business.fragment.BaseFragment;
import com.quavafen.stepaward.business.presenter.SupportStepState;
import com.quavafen.stepaward.business.net.bean.account.JbbWithdrawAbInfo;
import com.quavafen.stepaward.business.net.bean.account.WithdrawConfig;
import com.quavafen.stepaward.module.dialog.guide.GuideRewardUtils;
import com.quavafen.stepaward.module.step.StepSettings;
import com.quavafen.stepaward.module.step.StepTracker;
import com.obraren.sceneadsdk.sign_fuli.fragment.SceneSdkSignFragment;
import com.youbale.chargelibrary.utils.ThreadUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FuLiFragment extends BaseFragment {
    
    /** 提现偏移固定值 */
    private static final long WITHDRAW_OFFSET_MILLIS = 57600000L;
    
    private View rootView;
    private SceneSdkSignFragment signFragment;
    /**
     * Set in onCreateView so that ensureSignFragment is not called before the container view
     * exists, because visibility hints can arrive before the view is created.
     */
    private boolean viewCreated = false;
    
    /** 提现引导内容文案 */
    private TextView guideContentView;
    /** 提现引导提示文案 */
    private TextView guideTipView;
    /** 提现引导文案布局 */
    private LinearLayout guideLayout;
    /** 倒计时 */
    private Timer countDownTimer;
    /** 倒计时目标毫秒数 */
    private long countDownTargetMillis;
    /** 提现弹窗只能弹出一次 */
    private boolean withdrawDialogShown;
    /** 是否切换后台，对应onResume和onPause，仅用于判断是否重新开启计步引擎 */
    private boolean paused = false;
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);    //注册EventBus
        // Started here so the first onResume, which sees paused still false, does not start it a
        // second time.
        StepTracker.getInstance(getActivity()).startTracking();    //开启计步引擎
        StepSettings.schedulePeriodicWork(getActivity());
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(com.quavafen.stepaward.R.layout.fragment_fuli_wrapper, container, false);
        viewCreated = true;
    
        prepareViews();
        return rootView;
    }
    
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The child is added only if the page is already visible; otherwise setUserVisibleHint
        // adds it later, when the page becomes visible.
        if (getUserVisibleHint() && viewCreated) {
            ensureSignFragment();
        }
    }
    
    /**
     * The null check makes repeated calls add the child only once. commitAllowingStateLoss lets
     * the add go through even after the state has been saved, but such a commit may be lost if the
     * state is later restored.
     */
    private void ensureSignFragment() {
        if (signFragment == null) {
            signFragment = SceneSdkSignFragment.newInstance();
            getChildFragmentManager().beginTransaction().add(com.quavafen.stepaward.R.id.fuli_fr_container, signFragment, "fuli").commitAllowingStateLoss();
        }
    }
    
    @Override
    public void initViews() {
        guideContentView = rootView.findViewById(R.id.tv_guide_content);
        guideTipView = rootView.findViewById(R.id.tv_guide_tip);
        guideLayout = rootView.findViewById(R.id.ll_guide_layout);
    }
    
    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && viewCreated) {
            ensureSignFragment();
        }
        // The child is told about each visibility change of this page, in both directions.
        if (signFragment != null) {
            signFragment.setUserVisibleHint(isVisibleToUser);
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        StepSettings.setPaused(getActivity(), false);
        // Restarts tracking only after a real pause. Example: onCreate starts tracking, onResume
        // skips, onPause sets paused, and the next onResume restarts it.
        if (paused) {
            paused = false;
            StepTracker.getInstance(getActivity()).startTracking();
        }
    }
    
    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        StepSettings.setPaused(getActivity(), true);
    }

    @Override
    public boolean interceptsBackPress() {
        // Back is consumed only when the child exists and reports that it handled the press.
        return signFragment != null && signFragment.handleBackPress();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops further ticks from reaching views that are being torn down.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        EventBus.getDefault().unregister(this);    //取消EventBus注册
        StepSettings.setPaused(getActivity(), true);
        SupportStepState.reset();
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleStepTypeEvent(StepTypeEvent event) {
        // Every StepSettings and StepTracker call below needs the activity as a context.
        if (getActivity() == null) {
            return;
        }
    
        // The engine is restarted only on an actual change of type. Example: stored false and
        // event true sets typeChanged, clears paused and restarts tracking. The new value is
        // stored in every case.
        if (StepSettings.isWeixin(getActivity()) != event.isUseAppCount()) {
            StepSettings.setTypeChanged(getActivity(), true);
            StepSettings.setPaused(getActivity(), false);
            StepTracker.getInstance(getActivity()).startTracking();    //切换步数引擎
        }
        StepSettings.setWeixin(getActivity(), event.isUseAppCount());
    }
    
    /**
     * 处理提现数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleFuliFragmentEventEvent(WithdrawEvent event) {
        if (event == null) {
            return;
        }
        // Type 1 carries the withdraw config and picks a banner state; type 2 hides the banner;
        // any other type is ignored.
        switch (event.getType()) {
            case 1:
                GuideRewardUtils.statisticsWithdraw(getContext(), "");
                // Assumes that a type 1 event always carries a WithdrawConfig with non-null AB
                // info.
                JbbWithdrawAbInfo jbbWithdrawAbInfo = ((WithdrawConfig) event.getData()).getJbbWithdrawAb();
                long countDownSecs = jbbWithdrawAbInfo.getCountDownSecs();
                String group = jbbWithdrawAbInfo.getGroup();
                // The branches are checked in order. A zero countdown together with canWithdraw
                // shows the amount; otherwise an empty group shows the beans still missing (total
                // 100, num 60 gives 40); otherwise the countdown starts.
                if (countDownSecs == 0L && jbbWithdrawAbInfo.isCanWithdraw()) {
                    //开始提现可提现
                    showWithdrawAvailable(jbbWithdrawAbInfo.getMoney());
                } else if ("".equals(group) || TextUtils.isEmpty(group)) {
                    showGuideMessage(String.format("今日距离提现还差%d金豆", jbbWithdrawAbInfo.getTotal() - jbbWithdrawAbInfo.getNum()));
                } else {
                    //开始倒计时
                    startCountDown(countDownSecs, jbbWithdrawAbInfo.getMoney());
                }
    
        
                break;
            case 2:
                // The event can arrive before initViews has bound the layout.
                if (guideLayout != null) {
                    guideLayout.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }
    
    private void showGuideMessage(String message) {
        // Before initViews runs, the views are null and the call does nothing.
        if (guideLayout == null || guideTipView == null || guideContentView == null) {
            return;
        }
        // An empty message leaves the banner in its previous state.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        guideLayout.setVisibility(View.VISIBLE);
        // In the message state the tip is hidden; only the withdrawable state shows it.
        guideTipView.setVisibility(View.GONE);
        guideContentView.setText(message);
    }
    
    private void showWithdrawAvailable(float money) {
        if (guideLayout == null || guideTipView == null || guideContentView == null) {
            return;
        }
        guideLayout.setVisibility(View.VISIBLE);
        guideTipView.setVisibility(View.VISIBLE);
        // Paint.setFlags replaces all paint flags with the underline flag alone.
        guideTipView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        guideTipView.setText("");
        guideContentView.setText(String.format("今日可提现%.2f元", money));
        // Each call installs a new listener that replaces the previous one. A click records the
        // withdraw statistic and routes to the main page with tabId 3.
        guideTipView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                GuideRewardUtils.statisticsWithdraw(getContext(), "");
                ARouter.getInstance().build("/main/MainPage").withInt("tabId", 3).navigation();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
    
    private void startCountDown(final long countDownSecs, final float money) {
        // Only one timer may drive the banner, so an earlier countdown is cancelled before a new
        // one starts.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        
        countDownTargetMillis = countDownSecs * 1000L + WITHDRAW_OFFSET_MILLIS;
        // The formatter and the Date are created once and reused on every tick.
        final SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
        final Date date = new Date(countDownTargetMillis);
        countDownTimer = new Timer();
        // Delay 0 and period 1000 mean the first tick runs at once and then once a second on the
        // Timer's own thread, which is why each tick is passed to ThreadUtils.runInUIThread.
        countDownTimer.schedule(
                new TimerTask() {
                    @Override
                    public void run() {
                        ThreadUtils.runInUIThread(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        tickCountDown(date, dateFormat, money);
                                    }
                                }
                        );
                    }
                    
                    private void tickCountDown(Date date, SimpleDateFormat dateFormat, float money) {
                        // Ticks already handed over before cancel can still run, and this check
                        // drops them.
                        if (countDownTimer == null) {
                            return;
                        }
                        // The displayed time is taken before the decrement, so the first tick
                        // shows the full remaining time.
                        date.setTime(countDownTargetMillis);
                        String format = dateFormat.format(date);
                        // Trace for countDownSecs 2: tick one shows 2000 plus offset, tick two
                        // shows 1000 plus offset, and tick three finds a difference of 0, then
                        // stops the timer and shows the withdrawable state. With countDownSecs 0
                        // this branch runs on the first tick.
                        if (countDownTargetMillis - WITHDRAW_OFFSET_MILLIS <= 0) {
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                                countDownTimer = null;
                            }
                            if (!withdrawDialogShown) {
                                ARouter.getInstance().build("/main/Dialog/MineWithdrawDialogActivity").navigation();
                                withdrawDialogShown = true;
                            }
                            showWithdrawAvailable(money);
                        } else {
                            showGuideMessage("今天距离提现时间 " + format);
                            countDownTargetMillis = countDownTargetMillis - 1000L;
                        }
                    }
                },
                0L,
                1000L
        );
    }
    
}
