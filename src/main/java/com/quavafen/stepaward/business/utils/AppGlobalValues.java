package com.quavafen.stepaward.business.utils;

/**
 * 运行期的全局值
 */
public class AppGlobalValues {

    /** 服务器下发的奖励设置 */
    public static int rewardSettingValue;
    /** 当前是否在签到相关的页签 */
    public static boolean isSignTab;
}
