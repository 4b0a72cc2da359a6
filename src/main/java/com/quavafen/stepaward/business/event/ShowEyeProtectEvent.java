package com.quavafen.stepaward.business.event;

/**
 * 网页要求打开护眼设置
 */
public class ShowEyeProtectEvent {
}
