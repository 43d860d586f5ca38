package com.base.architecture.io.utilities;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class WrapContentLinearLayoutManager extends LinearLayoutManager {
    public WrapContentLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void f1(RecyclerView.v_2 recycler, RecyclerView.z_2 state) {
        try {
            // An IndexOutOfBoundsException from super.f1 is swallowed here, so the call returns
            // normally and nothing is rethrown.
            super.f1(recycler, state);
        } catch (IndexOutOfBoundsException e) {
        }
    }
}
