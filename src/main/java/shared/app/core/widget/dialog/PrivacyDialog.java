/*
 * The layout is set in the constructor, so the click handlers can be bound at once. show stores
 * the action, and each agree tap reads it, so a later show replaces the action.
 */
package shared.app.core.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app27848.R;

import common.app.core.util.AgreementOpener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Asks the user to accept the privacy policy and service agreement; "agree" runs the given action. */
public class PrivacyDialog extends Dialog {
    private Function0<Unit> onAgree;

    public PrivacyDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_privacy);
        findViewById(R.id.tv_privacy).setOnClickListener(v -> AgreementOpener.openPrivacy(getContext()));
        findViewById(R.id.tv_service).setOnClickListener(v -> AgreementOpener.openService(getContext()));
        // Disagreeing only dismisses: the action is not run and no other callback is made.
        findViewById(R.id.btn_disagree).setOnClickListener(v -> dismiss());
        findViewById(R.id.btn_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the dialog is closed even if the action throws.
                dismiss();
                if (onAgree != null) {
                    onAgree.invoke();
                }
            }
        });
    }

    /**
     * The content text is set again on every show.
     */
    public void show(Function0<Unit> onAgree) {
        this.onAgree = onAgree;
        ((TextView) findViewById(R.id.tv_content)).setText(R.string.privacy_dialog_content);
        show();
    }
}
