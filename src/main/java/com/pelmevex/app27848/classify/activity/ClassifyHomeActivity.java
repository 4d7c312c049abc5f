package com.pelmevex.app27848.classify.activity;

import android.os.Bundle;

import com.pelmevex.app27848.R;
import com.pelmevex.app27848.base.BaseActivity;
import com.pelmevex.app27848.classify.fragment.ClassifyHomeFragment;

import common.kit.util.store.KeyValueStore;

/**
 * Screen that hosts ClassifyHomeFragment in fl_content and resets the classify publish, browse and
 * share counters when it is destroyed.
 */
public class ClassifyHomeActivity extends BaseActivity {

    /**
     * 初始化界面
     *
     * @param savedInstanceState 初始化参数
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_classify_home);
        setSlideBack();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        ClassifyHomeFragment homeFragment = ClassifyHomeFragment.newInstance(bundle);
        // The only argument the fragment gets is "type" set to 2. A new fragment is added only
        // when there is no saved state; otherwise the restored fragment is kept.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, homeFragment).commit();
        }
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {

    }


    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        // super runs first. The resets below then run on every destroy of this activity.
        super.onDestroy();
        //清除 发帖 和 查看帖子 以及分享数据的修改
        KeyValueStore.getInstance().putFloat("classify_publish", 0.0F);
        KeyValueStore.getInstance().putFloat("classify_browse", 0.0F);
        KeyValueStore.getInstance().putFloat("classify_share", 0.0F);
    }
}
