package unnamed;

/** Scheduled by AdConfigRequest when the configuration's status is not "1": go on to the start screen. */
public class InactiveConfigTask implements Runnable {
    public final AdConfigListener listener;

    public InactiveConfigTask(AdConfigListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.goToStartRunnable.run();
    }
}
