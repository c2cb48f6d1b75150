/*
 * LinearLayoutManager that catches IndexOutOfBoundsException during child layout, so that a layout
 * pass which throws is logged through MyLog and abandoned instead of crashing the app. The three
 * constructors match LinearLayoutManager's and keep the context only for the log tag.
 */
package com.garvira.ecdict.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LinearLayoutManagerWrapper extends LinearLayoutManager {
    public Context mContext;

    public LinearLayoutManagerWrapper(Context context) {
        super(context);
        mContext=context;
    }

    public LinearLayoutManagerWrapper(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        mContext=context;
    }

    public LinearLayoutManagerWrapper(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext=context;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // Any IndexOutOfBoundsException from the superclass ends this pass; other exception
            // types still propagate.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            MyLog.d(mContext.getPackageName(), "[异常]llm");
        }
    }

}
