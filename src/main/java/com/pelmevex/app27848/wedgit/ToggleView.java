/*
 * Wraps Switch so that only changes not made through setToggle reach the OnToggleChanged listener,
 * using a flag held around the programmatic setChecked.
 */
package com.pelmevex.app27848.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.Switch;

/** An on/off switch of a settings row: setToggle sets it without telling the listener; a tap tells it. */
public class ToggleView extends Switch {
    private OnToggleChanged onToggleChanged;
    /**
     * True only during setToggle. The checked-change callback runs inside setChecked, so it sees
     * the flag and skips the listener.
     */
    private boolean silent;

    public interface OnToggleChanged {
        void onToggle(boolean on);
    }

    public ToggleView(Context context) {
        this(context, null);
    }

    public ToggleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!silent && onToggleChanged != null) {
                    onToggleChanged.onToggle(isChecked);
                }
            }
        });
    }

    public void setToggle(boolean on) {
        silent = true;
        // Setting the state the switch already has fires no checked change at all.
        setChecked(on);
        silent = false;
    }

    public void setOnToggleChanged(OnToggleChanged listener) {
        this.onToggleChanged = listener;
    }
}
