// Stand-in for an obfuscated WorkManager piece (the WorkManager implementation): its database and the processor that runs work.
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class WorkManagerContext {
    public final WorkDatabase workDatabase;
    public final Processor workProcessor;

    public WorkManagerContext(WorkDatabase workDatabase, Processor workProcessor) {
        this.workDatabase = workDatabase;
        this.workProcessor = workProcessor;
    }

    /** Runs work; stopWork says whether a running work spec was stopped. */
    public interface Processor {
        boolean stopWork(String workSpecId);
    }
}
