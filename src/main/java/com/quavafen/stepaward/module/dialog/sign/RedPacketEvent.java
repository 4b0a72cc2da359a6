/*
 * Empty event that SignView posts after a new red-packet claim, so the result dialog reloads its
 * sign info.
 */
package com.quavafen.stepaward.module.dialog.sign;

public class RedPacketEvent {
    public RedPacketEvent() {
    }
}
