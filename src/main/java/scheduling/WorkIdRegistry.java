/*
 * Maps WorkGenerationalId keys to WorkIdHolder values, handing out one holder per id. Every method
 * reads or writes holders only while holding lock, so getOrCreate's check-then-put runs as a
 * single step.
 */
package scheduling;

import kotlin.collections.CollectionsKt;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class WorkIdRegistry {
    public final Object lock = new Object();
    /**
     * LinkedHashMap keeps insertion order, so removeByWorkSpecId returns holders in the order they
     * were added.
     */
    public final Map<WorkGenerationalId, WorkIdHolder> holders = new LinkedHashMap<>();

    public final boolean contains(WorkGenerationalId id) {
        Intrinsics.checkNotNullParameter(id, "id");
        synchronized (lock) {
            return holders.containsKey(id);
        }
    }

    public final WorkIdHolder remove(WorkGenerationalId id) {
        Intrinsics.checkNotNullParameter(id, "id");
        synchronized (lock) {
            return holders.remove(id);
        }
    }

    public final List removeByWorkSpecId(String workSpecId) {
        Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
        synchronized (lock) {
            Map<WorkGenerationalId, WorkIdHolder> source = holders;
            // Matches are gathered first and removed afterwards, because removing from holders
            // while iterating its entry set would throw ConcurrentModificationException.
            Map<WorkGenerationalId, WorkIdHolder> matching = new LinkedHashMap<>();
            for (Map.Entry<WorkGenerationalId, WorkIdHolder> entry : source.entrySet()) {
                // Every key with this workSpecId matches, so two keys sharing a workSpecId but
                // differing otherwise are both removed.
                if (Intrinsics.areEqual(entry.getKey().getWorkSpecId(), workSpecId)) {
                    matching.put(entry.getKey(), entry.getValue());
                }
            }
            for (WorkGenerationalId id : matching.keySet()) {
                holders.remove(id);
            }
            // Returns an empty list when nothing matches.
            return CollectionsKt.toList(matching.values());
        }
    }

    public final WorkIdHolder getOrCreate(WorkGenerationalId id) {
        Intrinsics.checkNotNullParameter(id, "id");
        synchronized (lock) {
            WorkIdHolder obj = holders.get(id);
            // Equal ids get back the same holder, so repeated calls never replace an existing
            // entry.
            if (obj == null) {
                obj = new WorkIdHolder(id);
                holders.put(id, obj);
            }
            return obj;
        }
    }

    public final WorkIdHolder getOrCreateForSpec(WorkSpec spec) {
        Intrinsics.checkNotNullParameter(spec, "spec");
        return getOrCreate(WorkSpecKt.generationalId(spec));
    }
}
