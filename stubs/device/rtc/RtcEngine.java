// Stand-in for the live audio/video engine (the RTC service that carries the teacher's video and
// the class's voices through the device's camera, microphone and speaker). Neither the service nor
// the devices can run here: this keeps the state the app sets (the channel joined with its token,
// the microphone, the speaker, the teacher's voice) so that the live class runs and tests can read
// it. It plays no sound and shows no video; the player shows a placeholder where the video would be.
package rtc;

public class RtcEngine {

    private static RtcEngine current;

    private String token;
    private String channel;
    private String uid;
    private boolean microphoneOn = true;
    private boolean speakerOn = true;
    private boolean teacherVoiceOn = true;

    /** The engine of the live class now running (null when none). */
    public static RtcEngine current() {
        return current;
    }

    public static RtcEngine create() {
        current = new RtcEngine();
        return current;
    }

    public void joinChannel(String token, String channel, String uid) {
        this.token = token;
        this.channel = channel;
        this.uid = uid;
    }

    public void muteLocalAudio(boolean muted) {
        microphoneOn = !muted;
    }

    public void muteRemoteAudio(boolean muted) {
        speakerOn = !muted;
    }

    /** The teacher turns the class's sound on or off. */
    public void setTeacherVoice(boolean on) {
        teacherVoiceOn = on;
    }

    public void destroy() {
        channel = null;
        token = null;
        if (current == this) current = null;
    }

    public String getToken() {
        return token;
    }

    public String getChannel() {
        return channel;
    }

    public String getUid() {
        return uid;
    }

    public boolean isMicrophoneOn() {
        return microphoneOn;
    }

    public boolean isSpeakerOn() {
        return speakerOn;
    }

    public boolean isTeacherVoiceOn() {
        return teacherVoiceOn;
    }
}
