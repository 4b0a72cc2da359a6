/*
 * Event that exposes a page name and an auto-show flag through getters; by default they hold null
 * and false.
 */
package com.quavafen.stepaward.business.event;

/**
 * 要求弹出步数弹窗：来源页面与是否自动弹出
 */
public class StepDialogEvent {

    private String pageName;
    private boolean autoShow;

    public String getPageName() {
        return pageName;
    }

    public boolean isAutoShow() {
        return autoShow;
    }
}
