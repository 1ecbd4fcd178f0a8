package work.constraints;

import android.content.Context;

import g1.j_2;

import work.constraints.c_2;

import m1.e_2;
import m1.f_2;
import m1.g_2;
import m1.h_2;

import p1.o_2;

/**
 * Checks work spec ids against a fixed set of seven controllers. Every read and change of
 * controller state happens while holding lock.
 */
public class WorkConstraintsTracker implements m1.c_2.a_2 {

    public static final String TAG = j_2.e("WorkConstraintsTracker");

    public final c_2 listener;

    public final m1.c_2<?>[] controllers;
    public final Object lock;

    /**
     * Creates a new work constraints tracker with task executor and the tracking listener.
     *
     * @param context            The context whose application context is used
     * @param taskExecutor       The task executor
     * @param listener           The tracking listener
     */
    public WorkConstraintsTracker(Context context, s1.a_2 taskExecutor,
                                  c_2 listener) {
        // Only the application context reaches the controllers, so the caller's context is not
        // kept.
        Context appContext = context.getApplicationContext();
        this.listener = listener;
        this.controllers = new m1.c_2<?>[] {
                new m1.a_2(appContext, taskExecutor),
                new m1.b_2(appContext, taskExecutor),
                new h_2(appContext, taskExecutor),
                new m1.d_2(appContext, taskExecutor),
                new g_2(appContext, taskExecutor),
                new f_2(appContext, taskExecutor),
                new e_2(appContext, taskExecutor)
        };

        this.lock = new Object();
    }

    /**
     * @param workSpecId {@code WorkSpec} id to care about.
     * @return {@code true} if all the constraints are met for the given {@code WorkSpec} id.
     */
    public boolean areAllConstraintsMet(String workSpecId) {
        synchronized (lock) {
            for (m1.c_2 controller : controllers) {
                Object currentValue = controller.b;
                // A controller blocks the work only when it has a value, c() accepts that value,
                // and it tracks this id. A null value never blocks. With no blocking controller
                // the result is true.
                if (currentValue != null && controller.c(currentValue) && controller.a.contains(workSpecId)) {
                    j_2.c().a(TAG, String.format("Work %s constrained by %s", workSpecId,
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
    public void replaceWorkSpecs(Iterable<o_2> workSpecs) {
        // The steps run in order: detach this tracker from every controller and notify it with
        // null, load the new specs, then reattach and notify with the current value b. Each
        // controller therefore ends up registered with its new ids.
        synchronized (lock) {
            for (m1.c_2 controller : controllers) {
                if (controller.d != null) {
                    controller.d = null;
                    controller.e(null, controller.b);
                }
            }
            for (m1.c_2<?> controller : controllers) {
                controller.d(workSpecs);
            }
            for (m1.c_2 controller : controllers) {
                if (controller.d != this) {
                    controller.d = this;
                    controller.e(this, controller.b);
                }
            }
        }
    }

    /**
     * Resets all the controllers.
     */
    public void reset() {
        synchronized (lock) {
            for (m1.c_2 controller : controllers) {
                // Only controllers that track ids are cleared and reported through c.b. Empty ones
                // are left untouched.
                if (!controller.a.isEmpty()) {
                    controller.a.clear();
                    controller.c.b(controller);
                }
            }
        }
    }
}
