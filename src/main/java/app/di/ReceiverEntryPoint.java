package app.di;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Declares nothing itself; every method comes from the implemented interfaces.
 */
public abstract class ReceiverEntryPoint implements ViewModelComponent, w7.c_2.c_3, GeneratedComponent {}
