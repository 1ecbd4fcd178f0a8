package androidx.work.impl.foreground;

import androidx.work.impl.model.WorkSpec;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import work.constraints.WorkConstraintsTracker;

/**
 * The foreground dispatcher's state that ForegroundUpdater changes: the work specs by id, the set
 * of tracked work specs, and the constraints tracker that is handed that set, all guarded by
 * mLock.
 */
public class ForegroundDispatcher {
    public final Object mLock = new Object();
    public final Map<String, WorkSpec> mWorkSpecById = new HashMap<>();
    public final Set<WorkSpec> mTrackedWorkSpecs = new HashSet<>();
    public final WorkConstraintsTracker mConstraintsTracker;

    public ForegroundDispatcher(WorkConstraintsTracker tracker) {
        mConstraintsTracker = tracker;
    }
}
