/*
 * Builds one emoji page as a seven-column grid of text views. The grid holds the slice of
 * DisplayRules.getAllByType(type) that position selects, and taps go to the callback. position and
 * type travel both through the constructor and the arguments, and onCreate reads the arguments
 * back.
 */
package com.pelmevex.app27848.fragment.forum;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelmevex.app27848.R;
import com.qianfan.DisplayRules;
import com.qianfanyun.base.entity.emoji.Emojicon;

import java.util.List;

import lib.base.common.callback.data.DataCallback;

/**
 * One page (20 emojis) of the emoji picker; a tap hands the emoji to the callback.
 */
public class NewPublishEmojiPageFragment extends Fragment {
    private int position;
    private int type;
    private DataCallback<Emojicon> callback;

    /**
     * Needed for system recreation; such a page starts with no callback and takes its place from
     * the arguments.
     */
    public NewPublishEmojiPageFragment() {
    }

    public NewPublishEmojiPageFragment(int position, int type, DataCallback<Emojicon> callback) {
        this.position = position;
        this.type = type;
        this.callback = callback;
        // A page the system recreates comes back through the empty constructor; the arguments
        // keep its place.
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putInt("type", type);
        setArguments(args);
    }

    /** ExpressionView hands its callback again to a page restored without it. */
    public void setCallback(DataCallback<Emojicon> callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments override the constructor values; both hold the same numbers when the page is
        // built through the three-argument constructor.
        if (getArguments() != null) {
            position = getArguments().getInt("position");
            type = getArguments().getInt("type");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        GridLayout grid = new GridLayout(getContext());
        grid.setColumnCount(7);
        int size = getResources().getDimensionPixelSize(R.dimen.composer_emoji_size);
        List<Emojicon> all = DisplayRules.getAllByType(type);
        // Page position covers indices position*20 up to 20 more, clipped to the list size: with
        // 45 emojis, page 2 shows indices 40 to 44, and a page past the end shows none.
        for (int i = position * 20; i < Math.min(all.size(), position * 20 + 20); i++) {
            final Emojicon emojicon = all.get(i);
            TextView face = new TextView(getContext());
            face.setText(emojicon.getEmojiStr());
            face.setGravity(Gravity.CENTER);
            face.setOnClickListener(v -> {
                // The callback may still be null on a restored page until setCallback runs, so
                // taps are ignored then.
                if (callback != null) callback.getData(emojicon);
            });
            // Each cell is a square of the composer emoji size.
            grid.addView(face, new ViewGroup.LayoutParams(size, size));
        }
        return grid;
    }
}
