// Stand-in for an obfuscated WorkManager piece: the work spec store, each spec's state kept in memory by id.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class WorkSpecStoreImpl implements WorkSpecStore {
    public final Map<String, WorkState> states = new HashMap<>();

    /** Null when no spec has the id. */
    @Override
    public WorkState getState(String id) {
        return states.get(id);
    }

    @Override
    public void setState(WorkState state, String id) {
        states.put(id, state);
    }
}
