/*
 * Plays a reward video ad from an AdPlanDto's material in a SurfaceView, counts its award time
 * down over it, then swaps to a result page. loadAd checks the data, loads the countdown and arms
 * a ten-second load timeout before deferring rendering; rendering registers a surface callback
 * whose surfaceCreated builds a looping MediaPlayer and prepares it asynchronously. onPrepared
 * starts the video and, if the window is visible, the countdown, whose ticks update the label, may
 * offer a skip button and at zero end the video. Countdown end, skip and timeout all lead to
 * releasePlayer and showResultPage; the flags prepared, timedOut, playbackFinished and
 * windowVisible steer resumes.
 */
package com.obraren.sceneadsdk.zhike_ad.view.reward_video;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.obraren.hytechad.player.IVideoPlayer;
import com.obraren.sceneadsdk.R;
import com.obraren.sceneadsdk.log.AdLogger;
import com.obraren.sceneadsdk.installReminder.InstallReminderManager;
import com.obraren.sceneadsdk.installReminder.data.InstallReminderData;
import com.obraren.sceneadsdk.thread.HandlerUtils;
import com.obraren.sceneadsdk.launch.LaunchHelper;
import com.obraren.sceneadsdk.util.screen.ScreenUtils;
import com.obraren.sceneadsdk.util.device.DensityUtils;
import com.obraren.sceneadsdk.zhike_ad.download.AdInstallManager;
import com.obraren.sceneadsdk.zhike_ad.core.ZhikeVideoAd.RewardAdListener;
import com.obraren.sceneadsdk.zhike_ad.data.AdPlanDto;
import com.obraren.sceneadsdk.zhike_ad.data.MaterialDto;
import com.obraren.sceneadsdk.zhike_ad.view.reward_feed.RewardFeedAd;

import java.io.IOException;

/**
 * Acts as its own MediaPlayer listener, click handler, IVideoPlayer and countdown listener, so
 * every callback works on the same fields below.
 */
