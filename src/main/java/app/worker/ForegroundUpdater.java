package app.worker;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.ForegroundDispatcher;
import androidx.work.impl.model.WorkSpec;

/**
 * A {@link Runnable} that looks up a work spec and, when it has constraints,
 * starts tracking it in the foreground dispatcher.
 */

public class ForegroundUpdater implements Runnable {
    public final ForegroundDispatcher mProcessor;
    public final WorkDatabase mWorkDatabase;
    public final String mWorkSpecId;

    public ForegroundUpdater(
            ForegroundDispatcher processor,
            WorkDatabase workDatabase,
            String workSpecId) {
        mProcessor = processor;
        mWorkDatabase = workDatabase;
        mWorkSpecId = workSpecId;
    }

    @Override
    public void run() {
        // A missing spec, or one without constraints, returns at once and leaves the processor
        // untouched.
        WorkSpec workSpec = mWorkDatabase.workSpecDao()
                .getWorkSpec(mWorkSpecId);

        if (workSpec == null || !workSpec.hasConstraints()) {
            return;
        }

        // The put, add and replaceWorkSpecs call run together under the processor's mLock, so
        // other holders of that lock never see mWorkSpecById and mTrackedWorkSpecs out of step.
        synchronized (mProcessor.mLock) {
            mProcessor.mWorkSpecById.put(mWorkSpecId, workSpec);
            mProcessor.mTrackedWorkSpecs.add(workSpec);
            // Hand the updated set of tracked work specs to the constraints tracker.
            mProcessor.mConstraintsTracker.replaceWorkSpecs(mProcessor.mTrackedWorkSpecs);
        }
    }
}
