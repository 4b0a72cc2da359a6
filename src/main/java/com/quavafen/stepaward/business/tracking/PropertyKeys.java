/*
 * Defines property keys for event payloads. SensorsTracker writes some of the same keys as
 * literals ("page", "ck_module", "contentid"), so changing a value here does not change those
 * payloads. The permission keys carry granted states, and the dialog keys describe the exit
 * dialog.
 */
package com.quavafen.stepaward.business.tracking;

public interface PropertyKeys {
    String ACTIVITY_TYPE = "activity_type";
    String ACTIVITY_NAME = "activity_name";
    String ACTIVITY_ID = "activity_id";

    String TITLE = "title";
    String ELEMENT_CONTENT = "element_content";
    String EVENT_DURATION = "event_duration";

    String WINDOW_NAME = "window_name";

    String TODAY_CHECKIN_TIME = "today_checkin_time";
    String CHECK_IN_ENTRY = "check_in_entry";
    String TOTAL_CHECKIN_TIME = "total_checkin_time";
    String GET_COIN = "get_coin";
    String IS_GET_COUPON = "is_get_coupon";

    String CK_MODULE = "ck_module";
    String CONTENTID = "contentid";

    //页面名称
    String PAGE = "page";
    //点击名称
    String CK_NAME = "ck_name";

    //用户权限状态
    String IS_USER_PERMISSION = "is_user_permission";
    //存储权限状态
    String IS_STORAGE_PERMISSION = "is_storage_permission";

    //退出弹窗
    String QUIT_DIALOG = "quit_dialog";
    String DIALOG_STATE = "dialog_state";
    String DIALOG_TYPE = "dialog_type";
}
