package app.di;

import app.lockscreen.LockServiceInjector;

/**
 * Implements LockServiceInjector, so the lock service is injected through this type.
 */
public abstract class EntryPointBase implements LockServiceInjector, s7.d_2, z7.a_2 {}
