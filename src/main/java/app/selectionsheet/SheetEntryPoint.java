package app.selectionsheet;

public interface SheetEntryPoint {
    /**
     * HiltSheetBase.inject calls this at most once per fragment, guarded by its injected flag.
     */
    void inject(SelectionSheetFragment fragment);
}
