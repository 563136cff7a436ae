package com.cyvevo.player.view.player;

import rtc.RtcEngine;

/**
 * The live class's audio and video: the channel, the student's microphone and speaker, and the
 * teacher's control of the class's sound, all through the audio/video engine.
 */
public class LivePlayer {

    private final RtcEngine engine = RtcEngine.create();

    public void joinChannel(String token, String channel, String uid) {
        engine.joinChannel(token, channel, uid);
    }

    public void openMicrophone() {
        engine.muteLocalAudio(false);
    }

    public void closeMicrophone() {
        engine.muteLocalAudio(true);
    }

    public void openLoudspeaker() {
        engine.muteRemoteAudio(false);
    }

    public void closeLoudspeaker() {
        engine.muteRemoteAudio(true);
    }

    /**
     * The teacher turns the class's sound on (true) or off (false).
     */
    public void voiceCtl(boolean on) {
        engine.setTeacherVoice(on);
    }

    public void destroy() {
        engine.destroy();
    }
}
