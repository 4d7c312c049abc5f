/*
 * Bottom-anchored, screen-wide dialog that lists recommended users through a PaiGreetAdpater. The
 * constructor inflates the layout, sets the window's gravity, animation and width, and wires the
 * list to an empty backing list. refreshAndShow then hands the adapter a type and new entries and
 * shows the dialog. Taps that reach the root view close it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app27848.entity.pai.PaiHiEntity;
import com.pelmevex.app27848.wedgit.adapter.PaiGreetAdpater;
import com.pelmevex.app27848.R;
import com.wangjing.utilslibrary.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐好友的对话框
 */

public class FriendRecommendDialog extends Dialog {

    /**
     * 推荐列表
     */
    private List<PaiHiEntity.PaiHiData> entries;

    /**
     * 推荐好友的适配器
     */
    private PaiGreetAdpater adapter;

    /**
     * 内容视图
     */
    private View contentView;

    /**
     * 推荐列表视图
     */
    private RecyclerView recyclerView;

    private Context context;

    /**
     * 根视图
     */
    private RelativeLayout rootView;

    /**
     * Passed unchanged to the adapter when it is built.
     */
    private String source;

    public FriendRecommendDialog(Context context, String source) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.source = source;

        contentView = LayoutInflater.from(context).inflate(com.pelmevex.app27848.R.layout.dialog_pai_friend_recommend, null);
        setContentView(contentView);
        Window window = getWindow();
        // Window setup comes after setContentView; the width is the screen width and the height
        // wraps the content.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.qf_anim_bottom);
        window.setLayout(DensityUtils.getScreenWidth(this.context), WindowManager.LayoutParams.WRAP_CONTENT);
        // The adapter gets an empty list first; real data arrives through refreshAndShow.
        entries = new ArrayList<>();
        initViews();
    }

    private void initViews() {
        adapter = new PaiGreetAdpater(context, entries, source);
        recyclerView = contentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Tells the RecyclerView that item changes do not alter its own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        rootView = contentView.findViewById(com.pelmevex.app27848.R.id.root_view);
        // Any tap that lands on the root view itself dismisses the dialog.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * 刷新并展示
     */
    public void refreshAndShow(int type, List<PaiHiEntity.PaiHiData> entries) {
        // Data goes to the adapter before show, so the list is already filled when the dialog
        // first appears.
        adapter.setData(type, entries);
        show();
    }
}
