package com.quavafen.stepaward.business.event;

/**
 * 网页要求弹出自启动权限引导
 */
public class ShowAutoPermissionDialogEvent {
}