public class RewardVideoAdView extends FrameLayout implements MediaPlayer.OnBufferingUpdateListener,
    MediaPlayer.OnCompletionListener,
    MediaPlayer.OnErrorListener,
    MediaPlayer.OnPreparedListener,
    MediaPlayer.OnVideoSizeChangedListener,
    View.OnClickListener,
    IVideoPlayer,
    PlaybackController {

    private SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    private ProgressBar loadingBar;
    private MediaPlayer mediaPlayer;
    private ImageView logoView;
    private TextView subTitleView;
    private TextView titleView;
    private View videoView;
    private View videoExtView;
    private TextView countdownText;
    private TextView actionButton;

    private String videoUrl;

    /**
     * Position that play() seeks to right after starting; it is reset to 0 once used.
     */
    private int pendingSeekPosition = 0;
    /**
     * 当前是否已就绪
     */
    boolean ready;

    /**
     * 视频是否播放完毕
     */
    private boolean playbackFinished;
    private RewardAdListener adListener;
    private AdPlanDto adPlan;
    private MaterialDto material;
    /**
     * Built in the constructor with this view as its listener, so its ticks arrive in
     * onCountdownTick.
     */
    private CountdownController countdown;

    private RotateAnimation swingAnimation1;
    private RotateAnimation swingAnimation2;
    private RotateAnimation swingAnimation3;
    /**
     * Set only by the RewardFeedAd constructor; the close button closes it when present.
     */
    private RewardFeedAd feedAd;

    /**
     * Builds the view with the feed ad's context; feedAd is assigned after the delegated
     * constructor has inflated the layout.
     */
    public RewardVideoAdView(RewardFeedAd rewardFeedAd) {
        this(rewardFeedAd.getContext(), null);
        this.feedAd = rewardFeedAd;
    }

    public RewardVideoAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RewardVideoAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
        ready = false;
        countdown = new CountdownTimer(this);
    }

    private void initViews(@NonNull Context context) {
        final Context ctx = context;
        LayoutInflater.from(ctx).inflate(R.layout.scenesdk_zhike_reward_video_view, this, true);
        surfaceView = findViewById(R.id.surfaceView);
        loadingBar = findViewById(R.id.loading);
        countdownText = findViewById(R.id.countdown_tv);
        videoView = findViewById(R.id.video);
        videoExtView = findViewById(R.id.video_ext);
        logoView = findViewById(R.id.video_logo);
        subTitleView = findViewById(R.id.video_sub_title);
        titleView = findViewById(R.id.video_title);
        actionButton = findViewById(R.id.tv_btn);
    }

    /**
     * 视频超时加载类，只对开始加载时超时
     */
    private Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            // Armed for 10 seconds by loadAd; if onPrepared has not run by then, the player is
            // freed and the result page shown, and timedOut makes a late onPrepared return without
            // playing.
            if (!prepared) {
                timedOut = true;
                releasePlayer();
                showResultPage();
            }
        }
    };

    /**
     * Missing plan or material reports onVideoFail and only reveals the close button; on that path
     * adPlan stays unset and no click listener is installed, which matters because onClick reads
     * adPlan.
     */
    public void loadAd(AdPlanDto adPlan, RewardAdListener iAdListener) {
        this.adListener = iAdListener;
        playbackFinished = false;
        // 检查素材是否可用
        if (adPlan == null || adPlan.getMaterialDto() == null) {
            AdLogger.error(null, "Ad data is Null");
            if (this.adListener != null) {
                this.adListener.onVideoFail("视频材料数据为空");
            }
            // 展示关闭按钮
            showCloseButton();
            return;
        }
        this.adPlan = adPlan;
        this.material = adPlan.getMaterialDto();
        // init reports the full award time at once, so the label is set before playback; an award
        // time of 0 or less goes straight to the zero branch of onCountdownTick.
        countdown.init(adPlan);

        this.videoUrl = material.getVideo();
        setOnClickListener(this);
        // Rendering is deferred through the view's message queue instead of running inside loadAd.
        post(() -> showAd());
        // The timeout counts from the load call, so it covers rendering, surface creation and
        // asynchronous preparation together.
        HandlerUtils.postDelayed(timeoutTask, 10000L);
    }


    private void showAd() {
        renderMaterial();
        // 广告信息已经渲染完，准备显示给用户
        if (adListener != null) {
            adListener.onShow();
        }
    }

    private void renderMaterial() {
        videoExtView.setVisibility(View.VISIBLE);
        AdLogger.error(null, String.format("视频链接：%s", material.getVideo()));
        loadingBar.setVisibility(View.VISIBLE);
        // Cleared before the surface callback is registered so surfaceCreated takes the
        // first-start branch and the timeout treats the video as not yet ready.
        this.prepared = false;

        surfaceView.setVisibility(View.VISIBLE);
        setupSurface();

        Glide.with(logoView).load(material.getIcons()).into(logoView);
        if (!TextUtils.isEmpty(material.getLabel())) {
            subTitleView.setText(material.getLabel());
            subTitleView.setVisibility(View.VISIBLE);
        } else {
            subTitleView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(material.getButton())) {
            actionButton.setText(material.getButton());
        }
        if (!TextUtils.isEmpty(material.getDetail())) {
            titleView.setText(material.getDetail());
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
        // Shows the full award time until the first tick replaces it.
        countdownText.setText(adPlan.getAwardTime() + "");
    }

    private void setupSurface() {
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.setKeepScreenOn(true);
        // Playback does not start here; it starts in surfaceCreated once the surface exists.
        surfaceHolder.addCallback(surfaceCallback);
    }

    private SurfaceHolder.Callback2 surfaceCallback = new SurfaceHolder.Callback2() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            AdLogger.debug(null, "dddddd====");
            try {
                // With no player and no preparation yet a new player is built; with an existing
                // paused player that has not finished, the display is reattached and playback
                // resumes.
                if (mediaPlayer == null && !prepared) {
                    // 开始播放
                    startPlayback();
                } else if (mediaPlayer != null && !mediaPlayer.isPlaying() && !playbackFinished) {
                    // 重新激活界面后继续播放
                    mediaPlayer.setDisplay(surfaceView.getHolder());
                    mediaPlayer.start();
                }
            } catch (IOException e) {
                e.printStackTrace();
                if (adListener != null) {
                    adListener.onVideoFail(e.getMessage());
                }
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        }

        @Override
        public void surfaceRedrawNeeded(SurfaceHolder holder) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            AdLogger.debug(null, "surfaceDestroyed====");
        }
    };

    private void initMediaPlayer() {

        // Reuses an existing player; looping keeps the video repeating until the countdown, a skip
        // or the timeout ends it.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setLooping(true);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnVideoSizeChangedListener(this);
            mediaPlayer.setOnErrorListener(this);
        }
    }

    private void startPlayback() throws IOException {
        // onVideoLoading is reported before the URL check, so an empty URL leaves nothing playing
        // until the ten-second timeout shows the result page.
        if (adListener != null) {
            adListener.onVideoLoading();
        }
        if (TextUtils.isEmpty(videoUrl)) {
            AdLogger.error(null, "视频连接为空");
            return;
        }
        initMediaPlayer();
        mediaPlayer.setDataSource(videoUrl);
        // Asynchronous: the result arrives in onPrepared, which does nothing if the timeout has
        // fired first.
        mediaPlayer.prepareAsync();


    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        AdLogger.debug(null, "onCompletion====");
        // Acts only on a prepared player that has stopped; playbackFinished then keeps
        // surfaceCreated and window visibility changes from resuming it.
        if (prepared && !mp.isPlaying()) {
            playbackFinished = true;
            showResultPage();
            if (adListener != null) {
                adListener.onVideoFinish();
            }
        }
    }


    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning false tells MediaPlayer the error was not handled, so it goes on to call
        // onCompletion, which acts only if the player had been prepared.
        return false;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {

    }

    /**
     * Loops a wobble about the view's centre: 0 to 5 degrees in 300 ms, 5 to -5 in 600 ms, then -5
     * back to 0 in 300 ms while the next round is posted 2000 ms after the swing ends, giving one
     * round every 2900 ms with 1700 ms at rest.
     */
    private void shakeView(View view) {
        RotateAnimation rightAnimation = new RotateAnimation(0, 5, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        RotateAnimation leftAnimation = new RotateAnimation(5, -5, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        RotateAnimation returnAnimation = new RotateAnimation(-5, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        returnAnimation.setDuration(300);
        returnAnimation.setRepeatCount(0);
        leftAnimation.setDuration(600);
        leftAnimation.setRepeatCount(0);
        rightAnimation.setRepeatCount(0);
        rightAnimation.setDuration(300);
        rightAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.startAnimation(leftAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        leftAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.startAnimation(returnAnimation);
                view.postDelayed(() -> view.startAnimation(rightAnimation), 2000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(rightAnimation);
    }

    /**
     * Called from the load-failure path and from every showResultPage; each call replaces the
     * previous click listener rather than adding one.
     */
    private void showCloseButton() {
        findViewById(R.id.tv_close).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_close).setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Closes the hosting feed ad when one was given and releases the countdown so no
                // more ticks reach this view.
                if (feedAd != null) {
                    feedAd.close();
                }
                if (countdown != null) {
                    countdown.release();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * A ViewStub can be inflated only once, so this flag guards the inflation and the start of the
     * button animation on repeated result-page calls.
     */
    boolean resultViewInflated = false;

    /**
     * May run more than once (timeout, completion, countdown end, skip); each call hides the video
     * overlay and refills the result texts and images.
     */
    private void showResultPage() {
        videoExtView.setVisibility(View.GONE);
        showCloseButton();
        if (!resultViewInflated) {
            ViewStub resultStub = findViewById(R.id.view_stub_result);
            resultStub.inflate();
            resultViewInflated = true;
            View resultBtn = findViewById(R.id.result_middle_btn);
            shakeView((TextView) resultBtn);
        }

        // Sizes the status bar spacer to the device's status bar height.
        findViewById(R.id.status_bar).getLayoutParams().height = ScreenUtils.getStatusBarHeight(getContext().getResources());

        ImageView topImage = findViewById(R.id.result_top_image);
        Glide.with(getContext()).load(material.getImage()).into(topImage);
        ImageView resultLogo = findViewById(R.id.result_logo);
        Glide.with(logoView).load(material.getIcons()).into(resultLogo);
        // An empty label hides only the top title; the middle title is left as it was.
        if (!TextUtils.isEmpty(material.getLabel())) {
            TextView resultTitle = findViewById(R.id.result_title);
            resultTitle.setText(material.getLabel());

            TextView resultMiddleTitle = findViewById(R.id.result_middle_title);
            resultMiddleTitle.setText(material.getLabel());
        } else {
            findViewById(R.id.result_title).setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(material.getButton())) {
            TextView actionBtn = findViewById(R.id.result_bottom_btn);
            actionBtn.setText(material.getButton());
            TextView resultMiddleBtn = findViewById(R.id.result_middle_btn);
            resultMiddleBtn.setText(material.getButton());
        }
        // An empty detail hides only the top subtitle; the middle subtitle is left as it was.
        if (!TextUtils.isEmpty(material.getDetail())) {
            TextView subTitle = findViewById(R.id.result_sub_title);
            subTitle.setText(material.getDetail());

            TextView resultMiddleSubTitle = findViewById(R.id.result_middle_sub_title);
            resultMiddleSubTitle.setText(material.getDetail());
        } else {
            findViewById(R.id.result_sub_title).setVisibility(View.GONE);
        }
    }

    private volatile boolean timedOut = false;
    private boolean prepared;

    @Override

    public void onPrepared(MediaPlayer mp) {
        // After a timeout the player has already been released and the result page shown, so a
        // late preparation must not start anything.
        if (timedOut) {
            return;
        }
        prepared = true;
        if (adListener != null) {
            adListener.onVideoLoaded();
        }
        play();
        // The countdown starts only once the video is prepared, so loading time does not count
        // toward the reward time; with the window hidden, it starts when the window returns.
        if (windowVisible) {
            countdown.start();
        }

    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Recorded first so play() and onPrepared decide from the current visibility.
        windowVisible = visibility == VISIBLE;
        // Hiding the window, or any change after the video finished, pauses a playing video
        // together with its countdown so reward time runs only while the video is seen.
        if (visibility != VISIBLE || playbackFinished) {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                countdown.pause();
            }
        } else {
            // Only the countdown restarts here; the player itself is resumed only by
            // surfaceCreated's second branch.
            if (prepared && mediaPlayer != null && !mediaPlayer.isPlaying()) {
                countdown.start();
            }
        }
    }

    private boolean windowVisible;

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Reports the click first, then for download ads with a package name registers install
        // watching and an install reminder carrying the origin ad's type, source and placement.
        if (adListener != null) {
            adListener.onAdClick();
        }

        if (adPlan.isDownload() && adPlan.getResourceDto().getPackageName() != null) {
            AdInstallManager.getInstance(getContext()).watchInstall(adPlan.getResourceDto().getPackageName(), adPlan);

            InstallReminderData data = new InstallReminderData();
            data.setPackageName(adPlan.getResourceDto().getPackageName());
            if (adPlan.getOriginAdInfo() != null) {
                data.setAdType(adPlan.getOriginAdInfo().getAdType());
                data.setSourceType(adPlan.getOriginAdInfo().getAdSource());
                data.setPositionId(adPlan.getOriginAdInfo().getAd_source_id());
                data.setSceneAdId(adPlan.getOriginAdInfo().getAdPlacement() + "");
            }
            InstallReminderManager.getInstance().addReminder(data);
        }
        // Runs for every ad, download or not.
        LaunchHelper.launch(getContext(), adPlan.getResourceDto().getLaunch());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void fillParent() {
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        setLayoutParams(lp);
        requestLayout();
    }

    @Override
    public void play() {
        // Loading is over once play is called, whether or not the video can start now.
        if (loadingBar != null) {
            loadingBar.setVisibility(View.GONE);
        }
        if (mediaPlayer != null) {
            if (!mediaPlayer.isPlaying()) {
                // With the window hidden the player is left unstarted and can be started later by
                // surfaceCreated; onVideoPlay is still reported.
                if (windowVisible) {
                    mediaPlayer.setDisplay(surfaceView.getHolder());
                    mediaPlayer.start();
                    // The seek follows start and the pending position is then cleared so a later
                    // play keeps the player's own position.
                    mediaPlayer.seekTo(pendingSeekPosition);
                    pendingSeekPosition = 0;
                }
                if (adListener != null) {
                    adListener.onVideoPlay();
                }
            } else {
                AdLogger.debug(null, " media is playing");
            }
        } else {
            AdLogger.error(null, "No media can play");
        }
    }


    @Override
    public void pause() {
        // Acts only on a playing video; otherwise it just logs.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            } else {
                AdLogger.error(null, " media is not in playing");
            }
        } else {
            AdLogger.error(null, "No media can play");
        }
    }

    @Override
    public void stop() {
        // Acts only on a playing video; otherwise it just logs.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            } else {
                AdLogger.error(null, " media is not in playing");
            }
        } else {
            AdLogger.error(null, "No media can stop");
        }
    }

    @Override
    public void setSoundEnabled(boolean enabled) {
        // Volume 1 is full and 0 mutes, on both channels; without a player the request is only
        // logged and not remembered.
        if (mediaPlayer != null) {
            if (enabled) {
                mediaPlayer.setVolume(1, 1);
            } else {
                mediaPlayer.setVolume(0, 0);
            }
        } else {
            AdLogger.error(null, "No media");
        }
    }

    @Override
    public void replay() {
        // Rewinds to the start and resumes if paused; a playing video just jumps back.
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(0);
            if (!mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            }
        } else {
            AdLogger.error(null, "No media can stop");
        }
    }

    @Override
    public void onCountdownTick(int leftSeconds) {
        // Zero hides the countdown, frees the player and shows the result page.
        if (leftSeconds <= 0) {
            countdownText.setVisibility(GONE);
            releasePlayer();
            showResultPage();
            // The looping player never completes, so the countdown's end is the video's finish.
            if (adListener != null) {
                adListener.onVideoFinish();
            }
        } else {
            // 显示跳过按钮
            if (TextUtils.equals(adPlan.getUseWith(), "全屏视频") && ((adPlan.getAwardTime() - leftSeconds) > adPlan.getSkipTime())) {
                // Skip appears only for the full-screen video use and only after more than
                // skipTime seconds have elapsed: with award time 30 and skip time 5, elapsed is 30
                // minus left, so left 24 is the first tick showing it. Each later tick reapplies
                // the same text, background, 55 by 30 dp size and listener.
                countdownText.setText("跳过");
                countdownText.setBackgroundResource(R.drawable.scenesdk_zhike_reward_video_skip_bg);
                ViewGroup.LayoutParams lp = countdownText.getLayoutParams();
                if (lp != null) {
                    lp.width = DensityUtils.dp2px(55.0F);
                    lp.height = DensityUtils.dp2px(30.0F);
                    countdownText.setLayoutParams(lp);
                }
                countdownText.setOnClickListener(v -> onSkipClick(v));
            } else {
                // Otherwise the label shows the seconds left.
                countdownText.setText(leftSeconds + "");
            }
        }
    }

    @SensorsDataInstrumented
    private void onSkipClick(View v) {
        // Ends like a countdown finish but reports onAdSkip instead of onVideoFinish.
        countdownText.setVisibility(GONE);
        releasePlayer();
        showResultPage();
        if (adListener != null) {
            adListener.onAdSkip();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Stops the player if it was prepared and is still playing, then frees it in any state. The
     * surface callback is always removed so a recreated surface cannot restart playback.
     */
    private void releasePlayer() {
        if (mediaPlayer != null) {
            if (prepared && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            // Clearing the field makes later calls from timeout, skip, countdown end and detach
            // only remove the callback, and lets initMediaPlayer build a new player.
            mediaPlayer = null;
        }
        surfaceView.getHolder().removeCallback(surfaceCallback);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching frees the player, releases the countdown and removes the pending timeout so
        // none of them touches this view afterward.
        releasePlayer();
        countdown.release();
        HandlerUtils.remove(timeoutTask);

        if (swingAnimation1 != null) {
            swingAnimation1.cancel();
        }
        if (swingAnimation2 != null) {
            swingAnimation2.cancel();
        }
        if (swingAnimation3 != null) {
            swingAnimation3.cancel();
        }
    }
}
