/*
 * Type strings of H5 protocol messages, matched against a message's type field in
 * ProtocolLaunchStrategy.
 */
package com.quavafen.stepaward.business.protocol;

/**
 * 定义协议相关的key
 */
public interface ProtocolKeys {
    /**
     * proto的类型
     */
    String ownerJumpProtocolKey = "ownerJumpProtocol";
    /**
     * 页面显示完毕
     */
    String componentDidMountKey = "componentDidMount";

    /**
     * 签到弹窗
     */
    String signInDialogKey = "signInDialog";
    /**
     * Newer sign-in dialog type, handled separately from signInDialogKey.
     */
    String newSignInDialogKey = "NewSignInDialog";

    String showAutoPermissionDialogKey = "showAutoPermissionDialog";
}
