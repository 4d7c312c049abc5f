/*
 * EditText that records every TextWatcher added through it, so clearTextChangedListeners can
 * detach all of them in one call; the platform EditText offers no such call. Single removals keep
 * the record in step with the base class.
 */
package com.pelmevex.app27848.newforum.widget;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;

public class ExtendedEditText extends AppCompatEditText
{
    // List of TextWatcher listeners we added
    private ArrayList<TextWatcher> mListeners = null;

    public ExtendedEditText(Context context)
    {
        super(context);
    }

    @Override
    public void addTextChangedListener(TextWatcher watcher)
    {
        if (mListeners == null) {
            mListeners = new ArrayList<TextWatcher>();
        }

        // Duplicates are kept, so a watcher added twice is recorded twice.
        mListeners.add(watcher);

        super.addTextChangedListener(watcher);
    }

    /**
     * Removes each recorded watcher from the base class, then drops the list. The next add creates
     * a new one.
     */
    public void clearTextChangedListeners()
    {
        if (mListeners != null) {
            for (TextWatcher watcher : mListeners) {
                super.removeTextChangedListener(watcher);
            }

            mListeners.clear();
            mListeners = null;
        }
    }

    @Override
    public void removeTextChangedListener(TextWatcher watcher)
    {
        if (mListeners != null) {
            // Only the first matching entry is removed, which matches one earlier add of that
            // watcher.
            int i = mListeners.indexOf(watcher);

            if (i >= 0) {
                mListeners.remove(i);
            }
        }

        // Always forwarded, even for a watcher this list never recorded.
        super.removeTextChangedListener(watcher);
    }

    public ExtendedEditText(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public ExtendedEditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
