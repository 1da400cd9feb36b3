/*
 * Component lookup that holds nothing. hasComponent always answers false, and getComponent always
 * throws IllegalStateException, so callers must check hasComponent first.
 */
package unnamed;

public final class EmptyComponentLookup implements ComponentLookup {
    @Override
    public final ComponentInfo getComponent(Class<?> cls) {
        throw new IllegalStateException("This should never be called.");
    }

    @Override
    public final boolean hasComponent(Class<?> cls) {
        return false;
    }
}
