/*
 * Declares the call that injects a BaseBottomSheetFragment; BaseBottomSheetFragment2 invokes it on
 * attach.
 */
package app.di;

public interface Injector {
    void inject(BaseBottomSheetFragment baseBottomSheetFragment);
}
