/*
 * Three screen checks that need no backend. The test screen's emoji panel must insert at the
 * cursor, and the vlayout screen must show an empty list with its layout manager and adapter. The
 * loading and one-button dialogs must show their texts and run the ok listener. Screens are
 * reached by building activities directly or from the intent a start call records.
 */
package com.pelmevex.app27848;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app27848.activity.TestActivity;
import com.pelmevex.app27848.activity.VLayoutDisplayActivity;
import com.pelmevex.app27848.activity.infoflowmodule.delegateadapter.InfoFlowDelegateAdapter;
import com.pelmevex.app27848.databinding.ProgressDialogBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dialog.LoadingDialog;
import app.dialog.OneButtonDialog;

@RunWith(RobolectricTestRunner.class)
public class DevScreensAndDialogsTest {

    @Test
    public void emojiPanelTypesIntoTheInput() {
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        // start only records an intent under Robolectric; the screen is then built from that
        // captured intent.
        TestActivity.start(context);
        Intent intent = shadowOf(context).getNextStartedActivity();
        TestActivity activity = Robolectric.buildActivity(TestActivity.class, intent).setup().get();
        EditText input = activity.findViewById(R.id.edittext);
        input.setText("好");
        // The cursor sits after the one existing character, so the emoji from the fifth panel
        // child is expected right after it.
        input.setSelection(1);
        ((ViewGroup) activity.findViewById(R.id.chat_expression)).getChildAt(4).performClick();
        assertEquals("好👍", input.getText().toString());
    }

    @Test
    public void vlayoutScreenShowsAnEmptyModuleList() {
        VLayoutDisplayActivity activity = Robolectric.buildActivity(VLayoutDisplayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VLayoutDisplayActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The list must use the vlayout manager and the info-flow delegate adapter.
        assertTrue(list.getLayoutManager() instanceof VirtualLayoutManager);
        assertTrue(list.getAdapter() instanceof InfoFlowDelegateAdapter);
        // no module is given to it: the footer is the only row
        assertEquals(1, list.getAdapter().getItemCount());
        // Exactly one item decoration is expected on the list.
        assertEquals(1, list.getItemDecorationCount());
    }

    @Test
    public void loadingAndOneButtonDialogsShowTheirTexts() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingDialog loading = new LoadingDialog(activity);
        loading.setMessage("正在加载中...");
        loading.enableDim();
        loading.show();
        TextView message = loading.findViewById(R.id.tv_load_dialog);
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals("正在加载中...", message.getText().toString());
        assertEquals(0f, loading.getWindow().getAttributes().dimAmount, 0f);
        // the layout also serves its view binding
        ProgressDialogBinding binding = ProgressDialogBinding.bind(loading.findViewById(R.id.root_layout));
        // Same instance: the binding must find, by its id, the very view the dialog shows.
        assertEquals(message, binding.tvLoadDialog);
        loading.dismiss();

        // A one-element array lets the lambda record the click, since captured locals must be
        // effectively final.
        final boolean[] clicked = {false};
        OneButtonDialog dialog = OneButtonDialog.create(activity).setContentText("匿名发帖不显示你的头像和昵称")
                .setOkText("知道了").setOkClickListener(v -> clicked[0] = true);
        dialog.show();
        assertEquals("匿名发帖不显示你的头像和昵称", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        TextView ok = dialog.findViewById(R.id.ok);
        assertEquals("知道了", ok.getText().toString());
        ok.performClick();
        assertTrue(clicked[0]);
        // The loading dialog dismissed earlier stays closed after the second dialog has been shown
        // and clicked.
        assertFalse(loading.isShowing());
    }
}
