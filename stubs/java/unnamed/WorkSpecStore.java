// Stand-in for an obfuscated WorkManager piece: the work spec table's access object.
package unnamed;

public interface WorkSpecStore {
    WorkState getState(String id);

    void setState(WorkState state, String id);
}
