/*
 * Injection entry point that LockServiceBase.injectOnce casts the generated component to.
 */
package app.lockscreen;

import com.base.architecture.io.app_lock_module.service.LockService;

public interface LockServiceInjector {
    void inject(LockService service);
}
