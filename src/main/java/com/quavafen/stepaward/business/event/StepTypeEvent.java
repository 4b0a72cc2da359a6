/*
 * Mutable event with one flag, false by default, that chooses between the app's own step count and
 * the other source.
 */
package com.quavafen.stepaward.business.event;

/**
 * 网页切换计步来源：应用自己计步，或用系统（微信）步数
 */
public class StepTypeEvent {

    private boolean useAppCount;

    public void setUseAppCount(boolean useAppCount) {
        this.useAppCount = useAppCount;
    }

    public boolean isUseAppCount() {
        return useAppCount;
    }
}
