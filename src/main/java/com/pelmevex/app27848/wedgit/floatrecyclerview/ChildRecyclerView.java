/*
 * A RecyclerView subclass with no added behaviour. Its three constructors pass straight through,
 * so it acts exactly like RecyclerView and can be named in layouts.
 */
package com.pelmevex.app27848.wedgit.floatrecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * List of a channel column placed inside a parent list.
 */
public class ChildRecyclerView extends RecyclerView {

    public ChildRecyclerView(Context context) {
        super(context);
    }

    public ChildRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChildRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
