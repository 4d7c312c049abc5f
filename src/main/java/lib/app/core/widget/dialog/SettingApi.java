/*
 * Builds a dialog in two steps. The Builder collects a layout id, a cancelable flag, and texts and
 * click listeners keyed by view id. create() then inflates the layout, applies the texts and
 * listeners, and sets the view and flag on the dialog. All setter calls must come before create(),
 * because later calls change nothing on a dialog already built. The constructor is private, so
 * dialogs come only from the Builder.
 */
package lib.app.core.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

/**
 * A dialog built from a layout, with texts and click handlers set on its views by id.
 */
public class SettingApi extends Dialog {

    private SettingApi(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context mContext;
        /**
         * Stays 0 unless setLayout is called, and create() passes that 0 straight to inflate.
         */
        private int layoutId;
        private boolean cancelable = true;
        /**
         * SparseArray.put replaces any earlier entry for the same view id, so the last setText or
         * setOnClickListener call for an id decides its text.
         */
        private final android.util.SparseArray<CharSequence> texts = new android.util.SparseArray<>();
        private final android.util.SparseArray<View.OnClickListener> listeners = new android.util.SparseArray<>();

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setLayout(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setText(int viewId, String text) {
            texts.put(viewId, text);
            return this;
        }

        /**
         * Stores a label and a handler under the same id, so a button gets both from one call; a
         * later setText on that id replaces only the label.
         */
        public Builder setOnClickListener(int viewId, String text, View.OnClickListener listener) {
            texts.put(viewId, text);
            listeners.put(viewId, listener);
            return this;
        }

        public SettingApi create() {
            SettingApi dialog = new SettingApi(mContext);
            // With a null root, the layout_ attributes of the layout's top view are not applied
            // when inflating.
            View view = LayoutInflater.from(mContext).inflate(layoutId, null);
            for (int i = 0; i < texts.size(); i++) {
                View target = view.findViewById(texts.keyAt(i));
                // Ids missing from the layout, or found on views that are not TextViews, are
                // skipped without error; a Button is a TextView, so it takes its label here.
                if (target instanceof TextView) {
                    ((TextView) target).setText(texts.valueAt(i));
                }
            }
            for (int i = 0; i < listeners.size(); i++) {
                View target = view.findViewById(listeners.keyAt(i));
                // Listeners go on any view type found, unlike texts, which need a TextView.
                if (target != null) {
                    target.setOnClickListener(listeners.valueAt(i));
                }
            }
            dialog.setContentView(view);
            // Defaults to true unless the Builder was told otherwise.
            dialog.setCancelable(cancelable);
            return dialog;
        }
    }
}
