package app.di;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Implements ApplicationInjector, so MainApplication's fields are injected through this type.
 */
public abstract class ServiceEntryPoint implements ApplicationInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, x7.b_2.b_3, x7.h_2.a_2, GeneratedComponent {}
