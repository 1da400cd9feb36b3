/*
 * Interface for an object that reports whether it is enabled.
 */
package unnamed;

public interface FlagProvider {
    boolean isEnabled();
}
