/*
 * Shows a message in an inflated warning bar and hides it three seconds after the most recent
 * showWarning call.
 */
package com.pelmevex.app27848.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.pelmevex.app27848.databinding.WarningViewBinding;

/** Inline warning bar: shows a message for a few seconds. */
public class WarningView extends FrameLayout {
    private static final long SHOW_MILLIS = 3000;
    private final WarningViewBinding binding;
    /**
     * One shared instance, so that the same task can be posted and later removed to cancel a
     * pending hide.
     */
    private final Runnable hide = new Runnable() {
        @Override
        public void run() {
            binding.getRoot().setVisibility(View.INVISIBLE);
        }
    };

    public WarningView(Context context) {
        this(context, null);
    }

    public WarningView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = WarningViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.getRoot().setVisibility(View.INVISIBLE);
    }

    public void showWarning(String warning) {
        binding.warningText.setText(warning);
        binding.getRoot().setVisibility(View.VISIBLE);
        // Removing any pending hide first restarts the timer. Shown at 0 ms and again at 2000 ms,
        // the bar hides at 5000 ms, not 3000 ms.
        removeCallbacks(hide);
        postDelayed(hide, SHOW_MILLIS);
    }
}
