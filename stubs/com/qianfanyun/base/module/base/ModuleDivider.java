// Stand-in for com.qianfanyun.base.module.base.ModuleDivider (maker's module library), written from its callers:
// the item decoration of a module list; it draws no dividers.
package com.qianfanyun.base.module.base;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app27848.base.module.QfModuleAdapter;

import java.util.List;

public class ModuleDivider extends RecyclerView.ItemDecoration {
    private Context mContext;
    private List<QfModuleAdapter> adapters;

    public ModuleDivider(Context context, List<QfModuleAdapter> adapters) {
        this.mContext = context;
        this.adapters = adapters;
    }
}
