/*
 * Module adapter for the top of the dating page that adds an announcement block for feed items of
 * type 2108. buildExtraAdapters parses that item into a DatingAnnouncementEntity and adds a notice
 * adapter, but only while the stored "show_meet_notice" flag is true. removeNoticeAdapter removes
 * the first notice adapter found and refreshes the layout.
 */
package com.pelmevex.app27848.fragment.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app27848.entity.home.DatingAnnouncementEntity;
import com.pelmevex.app27848.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app27848.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app27848.base.module.QfModuleAdapter;
import common.kit.util.store.KeyValueStore;

import java.util.List;

public class JiaoyouFragmentTopAdapter extends BaseQfDelegateAdapter {
    public JiaoyouFragmentTopAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager) {
        super(context, pool, layoutManager);
    }

    @Override
    public void buildExtraAdapters(List<QfModuleAdapter> adapters, ModuleItemEntity item) {
        // The flag is read each time adapters are built; if it was never stored, it defaults to
        // true and the notice is shown.
        if (KeyValueStore.getInstance().getBoolean("show_meet_notice", true)) {
            // 2108: dating announcement module
            if (item.getType() == 2108) {
                DatingAnnouncementEntity announcementEntity = BaseQfDelegateAdapter.parseEntity(item.getData(), DatingAnnouncementEntity.class);
                if (announcementEntity != null) {
                    // A null parse result adds nothing, so a malformed 2108 item is simply
                    // skipped.
                    adapters.add(new JiaoyouFragmentNoticeAdapter(context, announcementEntity));
                }
            }
        }
    }

    public void removeNoticeAdapter() {
        List<JiaoyouFragmentNoticeAdapter> noticeAdapters = findAdaptersOf(JiaoyouFragmentNoticeAdapter.class);
        if (noticeAdapters != null) {
            if (noticeAdapters.size() > 0) {
                // Only the first notice adapter is removed, and update() then applies the change
                // to the list.
                QfModuleAdapter adapter = noticeAdapters.get(0);
                getModuleAdapters().remove(adapter);
                update();
            }
        }
    }
}
