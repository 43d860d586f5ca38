/*
 * Makes a LinearLayoutManager lay out extra space beyond the visible area, so items off screen are
 * prepared before scrolling reaches them.
 */
package com.base.architecture.io.utilities;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.OrientationHelper;

public class PreLoadingLinearLayoutManager extends LinearLayoutManager {
    public int preloadCount;
    public OrientationHelper prefetchHelper;


    @Override
    public void setOrientation(final int state) {
        // Clearing the helper makes getExtraLayoutSpace rebuild it from the current orientation.
        super.setOrientation(state);
        this.prefetchHelper = null;
    }

    @Override
    public int getExtraLayoutSpace(final RecyclerView.State state) {
        if (this.prefetchHelper == null) {
            this.prefetchHelper = OrientationHelper.createOrientationHelper(this, this.getOrientation());
        }

        // The extra space is the list's total space times preloadCount. 1000 px of space with
        // preloadCount 2 gives 2000 px, and the default of 0 adds none.
        return this.prefetchHelper.getTotalSpace() * this.preloadCount;
    }

    protected PreLoadingLinearLayoutManager() {
        super(null);
    }
}
