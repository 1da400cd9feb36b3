package unnamed;

import androidx.work.impl.WorkDatabase;

/**
 * Stops one work spec by id through the processor's workProcessor.
 */
public class StopWorkRunnable implements Runnable {
    public static final String TAG = WorkLogger.tagWithPrefix("StopWorkRunnable");
    public WorkManagerContext processor;
    public String workSpecId;

    public StopWorkRunnable(WorkManagerContext workManager, String workSpecId) {
        this.processor = workManager;
        this.workSpecId = workSpecId;
    }

    @Override
    public void run() {
        WorkDatabase workDatabase = this.processor.workDatabase;
        WorkSpecStore workSpecStore = workDatabase.n();
        // j() is reached only when the state change and stopWork do not throw; g() runs in finally
        // either way.
        workDatabase.c();
        try {
            WorkSpecStoreImpl store = (WorkSpecStoreImpl) workSpecStore;
            // A running job goes back to the queue before it is stopped
            if (store.getState(this.workSpecId) == WorkState.RUNNING) {
                store.setState(WorkState.ENQUEUED, this.workSpecId);
            }
            // The stopWork result is only logged; run does not fail when nothing was stopped.
            boolean isStopped = this.processor.workProcessor.stopWork(this.workSpecId);
            WorkLogger.get().debug(TAG, String.format("StopWorkRunnable for %s; Processor.stopWork = %s", new Object[]{this.workSpecId, Boolean.valueOf(isStopped)}));
            workDatabase.j();
        } finally {
            workDatabase.g();
        }
    }
}
