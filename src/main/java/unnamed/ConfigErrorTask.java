package unnamed;

/** Scheduled by AdConfigRequest when the configuration cannot be parsed: go on to the start screen. */
public class ConfigErrorTask implements Runnable {
    public final AdConfigListener listener;

    public ConfigErrorTask(AdConfigListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.goToStartRunnable.run();
    }
}
