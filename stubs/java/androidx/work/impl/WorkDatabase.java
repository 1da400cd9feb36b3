// Stand-in for androidx.work.impl.WorkDatabase (WorkManager's Room database, obfuscated build), kept in memory:
// n() is the work spec store, c()/j()/g() begin, mark successful and end a transaction.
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

    public WorkSpecStore n() {
        return workSpecs;
    }

    /** Begins a transaction. */
    public void c() {
        snapshot = new HashMap<>(workSpecs.states);
        successful = false;
    }

    /** Marks the current transaction successful. */
    public void j() {
        successful = true;
    }

    /** Ends the transaction: changes made since c() are rolled back unless j() was called. */
    public void g() {
        if (snapshot != null && !successful) {
            workSpecs.states.clear();
            workSpecs.states.putAll(snapshot);
        }
        snapshot = null;
    }
}
