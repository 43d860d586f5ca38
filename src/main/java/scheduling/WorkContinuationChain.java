/*
 * Node in a graph of work groups: each holds its work items, an optional name and policy, and
 * optional parent nodes. The constructor derives the node's own ids from its items and the
 * accumulated ids of all its ancestors. hasCircularDependency walks the parents depth-first,
 * tracking ids on the current path. a() passes the node to a StartWorkRunnable on the manager's
 * task executor unless the enqueued flag is set.
 */
package scheduling;

import android.text.TextUtils;

import utils.StartWorkRunnable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * An internal dependency graph.
 */
public class WorkContinuationChain extends androidx.work.u_2 {
    public static final String TAG = androidx.work.l_2.i("WorkContinuationImpl");
    public boolean mEnqueued;
    public androidx.work.o_2 mOperation;
    public final WorkManagerImpl mWorkManagerImpl;
    public final String mName;
    public final androidx.work.f_2 mExistingWorkPolicy;
    public final List<? extends androidx.work.x_2> mWork;
    /**
     * Null when the node has no parents; every reader checks for null before iterating.
     */
    public final List<WorkContinuationChain> mParents;
    public final List<String> mIds;
    /**
     * Ancestor ids come first, then the node's own. Parent lists are copied whole, so a shared
     * ancestor repeats: parents [r,p1] and [r,p2] give a child with own id c the list
     * [r,p1,r,p2,c].
     */
    public final List<String> mAllIds;

    public WorkContinuationChain(WorkManagerImpl workManagerImpl,
                                 List<? extends androidx.work.x_2> work) {
        // Defaults to no name, the KEEP policy and no parents.
        this(workManagerImpl, null, androidx.work.f_2.KEEP, work, null);
    }

    /**
     * Walks the parents depth-first and reports whether any id already seen on the way
     * is also a prerequisite of the current continuation.
     */
    public static boolean containsCycle(WorkContinuationChain continuation,
                                        Set<String> visitedIds) {
        // visitedIds holds the ids on the path from the starting node down to this one.
        visitedIds.addAll(continuation.getIds());
        Set<String> prerequisiteIds = getPrerequisiteIds(continuation);
        // Any overlap with a direct parent's ids is a loop. For example, a node with ids {x} whose
        // parent also holds x returns true here.
        for (String id : visitedIds) {
            if (prerequisiteIds.contains(id)) {
                return true;
            }
        }
        List<WorkContinuationChain> parents = continuation.getParents();
        if (parents != null && !parents.isEmpty()) {
            for (WorkContinuationChain parent : parents) {
                if (containsCycle(parent, visitedIds)) {
                    return true;
                }
            }
        }
        // Removing this node's ids before returning keeps sibling branches from seeing ids that
        // are not on their own path. The early true returns skip this, but the set is thrown away
        // at that point anyway.
        visitedIds.removeAll(continuation.getIds());
        return false;
    }

    /**
     * @return The ids of the work in all direct parents of the given continuation.
     */
    public static Set<String> getPrerequisiteIds(WorkContinuationChain continuation) {
        // Only direct parents are collected; deeper ancestors are checked as the recursion reaches
        // them.
        Set<String> ids = new HashSet<>();
        List<WorkContinuationChain> parents = continuation.getParents();
        if (parents != null && !parents.isEmpty()) {
            for (WorkContinuationChain parent : parents) {
                ids.addAll(parent.getIds());
            }
        }
        return ids;
    }

    /**
     * a() reads the enqueued flag but never sets it; only markEnqueued does.
     */
    @Override
    public androidx.work.o_2 a() {
        // Only enqueue if not already enqueued.
        if (!mEnqueued) {
            StartWorkRunnable runnable = new StartWorkRunnable(this);
            mWorkManagerImpl.getWorkTaskExecutor().executeOnTaskThread(runnable);
            // The operation is kept so that calls made after the node is flagged enqueued return
            // the same object.
            mOperation = runnable.getOperation();
        } else {
            androidx.work.l_2.e().k(TAG,
                    "Already enqueued work ids ("
                            + TextUtils.join(", ", mIds)
                            + ")");
        }
        // If markEnqueued ran before any a() call, this returns null.
        return mOperation;
    }

    public androidx.work.f_2 getExistingWorkPolicy() {
        return mExistingWorkPolicy;
    }

    public List<String> getIds() {
        return mIds;
    }

    public String getName() {
        return mName;
    }

    public List<WorkContinuationChain> getParents() {
        return mParents;
    }

    public List<? extends androidx.work.x_2> getWork() {
        return mWork;
    }

    public WorkManagerImpl getWorkManagerImpl() {
        return mWorkManagerImpl;
    }

    /**
     * @return {@code true} if there is a loop in the graph
     */
    public boolean hasCircularDependency() {
        // A fresh set is used on every call, so separate checks never share path state.
        return containsCycle(this, new HashSet<>());
    }

    /**
     * @return {@code true} if this {@link WorkContinuationChain} is enqueued.
     */
    public boolean isEnqueued() {
        return mEnqueued;
    }

    /**
     * Marks this continuation as enqueued.
     */
    public void markEnqueued() {
        mEnqueued = true;
    }

    public WorkContinuationChain(WorkManagerImpl workManagerImpl,
                                 String name,
                                 androidx.work.f_2 existingWorkPolicy,
                                 List<? extends androidx.work.x_2> work) {
        this(workManagerImpl, name, existingWorkPolicy, work, null);
    }

    public WorkContinuationChain(WorkManagerImpl workManagerImpl,
                                 String name,
                                 androidx.work.f_2 existingWorkPolicy,
                                 List<? extends androidx.work.x_2> work,
                                 List<WorkContinuationChain> parents) {
        mWorkManagerImpl = workManagerImpl;
        mName = name;
        mExistingWorkPolicy = existingWorkPolicy;
        mWork = work;
        mParents = parents;
        // mIds is sized to the work list, since it gets exactly one id per item, in work order.
        mIds = new ArrayList<>(work.size());
        mAllIds = new ArrayList<>();
        if (parents != null) {
            for (WorkContinuationChain parent : parents) {
                mAllIds.addAll(parent.mAllIds);
            }
        }
        for (int i = 0; i < work.size(); i++) {
            // The id of each item comes from its b() value and is added to both lists.
            String id = work.get(i).b();
            mIds.add(id);
            mAllIds.add(id);
        }
    }
}
