/*
 * Two boolean status queries that implementations answer; no behavior is defined here.
 */
package unnamed;

public interface BooleanFlags {
    boolean isActive();

    boolean isLoaded();
}
