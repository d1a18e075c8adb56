/*
 * Combines seven constraint controllers, for battery, storage and network state, and tells a
 * WorkConstraintsCallback which work ids have every constraint met. The controllers call back into
 * onConstraintMet and onConstraintNotMet. Met ids are filtered through areAllConstraintsMet before
 * being passed on, while not-met lists are passed straight through. Every public method holds the
 * same lock, and onConstraintMet calls areAllConstraintsMet inside it, which works because Java
 * monitors are reentrant.
 */
package work.constraints;

import android.content.Context;

import controllers.BatteryChargingController;
import controllers.BatteryNotLowController;
import controllers.ConstraintController;
import controllers.NetworkConnectedController;
import controllers.NetworkMeteredController;
import controllers.NetworkNotRoamingController;
import controllers.NetworkUnmeteredController;
import controllers.StorageNotLowController;

import logging.Logger;

import model.WorkSpec;

import app.async.TaskExecutor;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class WorkConstraintsTracker implements ConstraintController.ConstraintListener {
    private static final String TAG = "WorkConstraintsTracker";
    public final WorkConstraintsCallback callback;
    public final ConstraintController<?>[] controllers;
    public final Object lock;

    static {
        Logger.tagWithPrefix(TAG);
    }

    public WorkConstraintsTracker(Context context, TaskExecutor taskExecutor, WorkConstraintsCallback workConstraintsCallback) {
        Context applicationContext = context.getApplicationContext();
        this.callback = workConstraintsCallback;
        // The array order decides which controller areAllConstraintsMet checks first, and so which
        // one is blamed when several constrain the same id.
        this.controllers = new ConstraintController[]{new BatteryChargingController(applicationContext, taskExecutor), new BatteryNotLowController(applicationContext, taskExecutor), new StorageNotLowController(applicationContext, taskExecutor), new NetworkConnectedController(applicationContext, taskExecutor), new NetworkUnmeteredController(applicationContext, taskExecutor), new NetworkNotRoamingController(applicationContext, taskExecutor), new NetworkMeteredController(applicationContext, taskExecutor)};
        this.lock = new Object();
    }

    /**
     * This runs three passes: detach this tracker from every controller that had a callback, give
     * every controller the new specs, then reattach it to each controller not already pointing
     * here, handing over that controller's current value.
     */
    public void replaceWorkSpecs(Iterable<WorkSpec> iterable) {
        synchronized (this.lock) {
            for (ConstraintController constraintController : this.controllers) {
                if (constraintController.callback != null) {
                    constraintController.callback = null;
                    constraintController.updateCallback(null, constraintController.currentValue);
                }
            }
            for (ConstraintController<?> constraintController2 : this.controllers) {
                constraintController2.replace(iterable);
            }
            for (ConstraintController constraintController3 : this.controllers) {
                if (constraintController3.callback != this) {
                    constraintController3.callback = this;
                    constraintController3.updateCallback(this, constraintController3.currentValue);
                }
            }
        }
    }

    /**
     * Only controllers with matching ids are touched: their ids are cleared and they stop
     * listening to their tracker.
     */
    public void reset() {
        synchronized (this.lock) {
            for (ConstraintController constraintController : this.controllers) {
                if (!constraintController.matchingWorkSpecIds.isEmpty()) {
                    constraintController.matchingWorkSpecIds.clear();
                    constraintController.tracker.removeListener(constraintController);
                }
            }
        }
    }

    /**
     * This returns false at the first controller that has a non-null value, is constrained and
     * lists the id. A controller with no reading yet never blocks an id.
     */
    public boolean areAllConstraintsMet(String str) {
        synchronized (this.lock) {
            ConstraintController<?>[] constraintControllerArr = this.controllers;
            for (ConstraintController constraintController : constraintControllerArr) {
                Object obj = constraintController.currentValue;
                if (obj != null && constraintController.isConstrained(obj) && constraintController.matchingWorkSpecIds.contains(str)) {
                    Logger logger = Logger.get();
                    String.format("Work %s constrained by %s", str, constraintController.getClass().getSimpleName());
                    Objects.requireNonNull(logger);
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Of the ids a controller reports met, only those no controller still constrains are passed on.
     */
    @Override
    public void onConstraintMet(List<String> list) {
        synchronized (this.lock) {
            ArrayList<String> met = new ArrayList<>();
            for (String str : list) {
                if (areAllConstraintsMet(str)) {
                    met.add(str);
                }
            }
            // The list passed on can be empty when another controller still constrains every
            // reported id.
            this.callback.onAllConstraintsMet(met);
        }
    }

    @Override
    public void onConstraintNotMet(List<String> list) {
        synchronized (this.lock) {
            // Not-met ids are forwarded unfiltered, because one unmet constraint is enough to
            // block the work.
            this.callback.onAllConstraintsNotMet(list);
        }
    }
}
