/*
 * Collects values for saving: restored values given at construction are merged with values read
 * from provider lists stored per key in callbacks. saveAll runs every provider and checks each
 * non-null result with the canBeSaved predicate; a value that fails the check throws. The result
 * is a fresh map, and the registry's own maps are not changed.
 */
package app.saver;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SaveableRegistry
implements SavedValuesProvider {
    public final Function1 canBeSaved;
    public final Map values;
    public final Map callbacks;

    public SaveableRegistry(Map map, Function1 canBeSaved) {
        Intrinsics.checkNotNullParameter(canBeSaved, "canBeSaved");
        this.canBeSaved = canBeSaved;
        // A non-null map is copied into a mutable map, while null gives an empty LinkedHashMap;
        // later edits to the caller's map do not reach this registry.
        this.values = map == null || (map = MapsKt.toMutableMap(map)) == null ? new LinkedHashMap() : map;
        this.callbacks = new LinkedHashMap();
    }

    public boolean canSave(Object value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return (Boolean)this.canBeSaved.invoke(value);
    }

    @Override
    public Map saveAll() {
        // Starting from a copy of the restored values means keys with no providers pass through
        // unchanged, and keys with providers overwrite them.
        Map map = MapsKt.toMutableMap(this.values);
        for (Map.Entry entry : (Set<Map.Entry>) this.callbacks.entrySet()) {
            String key = (String) entry.getKey();
            List valueProviders = (List) entry.getValue();
            // A single provider is stored as a one-element list of its value.
            if (valueProviders.size() == 1) {
                Object value = ((Function0) valueProviders.get(0)).invoke();
                // A single provider returning null writes nothing, so any restored value under
                // that key stays in the result.
                if (value != null) {
                    if (!this.canSave(value)) {
                        throw new IllegalStateException("Check failed.");
                    }
                    map.put(key, CollectionsKt.listOf(value));
                }
                continue;
            }
            int size = valueProviders.size();
            ArrayList savedValues = new ArrayList(size);
            for (int i = 0; i < size; i++) {
                Object value = ((Function0) valueProviders.get(i)).invoke();
                // With several providers, null results are kept in their slots, so for example
                // providers giving "a", null and "c" save [a, null, c]; any non-null value that
                // fails canSave throws IllegalStateException.
                if (value != null && !this.canSave(value)) {
                    throw new IllegalStateException("Check failed.");
                }
                savedValues.add(value);
            }
            map.put(key, savedValues);
        }
        return map;
    }
}
