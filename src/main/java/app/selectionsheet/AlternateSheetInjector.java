/*
 * Assigns a given AppLockViewModel to an AlternateSelectionSheetFragment's dataLayer field, which
 * getDataLayer then returns.
 */
package app.selectionsheet;

import app.lock.dao.AppLockViewModel;

public abstract class AlternateSheetInjector {

    public static void injectDataLayer(AlternateSelectionSheetFragment fragment, AppLockViewModel viewModel) {
        fragment.dataLayer = viewModel;
    }

}
