/*
 * Assigns a given AppLockViewModel to a SelectionSheetFragment's dataLayer field, which
 * getDataLayer then returns.
 */
package app.selectionsheet;

import app.lock.dao.AppLockViewModel;

public abstract class SelectionSheetInjector {

    public static void injectDataLayer(SelectionSheetFragment fragment, AppLockViewModel viewModel) {
        fragment.dataLayer = viewModel;
    }

}
