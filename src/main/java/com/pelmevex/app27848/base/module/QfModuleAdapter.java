package com.pelmevex.app27848.base.module;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;

/**
 * One module of a vlayout feed: holds its data (getModuleData()) and binds it in onBindModuleViewHolder().
 */
public abstract class QfModuleAdapter<T, VH extends RecyclerView.ViewHolder> extends DelegateAdapter.Adapter<VH> {

    private int line;
    private int moduleIndex;

    public abstract T getModuleData();

    /**
     * @param position position inside this module
     * @param offset   position in the whole list
     */
    public abstract void onBindModuleViewHolder(@NonNull VH holder, int position, int offset);

    @Override
    public final void onBindViewHolder(@NonNull VH holder, int position) {
        // DelegateAdapter binds through onBindViewHolderWithOffset, which knows the list position.
    }

    @Override
    protected void onBindViewHolderWithOffset(VH holder, int position, int offsetTotal) {
        onBindModuleViewHolder(holder, position, offsetTotal);
    }

    public QfModuleAdapter setLine(int line) {
        this.line = line;
        return this;
    }

    public int getLine() {
        return line;
    }

    /** This module's index among its delegate adapter's modules. */
    public int getModuleIndex() {
        return moduleIndex;
    }

    public void setModuleIndex(int moduleIndex) {
        this.moduleIndex = moduleIndex;
    }
}
