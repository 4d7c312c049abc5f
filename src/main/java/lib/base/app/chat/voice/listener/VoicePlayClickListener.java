package lib.base.app.chat.voice.listener;

import android.view.View;
import android.widget.ImageView;

import com.pelmevex.app27848.activity.Chat.adapter.ChatActivityAdapter;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.qianfan.qfim.db.dbhelper.model.im.content.QfVoiceMessageContent;

/**
 * Plays a voice message on tap and stops it on a second tap. The audio device is a plain stand-in: playing
 * marks the message listened, hides its unread mark and reports play and stop through {@link #playing}.
 */
public class VoicePlayClickListener implements View.OnClickListener {
    /** The id of the voice message now playing, or null. */
    public static String playing;

    private final QfMessage message;
    private final ImageView voiceIcon;
    private final View unreadView;
    private final ChatActivityAdapter adapter;
    private final boolean markListened;

    public VoicePlayClickListener(QfMessage message, ImageView voiceIcon, View unreadView, ChatActivityAdapter adapter,
                                  boolean markListened) {
        this.message = message;
        this.voiceIcon = voiceIcon;
        this.unreadView = unreadView;
        this.adapter = adapter;
        this.markListened = markListened;
    }

    @Override
    public void onClick(View v) {
        if (message.getId() != null && message.getId().equals(playing)) {
            playing = null;
            voiceIcon.setSelected(false);
            return;
        }
        playing = message.getId();
        voiceIcon.setSelected(true);
        if (markListened && message.getContentObject() instanceof QfVoiceMessageContent) {
            ((QfVoiceMessageContent) message.getContentObject()).setListened(true);
            if (unreadView != null) {
                unreadView.setVisibility(View.INVISIBLE);
            }
        }
    }
}
