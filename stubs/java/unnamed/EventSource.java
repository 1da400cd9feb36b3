// Stand-in for an obfuscated Google Mobile Ads SDK piece: an event source, which reaches its listener through its parent's dispatcher.
package unnamed;

public final class EventSource {
    public Parent parent;

    public static final class Parent {
        public Dispatcher dispatcher;
    }

    public static final class Dispatcher {
        public Listener listener;
    }

    public interface Listener {
        void onEvent(AdEvent event);
    }
}
