package app.di;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Declares nothing itself; every method comes from the implemented interfaces.
 */
public abstract class WorkerEntryPoint implements ActivityRetainedComponent, x7.a_2.a_3, x7.b_2.d_2, GeneratedComponent {}
