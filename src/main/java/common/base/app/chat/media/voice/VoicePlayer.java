package common.base.app.chat.media.voice;

/** The chat's voice player slot: the host sets it, the adapter hands it out. */
public class VoicePlayer {
}
