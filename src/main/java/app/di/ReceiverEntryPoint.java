package app.di;

/**
 * Declares nothing itself; every method comes from the implemented interfaces.
 */
public abstract class ReceiverEntryPoint implements s7.e_2, w7.c_2.c_3, z7.a_2 {}
