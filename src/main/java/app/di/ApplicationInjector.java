/*
 * Declares the single call through which a component fills in a MainApplication's dependencies.
 */
package app.di;

import com.base.architecture.io.baseclasses.MainApplication;

public interface ApplicationInjector {
    void inject(MainApplication mainApplication);
}
