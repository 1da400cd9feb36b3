// Stand-in for an obfuscated WorkManager piece: a work spec's state.
package unnamed;

public enum WorkState {
    ENQUEUED,
    RUNNING
}
