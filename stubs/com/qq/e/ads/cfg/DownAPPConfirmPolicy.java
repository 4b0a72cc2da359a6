// Stand-in for the GDT ad SDK (com.qq.e), which no registry serves: answers through the same callbacks.
package com.qq.e.ads.cfg;

public enum DownAPPConfirmPolicy {
    NOConfirm
}
