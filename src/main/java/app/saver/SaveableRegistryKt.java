package app.saver;

import Y.a0_2;
import Y.t;

import h8.a_2;
import h8.l_2;

import i8.s_2;

import java.util.Map;

public abstract class SaveableRegistryKt {
    /**
     * NullRegistryFactory always returns null, so readers must handle a missing registry.
     */
    public static final a0_2 LocalRegistry = t.c((a_2)NullRegistryFactory.INSTANCE);

    public static final SavedValuesProvider createRegistry(Map map, l_2 canBeSaved) {
        s_2.f(canBeSaved, "canBeSaved");
        return (SavedValuesProvider)new SaveableRegistry(map, canBeSaved);
    }

    public static final a0_2 getLocalRegistry() {
        return LocalRegistry;
    }

    /**
     * Zero-argument function whose result is always null.
     */
    public static final class NullRegistryFactory extends i8.t implements a_2 {
        public static final NullRegistryFactory INSTANCE = new NullRegistryFactory();

        public NullRegistryFactory() {
            super(0);
        }

        @Override
        public final SavedValuesProvider invoke() {
            return null;
        }
    }

}
