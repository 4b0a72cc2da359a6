package com.obraren.sceneadsdk.launch.strategy;

import android.content.Context;

/**
 * 启动协议处理，处理了返回 true
 */
public abstract class LaunchStrategy {

    /**
     * Returns true when this strategy has handled the protocol, which stops LaunchHelper from
     * trying others.
     */
    public abstract boolean doLaunch(Context context, String jsonString);
}
