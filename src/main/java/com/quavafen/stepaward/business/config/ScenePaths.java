/*
 * Web page paths that RequestHelper.getToolApiUrl appends to the web host. Each path already
 * carries a query string, so extra parameters are joined with "&".
 */
package com.quavafen.stepaward.business.config;

/**
 * 网页路径，相对于网页地址
 */
public class ScenePaths {

    /** 用户协议 */
    public static final String funid30Type1Path = "scenead_frontend_service/common?funid=30&appid=1&type=1";
    /** 隐私政策 */
    public static final String funid30Type2Path = "scenead_frontend_service/common?funid=30&appid=1&type=2";
    /** 新人奖励说明 */
    public static final String funid30Type3Path = "scenead_frontend_service/common?funid=30&appid=1&type=3";
    /** 邀请好友页，后面接 &code= */
    public static final String funid59Path = "scenead_frontend_service/common?funid=59&appid=1";
    public static final String WITHDRAW_PROBLEM_PAGE = "scenead_frontend_service/common?funid=12&appid=1";
}
