/*
 * Declares the Hilt injection call for AlternateSelectionSheetFragment.
 */
package app.selectionsheet;

public interface AlternateSheetEntryPoint {
    void inject(AlternateSelectionSheetFragment fragment);
}
