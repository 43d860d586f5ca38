package com.base.architecture.io.utilities;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.i_2;

public class PreLoadingLinearLayoutManager extends LinearLayoutManager {
    public int preloadCount;
    public i_2 prefetchHelper;


    @Override
    public void H2(final int state) {
        // Clearing the helper makes t2 rebuild it from the current u2().
        super.H2(state);
        this.prefetchHelper = null;
    }

    @Override
    public int t2(final RecyclerView.z_2 state) {
        if (this.prefetchHelper == null) {
            this.prefetchHelper = i_2.b(this, this.u2());
        }

        // The result scales linearly with preloadCount, so 0 gives 0.
        return this.prefetchHelper.n() * this.preloadCount;
    }

    protected PreLoadingLinearLayoutManager() {
        super(null);
    }
}
