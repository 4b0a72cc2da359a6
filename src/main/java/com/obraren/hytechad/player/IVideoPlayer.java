/*
 * Controls for video playback, including replay and turning sound on or off.
 */
package com.obraren.hytechad.player;

/**
 * 视频播放控制
 */
public interface IVideoPlayer {

    void play();

    void pause();

    void stop();

    void setSoundEnabled(boolean enabled);

    void replay();
}
