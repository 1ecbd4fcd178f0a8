package work.constraints;

import android.content.Context;

import androidx.work.Logger;

import androidx.work.impl.constraints.WorkConstraintsCallback;

import androidx.work.impl.constraints.controllers.BatteryChargingController;
import androidx.work.impl.constraints.controllers.BatteryNotLowController;
import androidx.work.impl.constraints.controllers.ConstraintController;
import androidx.work.impl.constraints.controllers.NetworkConnectedController;
import androidx.work.impl.constraints.controllers.NetworkMeteredController;
import androidx.work.impl.constraints.controllers.NetworkNotRoamingController;
import androidx.work.impl.constraints.controllers.NetworkUnmeteredController;
import androidx.work.impl.constraints.controllers.StorageNotLowController;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks work spec ids against a fixed set of seven controllers. Every read and change of
 * controller state happens while holding lock.
 */
public class WorkConstraintsTracker implements ConstraintController.OnConstraintUpdatedCallback {

    public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");

    public final WorkConstraintsCallback listener;

    public final ConstraintController<?>[] controllers;
    public final Object lock;

    /**
     * Creates a new work constraints tracker with task executor and the tracking listener.
     *
     * @param context            The context whose application context is used
     * @param taskExecutor       The task executor
     * @param listener           The tracking listener
     */
    public WorkConstraintsTracker(Context context, TaskExecutor taskExecutor,
                                  WorkConstraintsCallback listener) {
        // Only the application context reaches the controllers, so the caller's context is not
        // kept.
        Context appContext = context.getApplicationContext();
        this.listener = listener;
        this.controllers = new ConstraintController<?>[] {
                new BatteryChargingController(appContext, taskExecutor),
                new BatteryNotLowController(appContext, taskExecutor),
                new StorageNotLowController(appContext, taskExecutor),
                new NetworkConnectedController(appContext, taskExecutor),
                new NetworkUnmeteredController(appContext, taskExecutor),
                new NetworkNotRoamingController(appContext, taskExecutor),
                new NetworkMeteredController(appContext, taskExecutor)
        };

        this.lock = new Object();
    }

    /**
     * @param workSpecId {@code WorkSpec} id to care about.
     * @return {@code true} if all the constraints are met for the given {@code WorkSpec} id.
     */
    public boolean areAllConstraintsMet(String workSpecId) {
        synchronized (lock) {
            for (ConstraintController<?> controller : controllers) {
                // A controller blocks the work only when it has a value, that value is
                // constrained, and it tracks this id. A null value never blocks. With no blocking
                // controller the result is true.
                if (controller.isWorkSpecConstrained(workSpecId)) {
                    Logger.get().debug(TAG, String.format("Work %s constrained by %s", workSpecId,
                            controller.getClass().getSimpleName()));
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Replaces the set of constraint-tracked {@code WorkSpec} ids with a new set.
     *
     * @param workSpecs The {@link Iterable} of {@code WorkSpec}s to reset the tracker for
     */
    public void replaceWorkSpecs(Iterable<WorkSpec> workSpecs) {
        // The steps run in order: detach this tracker from every controller, load the new specs,
        // then reattach it, which reports the current value to it. Each controller therefore ends
        // up registered with its new ids.
        synchronized (lock) {
            for (ConstraintController<?> controller : controllers) {
                controller.setCallback(null);
            }
            for (ConstraintController<?> controller : controllers) {
                controller.replace(workSpecs);
            }
            for (ConstraintController<?> controller : controllers) {
                controller.setCallback(this);
            }
        }
    }

    /**
     * Resets all the controllers.
     */
    public void reset() {
        synchronized (lock) {
            for (ConstraintController<?> controller : controllers) {
                // Only controllers that track ids are cleared and stop listening to their tracker.
                // Empty ones are left untouched.
                controller.reset();
            }
        }
    }

    /**
     * Tells the listener which of the given ids now have all their constraints met.
     */
    @Override
    public void onConstraintMet(List<String> workSpecIds) {
        synchronized (lock) {
            List<String> unconstrainedWorkSpecIds = new ArrayList<>();
            for (String workSpecId : workSpecIds) {
                if (areAllConstraintsMet(workSpecId)) {
                    unconstrainedWorkSpecIds.add(workSpecId);
                }
            }
            listener.onAllConstraintsMet(unconstrainedWorkSpecIds);
        }
    }

    /**
     * Tells the listener that the given ids no longer have all their constraints met.
     */
    @Override
    public void onConstraintNotMet(List<String> workSpecIds) {
        synchronized (lock) {
            listener.onAllConstraintsNotMet(workSpecIds);
        }
    }
}
