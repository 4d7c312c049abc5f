/*
 * Builds a bottom tab bar with home, forum and discovery tabs and shows one fragment at a time in
 * the content frame. addTab inflates a TextView into the bar and appends it and its fragment to
 * two parallel lists, so a tab's index in tabs is also its fragment's index. selectTab recolours
 * every tab and swaps in the fragment at that index; onCreate opens the first tab.
 */
package com.pelmevex.app27848;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.pelmevex.app27848.fragment.ForumFragment;
import com.pelmevex.app27848.fragment.HomeFragment;

import com.pelmevex.app27848.fragment.discover.DiscoveryFragment;
import com.qianfanyun.base.util.FontScaleUtil;

import java.util.ArrayList;
import java.util.List;

public class MainTabActivity extends AppCompatActivity {

    private LinearLayout mainTabBar;
    private View shadow;
    private final List<TextView> tabs = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * -1 matches no tab, so the first selectTab(0) is not skipped by the same-index check.
     */
    private int current = -1;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(FontScaleUtil.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_tab);
        mainTabBar = findViewById(R.id.main_tab_bar);
        shadow = findViewById(R.id.v_tab_shadow);
        addTab(getString(R.string.tab_home), new HomeFragment());
        addTab(getString(R.string.tab_forum), new ForumFragment());
        addTab(getString(R.string.tab_discovery), DiscoveryFragment.newInstance(null));
        selectTab(0);
    }

    private void addTab(String title, Fragment fragment) {
        // Read before the add, so the index equals the tab's position in both lists; the third tab
        // gets 2.
        final int index = tabs.size();
        TextView tab = (TextView) getLayoutInflater().inflate(R.layout.item_main_tab, mainTabBar, false);
        tab.setText(title);
        tab.setOnClickListener(v -> selectTab(index));
        mainTabBar.addView(tab);
        tabs.add(tab);
        fragments.add(fragment);
    }

    public void selectTab(int index) {
        // Tapping the tab that is already open does nothing, so its fragment is not replaced
        // again.
        if (index == current) {
            return;
        }
        current = index;
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setSelected(i == index);
            tabs.get(i).setTextColor(ContextCompat.getColor(this, i == index ? R.color.color_main : R.color.color_tab_normal));
        }
        Fragment fragment = fragments.get(index);
        if (fragment != null) {
            // The same fragment instance is reused each time its tab opens.
            // commitAllowingStateLoss lets the switch run even after state was saved, at the cost
            // of the switch being lost on restore.
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_main_content, fragment).commitAllowingStateLoss();
        }
    }

    public void showshawdon() {
        shadow.setVisibility(View.VISIBLE);
    }
}
