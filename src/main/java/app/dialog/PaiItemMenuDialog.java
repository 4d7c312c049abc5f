/*
 * Bottom sheet offering actions on a post: manage, copy, blacklist, delete, report and cancel. The
 * constructor inflates and places the sheet and routes every row's click to this dialog.
 * setOptions hides the rows that don't fit the viewer and stores the listener. onClick maps the
 * tapped row's id to a listener callback, and cancel closes the sheet.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.pelmevex.app27848.R;
import com.wangjing.utilslibrary.DensityUtils;

/**
 * 拍吧条目操作对话框
 */

public class PaiItemMenuDialog extends Dialog implements View.OnClickListener {

    /**
     * Inflated layout root; every row is looked up under it.
     */
    private LinearLayout rootView;

    /**
     * 管理帖子
     */
    private LinearLayout managerItem;

    /**
     * 复制帖子内容
     */
    private LinearLayout copyItem;

    /**
     * 拉黑对方
     */
    private LinearLayout blacklistItem;

    /**
     * 删除内容
     */
    private LinearLayout deleteItem;

    /**
     * 举报
     */
    private LinearLayout reportItem;

    /**
     * 取消操作
     */
    private LinearLayout cancelItem;

    /**
     * 点击监听
     */
    public PaiItemMenuListener listener;

    private Context context;

    public PaiItemMenuDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;

        rootView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_pai_item, null);
        setContentView(rootView);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.qf_anim_bottom);
        // Screen-wide, enters from the bottom with the qf_anim_bottom style, and closes on outside
        // taps.
        window.setLayout(DensityUtils.getScreenWidth(context), WindowManager.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
        initViews();
    }

    private void initViews() {
        managerItem = rootView.findViewById(R.id.pai_item_manager);
        copyItem = rootView.findViewById(R.id.pai_item_copy);
        blacklistItem = rootView.findViewById(R.id.pai_item_blacklist);
        deleteItem = rootView.findViewById(R.id.pai_item_delete);
        reportItem = rootView.findViewById(R.id.pai_item_report);
        cancelItem = rootView.findViewById(R.id.pai_item_cancel);

        // All six rows share one handler, onClick, which tells them apart by view id.
        managerItem.setOnClickListener(this);
        copyItem.setOnClickListener(this);
        blacklistItem.setOnClickListener(this);
        deleteItem.setOnClickListener(this);
        reportItem.setOnClickListener(this);
        cancelItem.setOnClickListener(this);
    }

    /**
     * 根据点击内容进行相关操作展示
     */
    public void setOptions(boolean isMine, boolean isAdmin, PaiItemMenuListener listener) {
        // On the viewer's own post, blacklist and report are hidden; on someone else's, delete is
        // hidden. With isMine true and isAdmin false, only copy, delete and cancel remain.
        if (isMine) {
            blacklistItem.setVisibility(View.GONE);
            reportItem.setVisibility(View.GONE);
        } else {
            deleteItem.setVisibility(View.GONE);
        }
        // Manage shows only for admins. This method only hides rows, so a row hidden by one call
        // stays hidden if setOptions is called again with other flags.
        if (!isAdmin) {
            managerItem.setVisibility(View.GONE);
        }
        this.listener = listener;
    }

    public void reset() {

    }

    @Override
    public void onClick(View v) {
        // Action rows call the listener and leave the sheet open, so closing it after an action is
        // up to the listener; only cancel dismisses here. With a null listener, action taps do
        // nothing.
        switch (v.getId()) {
            case R.id.pai_item_blacklist:
                if (listener != null) {
                    listener.onBlacklist();
                }
                break;
            case R.id.pai_item_cancel:
                dismiss();
                break;
            case R.id.pai_item_copy:
                if (listener != null) {
                    listener.onCopy();
                }
                break;
            case R.id.pai_item_delete:
                if (listener != null) {
                    listener.onDelete();
                }
                break;
            case R.id.pai_item_manager:
                if (listener != null) {
                    listener.onManage();
                }
                break;
            case R.id.pai_item_report:
                if (listener != null) {
                    listener.onReport();
                }
                break;
        }
    }

    /**
     * Callbacks for the five action rows; cancel has none.
     */
    public interface PaiItemMenuListener {
        /**
         * 表示选择了复制内容
         */
        void onCopy();

        /**
         * 表示选择了删除内容
         */
        void onDelete();

        /**
         * 表示选择了管理内容
         */
        void onManage();

        /**
         * 表示选择了拉黑对方
         */
        void onBlacklist();

        /**
         * 表示选择了举报
         */
        void onReport();
    }
}
