package androidx.work.impl.foreground;

import androidx.work.impl.model.WorkSpec;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import work.constraints.WorkConstraintsTracker;

/**
 * The foreground dispatcher's state that ForegroundUpdater changes: the work specs by id, the set
 * of tracked work specs, and the constraints tracker that is handed that set, all guarded by d.
 */
public class a_2 {
    public final Object d = new Object();
    public final Map<String, WorkSpec> g = new HashMap<>();
    public final Set<WorkSpec> h = new HashSet<>();
    public final WorkConstraintsTracker i;

    public a_2(WorkConstraintsTracker tracker) {
        i = tracker;
    }
}
