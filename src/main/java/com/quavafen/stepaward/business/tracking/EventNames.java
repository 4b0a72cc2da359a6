/*
 * Defines the event names passed to SensorsTracker.track. The values are sent as they are, so
 * their exact spelling and case, as in "ck_Tab" and "PageDuration", must be kept.
 */
package com.quavafen.stepaward.business.tracking;

/**
 * 神策事件名称定义
 */
public interface EventNames {
    String ALL_CLICK = "all_click";
    String PAGE_DURATION = "PageDuration";

    //弹窗展示事件
    String POP_SHOW = "pop_show";

    //签到事件
    String CHECK_IN = "check_in";

    //推广位展示事件
    String POS_SHOW = "pos_show";

    String APP_CLICK = "app_click";

    String CK_TAB = "ck_Tab";

    //用户权限
    String USER_PERMISSION = "user_permission";

    //存储权限
    String STORAGE_PERMISSION = "storage_permission";

    String PAGE_VIEW = "page_view";
}
