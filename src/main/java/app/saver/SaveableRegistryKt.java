/*
 * createRegistry builds a SaveableRegistry and exposes it only as a SavedValuesProvider.
 * LocalRegistry is built once from NullRegistryFactory, whose invoke returns null instead of a
 * registry.
 */
package app.saver;

import Y.a0_2;
import Y.t;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public abstract class SaveableRegistryKt {
    /**
     * Built once when the class loads; NullRegistryFactory.INSTANCE is the only argument given.
     */
    public static final a0_2 LocalRegistry = t.c((Function0)NullRegistryFactory.INSTANCE);

    public static final SavedValuesProvider createRegistry(Map map, Function1 canBeSaved) {
        Intrinsics.checkNotNullParameter(canBeSaved, "canBeSaved");
        return (SavedValuesProvider)new SaveableRegistry(map, canBeSaved);
    }

    public static final a0_2 getLocalRegistry() {
        return LocalRegistry;
    }

    public static final class NullRegistryFactory extends kotlin.jvm.internal.Lambda implements Function0 {
        public static final NullRegistryFactory INSTANCE = new NullRegistryFactory();

        public NullRegistryFactory() {
            super(0);
        }

        /**
         * Always returns null, not a registry.
         */
        @Override
        public final SavedValuesProvider invoke() {
            return null;
        }
    }

}
