/*
 * Holds the string constants the SDK uses with SharedPreferences: preference file names and the
 * keys read and written inside them. Keys are grouped by the file they belong to. The top-level
 * keys sit beside SDK_PREFS_NAME, and OtherPrefs and NewsPrefs each declare their own file name
 * next to a nested keys interface. AppLaunchPrefKeys has no file name of its own. As interface
 * fields, every value is an implicit public static final compile-time constant that callers
 * inline, so changing a string moves where data is looked up and strands whatever was saved under
 * the old one.
 */
package com.obraren.sceneadsdk.global;

/**
 * @desc SDK 常量
 */
public interface SdkConstants {

    /** SharedPreferences 配置文件名 */
    String SDK_PREFS_NAME = "scene_sdk";
    /** 记录应用安装时间的 KEY */
    String RECORD_INSTALL_TIME_KEY = "scene_sdk_record_app_install_time";
    /** 开屏广告缓存的 KEY */
    String LAUNCH_AD_LIST_KEY = "scene_sdk_app_launch_ad_list";

    /** 其他 SharedPreferences 配置 */
    interface OtherPrefs {
        /**
         * A separate preferences file from SDK_PREFS_NAME; the keys in OtherPrefKeys only find
         * their values when read from the same file they were written to.
         */
        String OTHER_PREFS_NAME = "scenesdkother";

        /**
         * Keys carry no type, so each must be read with the same SharedPreferences getter (long,
         * int, boolean or String) it was stored with, or the getter throws ClassCastException.
         */
        interface OtherPrefKeys {

            /*退出app下载APP相关start*/
            /*当前应用安装的时间*/
            String QUIT_DOWNLOAD_CURR_INSTALL_TIME = "key_quit_app_download_curr_install_time";
            /*当前app下载文件的名字*/
            String QUIT_DOWNLOAD_CURR_APP_FILENAME = "key_quit_app_download_curr_app_filename";
            /*是否已经开启*/
            String QUIT_DOWNLOAD_IS_OPEN = "key_quit_app_download_is_open";
            /*缓存退出后下载的图片*/
            String QUIT_DOWNLOAD_IMAGE = "key_quit_app_download_image";
            /*缓存退出后下载的计时*/
            String QUIT_DOWNLOAD_COUNTER_TIME = "key_quit_app_download_counter_time";
            /*缓存退出后下载 每天总共的次数*/
            String QUIT_DOWNLOAD_TOTAL_EACH_DAY = "key_quit_app_download_total_each_day";
            /*缓存退出后下载 计算次数 消耗次数*/
            String QUIT_DOWNLOAD_COST_NUM = "key_quit_app_download_cost_num";
            /*显示退出后下载的弹框的间隔时间*/
            String QUIT_DOWNLOAD_INTERVAL_TIME = "key_quit_app_download_interval_time";
            /*显示退出后下载的弹框*/
            String QUIT_DOWNLOAD_IS_DIALOG = "key_quit_app_download_is_dialog";
            /*退出app下载APP相关end*/

            /*广告引导相关Start*/
            /*广告引导保护时间*/
            String AD_GUIDE_PROTECT_TIME = "key_ad_guide_protect_time";
            /*第一次打开app时间*/
            String AD_GUIDE_FIRST_OPEN_APP_TIME = "key_ad_guide_first_open_app_time";
            /*每天上限次数*/
            String AD_GUIDE_LIMIT_TOTAL_NUM_BY_DAY = "key_ad_guide_limit_total_num_by_day";
            /*时间段内上限次数*/
            String AD_GUIDE_LIMIT_NUM_BY_DAY = "key_ad_guide_limit_num_by_day";
            /*广告引导当前时间*/
            String AD_GUIDE_CURRENT_TIME = "key_ad_guide_current_time";
            /*点击广告的时间*/
            String AD_GUIDE_CLICK_AD_TIME = "key_ad_guide_click_ad_time";
            /*是否自动弹窗*/
            String AD_GUIDE_IS_AUTO_SHOW_DIALOG = "key_ad_guide_is_auto_show_dialog";
            /*上次弹窗的时间*/
            String AD_GUIDE_AUTO_SHOW_DIALOG_TIME = "key_ad_guide_auto_show_dialog_time";
            /*广告引导相关End*/

            /*桌面插屏广告保护时间*/
            String OUTSIDE_TABLE_PLAQUE_PROTECT_TIME = "key_ad_outside_table_plaque_protect_time";
            /*桌面插屏广告限制次数*/
            String OUTSIDE_TABLE_PLAQUE_LIMIT_NUM = "key_ad_outside_table_plaque_limit_num";
            /*桌面插屏广告时间间隔*/
            String OUTSIDE_TABLE_PLAQUE_TIME_INTERVAL = "key_ad_outside_table_plaque_time_interval";
            /*桌面插屏广告开关*/
            String OUTSIDE_TABLE_PLAQUE_SWITCH = "key_ad_outside_table_plaque_switch";
            /*桌面插屏广告操作时间*/
            String OUTSIDE_TABLE_PLAQUE_OPERATE_TIME = "key_ad_outside_table_plaque_operate_time";
            /*桌面插屏广告操作时间内的次数*/
            String OUTSIDE_TABLE_PLAQUE_OPERATE_NUM = "key_ad_outside_table_plaque_operate_num";
            /*桌面插屏广告第一次打开app时间*/
            String OUTSIDE_TABLE_PLAQUE_FIRST_OPEN_TIME = "key_ad_outside_table_plaque_first_open_time";

