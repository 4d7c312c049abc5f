/*
 * Shows the given reward steps as a vertical list of tappable rows in a plain dialog. The
 * constructor creates the one layout, and setData fills it. Tapping a row marks that step as the
 * only selected one, hands it to the callback and closes the dialog.
 */
package com.pelmevex.app27848.newforum.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app27848.R;
import com.qianfanyun.base.entity.forum.newforum.RewardStepBean;

import java.util.List;

import lib.base.common.callback.data.DataCallback;

/**
 * Pick the tip a reader must give to see a block: one row per reward step.
 */
public class RewardDialog extends Dialog {
    /**
     * The dialog's only content view. setData clears it first, so calling setData again replaces
     * the rows instead of adding more.
     */
    private final LinearLayout content;

    public RewardDialog(Activity activity) {
        super(activity);
        content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        setContentView(content);
    }

    public void setData(List<RewardStepBean> steps, final DataCallback<RewardStepBean> callback) {
        content.removeAllViews();
        int padding = getContext().getResources().getDimensionPixelSize(R.dimen.composer_row_padding);
        for (final RewardStepBean step : steps) {
            TextView row = new TextView(getContext());
            row.setText(step.title);
            row.setPadding(padding, padding, padding, padding);
            row.setSelected(step.isSelect);
            row.setOnClickListener(v -> {
                for (RewardStepBean each : steps) {
                    // This compares object identity, not equality. Tapping B in A, B, C leaves the
                    // flags false, true, false. The flags are changed on the caller's own list
                    // objects.
                    each.isSelect = each == step;
                }
                callback.getData(step);
                dismiss();
            });
            content.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
