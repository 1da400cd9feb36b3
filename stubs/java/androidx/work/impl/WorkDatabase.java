// Stand-in for androidx.work.impl.WorkDatabase (WorkManager's Room database), kept in memory: the work spec
// store and a transaction that rolls the states back unless it was marked successful.
package androidx.work.impl;

import java.util.HashMap;
import java.util.Map;

import unnamed.WorkSpecStore;
import unnamed.WorkSpecStoreImpl;
import unnamed.WorkState;

public class WorkDatabase {
    private final WorkSpecStoreImpl workSpecs = new WorkSpecStoreImpl();
    private Map<String, WorkState> snapshot;
    private boolean successful;

    public WorkSpecStore workSpecDao() {
        return workSpecs;
    }

    /** Begins a transaction. */
    public void beginTransaction() {
        snapshot = new HashMap<>(workSpecs.states);
        successful = false;
    }

    /** Marks the current transaction successful. */
    public void setTransactionSuccessful() {
        successful = true;
    }

    /** Ends the transaction: changes made since it began are rolled back unless it was marked successful. */
    public void endTransaction() {
        if (snapshot != null && !successful) {
            workSpecs.states.clear();
            workSpecs.states.putAll(snapshot);
        }
        snapshot = null;
    }
}