            /* 动态化广告ID */
            String DYNAMIC_AD_ID = "key_dynamic_ad_id";

            //锁屏广告广告开关
            String LOCK_SCREEN_CAN_SHOW = "adSdkCanShowLockScreen";
            //锁屏福利开关
            String LOCK_SHOW_WELFARE_ENTRANCE = "adSdkShowLockWelfareEntrance";
            //Nft广告开关
            String SERVICE_CAN_SHOW_NFT = "adSdkServiceCanShowNft";
            //Nft广告
            String SERVICE_NFT_CONTENT = "adSdkServiceNftContent";
            //锁屏广告样式
            String LOCK_AD_STYLE = "adSdkLockAdStyle";
            //锁屏广告间隔
            String LOCK_AD_INTERVAL = "adSdkLockAdInterval";
            //锁屏广告样式 备用
            String LOCK_AD_STYLE_ALT = "adSdkLockAdStyle";
            //锁屏是否展示资讯
            String LOCK_AD_SHOW_NEWS = "adSdkLockAdShowNews";
            //上次显示启动应用后台广告的时间
            String LAST_LAUNCH_BACKSTAGE_AD_TIME = "last_launch_backstage_ad_time";
            //启动展示后台广告的备用
            String LAST_LAUNCH_BACKSTAGE_AD_TIME_ALT = "last_launch_backstage_ad_time";
            //记载自动弹出广告次数
            String AUTO_POP_AD_TIMES = "key_auto_pop_ad_times";
            //启动后台广告间隔
            String LAUNCH_BACKSTAGE_AD_INTERVAL = "KEY_LAUNCH_BACKSTAGE_AD_INTERVAL";
            //启动后台广告间隔 备用
            String LAUNCH_BACKSTAGE_AD_INTERVAL2 = "KEY_LAUNCH_BACKSTAGE_AD_INTERVAL2";
            //上次自动弹出每日奖励弹窗时间
            String LAST_AUTO_SHOW_DAY_REWARD_DIALOG_TIME = "last_auto_show_day_reward_dialog_time";
            //上次展示退出挽留时间
            String LAST_SHOW_EXIT_TIP_TIME = "last_show_exit_tip_time";
            //启动APP后台广告需要最小的金币
            String LAUNCH_BACKSTAGE_AD_MIN_TOTAL_ADD_COIN_LIMIT = "launch_backstage_ad_min_total_add_coin_limit";

            /**
             * Like several keys above, these carry no key_ prefix, so stored strings follow no
             * single naming scheme; before adding a key, check its value against every string in
             * this interface for collisions.
             */
            String LOCK_EXTRA_DISPLAY_CLICK_TIME = "lock_extra_display_click_time";
            /**
             * The value string is the constant name in lower case, the same pattern as the
             * neighbouring keys.
             */
            String LAST_BQ_PLAY_ID = "last_bq_play_id";

            /**
             * As with the other *_TIME keys, the unit of the stored number is set by whoever
             * writes it, not here.
             */
            String LAST_OPEN_BGGAME_TIME = "last_open_bggame_time";

            /**
             * Renaming this value would make any flag already saved under the old string
             * unreadable.
             */
            String HAD_SHOW_BQ_EXTRA_REWARD_GUIDE = "had_show_bq_extra_reward_guide";

            /*APP 第一次启动时间*/
            String APP_FIRST_LAUNCH_TIME = "key_app_first_launch_time";

        }
    }

    /** SharedPreferences 资讯配置 */
    interface NewsPrefs {
        /**
         * Its value differs from SDK_PREFS_NAME and OTHER_PREFS_NAME, so news settings live in a
         * file of their own and are invisible through the other two.
         */
        String NEWS_PREFS_NAME = "scene_adk_news";

        /**
         * These keys belong in the NEWS_PREFS_NAME file and are only found there.
         */
        interface NewsPrefKeys {
            /**
             * The progress view position is saved as two entries, this X offset and the Y offset
             * below, so reading one without the other yields half a position.
             */
            String NEWS_REWARD_PROGRESS_OFFSET_X_KEY = "key_news_reward_progress_view_offset_x";
            /**
             * Y half of the progress view offset; pairs with the X key above.
             */
            String NEWS_REWARD_PROGRESS_OFFSET_Y_KEY = "key_news_reward_progress_view_offset_y";
            /** 上次显示视频TAB的时间*/
            String LAST_SHOW_VIDEO_TAB_TIME_KEY = "key_last_show_video_tab_time";
            /** 是否已显示视频触摸引导*/
            String HAD_SHOW_VIDEO_TOUCH_GUIDE_KEY = "key_had_show_video_touch_guide";
        }
    }

    /**
     * Unlike OtherPrefs and NewsPrefs this group names no file, so the caller chooses the
     * preferences file; APP_LAUNCH_AD_LIST_KEY differs from the top-level LAUNCH_AD_LIST_KEY, so
     * the two never share an entry.
     */
    interface AppLaunchPrefKeys {
        /** 上次上送安装包安装时间 */
        String LAST_UPLOAD_INSTALL_TIME_KEY = "key_last_upload_install_time";
        /** 应用启动广告列表 */
        String APP_LAUNCH_AD_LIST_KEY = "key_app_launch_ad_list";
        /** 开屏广告配置存储 */
        String APP_LAUNCH_AD_CONFIG_KEY = "key_app_launch_ad_config";
    }

}
