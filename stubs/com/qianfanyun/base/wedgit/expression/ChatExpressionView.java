// Stand-in for the qianfanyun base library's emoji panel: a grid of emoji that types into the bound EditText.
package com.qianfanyun.base.wedgit.expression;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

public class ChatExpressionView extends GridLayout {
    private static final String[] EMOJI = {"😀", "😂", "😍", "😭", "👍", "🙏", "🎉", "❤"};
    private EditText editText;

    public ChatExpressionView(Context context) {
        this(context, null);
    }

    public ChatExpressionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(8);
        for (final String emoji : EMOJI) {
            TextView view = new TextView(context);
            view.setText(emoji);
            view.setTextSize(22);
            view.setPadding(12, 12, 12, 12);
            view.setOnClickListener(v -> {
                if (editText != null) {
                    editText.getText().insert(Math.max(editText.getSelectionStart(), 0), emoji);
                }
                if (listener != null) {
                    listener.onEmoji(emoji);
                }
            });
            addView(view);
        }
    }

    public interface OnEmojiListener {
        void onEmoji(String emoji);
    }

    private OnEmojiListener listener;

    public void setOnEmojiListener(OnEmojiListener listener) {
        this.listener = listener;
    }

    public void bindEditText(FragmentManager fragmentManager, EditText editText) {
        this.editText = editText;
    }
}
