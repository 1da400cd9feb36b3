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
        EventSource source = this.target;
        AdEvent event = this.payload;
        // The event goes to the listener reached through the source's parent dispatcher, at
        // whatever time this runnable is run.
        source.parent.dispatcher.listener.onEvent(event);
    }
}
