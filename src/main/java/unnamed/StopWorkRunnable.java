package unnamed;

import androidx.work.impl.WorkDatabase;

/**
 * Stops one work spec by id through the work manager's workProcessor.
 */
public class StopWorkRunnable implements Runnable {
    public static final String TAG = WorkLogger.tagWithPrefix("StopWorkRunnable");
    public WorkManagerContext workManager;
    public String workSpecId;

    public StopWorkRunnable(WorkManagerContext workManager, String workSpecId) {
        this.workManager = workManager;
        this.workSpecId = workSpecId;
    }

    @Override
    public void run() {
        WorkDatabase workDatabase = this.workManager.workDatabase;
        WorkSpecStore workSpecStore = workDatabase.workSpecDao();
        // The transaction is marked successful only when the state change and stopWork do not
        // throw; it ends in finally either way.
        workDatabase.beginTransaction();
        try {
            // A running job goes back to the queue before it is stopped
            if (workSpecStore.getState(this.workSpecId) == WorkState.RUNNING) {
                workSpecStore.setState(WorkState.ENQUEUED, this.workSpecId);
            }
            // The stopWork result is only logged; run does not fail when nothing was stopped.
            boolean isStopped = this.workManager.workProcessor.stopWork(this.workSpecId);
            WorkLogger.get().debug(TAG, String.format("StopWorkRunnable for %s; Processor.stopWork = %s", this.workSpecId, isStopped));
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }
    }
}
