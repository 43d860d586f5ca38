package app.di;

/**
 * Implements ApplicationInjector, so MainApplication's fields are injected through this type.
 */
public abstract class ServiceEntryPoint implements ApplicationInjector, t7.a_2.a_3, x7.b_2.b_3, x7.h_2.a_2, z7.a_2 {}
