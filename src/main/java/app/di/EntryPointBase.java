/*
 * Service-level Hilt component type that also carries the lock service's injection interface.
 */
package app.di;

import app.lockscreen.LockServiceInjector;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class EntryPointBase implements LockServiceInjector, ServiceComponent, GeneratedComponent {}
