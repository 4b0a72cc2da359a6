/*
 * Immutable event whose single flag is fixed at construction and read through isUploadActivity.
 */
package com.quavafen.stepaward.business.event;

/**
 * 活动渠道切换，是否上报活动
 */
public class ChannelSwitchEvent {

    private final boolean uploadActivity;

    public ChannelSwitchEvent(boolean uploadActivity) {
        this.uploadActivity = uploadActivity;
    }

    public boolean isUploadActivity() {
        return uploadActivity;
    }
}
