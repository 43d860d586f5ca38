/*
 * Immutable wrapper around a non-null WorkGenerationalId, created and stored by WorkIdRegistry.
 */
package scheduling;

import androidx.work.impl.model.WorkGenerationalId;
import kotlin.jvm.internal.Intrinsics;

public final class WorkIdHolder {
    public final WorkGenerationalId workGenerationalId;

    public WorkIdHolder(WorkGenerationalId workGenerationalId) {
        Intrinsics.checkNotNullParameter(workGenerationalId, "id");
        this.workGenerationalId = workGenerationalId;
    }

    public final WorkGenerationalId getWorkGenerationalId() {
        return workGenerationalId;
    }
}
