/*
 * Outcome of game SDK init: completion, or failure with a message.
 */
package com.obraren.sceneadsdk.ad.loader.bqgame;

public interface BqGameInitListener {

    void onComplete();

    void onFail(String err);
}
