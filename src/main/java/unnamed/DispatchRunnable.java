package unnamed;

public final class DispatchRunnable implements Runnable {
    public final EventSource target;
    public final AdEvent payload;

    public DispatchRunnable(EventSource target, AdEvent payload) {
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // The event goes to the listener reached through the target's parent dispatcher, at
        // whatever time this runnable is run.
        this.target.parent.dispatcher.listener.onEvent(this.payload);
    }
}
