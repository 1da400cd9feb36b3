// Stand-in for an obfuscated Google Mobile Ads SDK piece (Firebase-style component registry): looks up a component by its class.
package unnamed;

public interface ComponentLookup {
    ComponentInfo getComponent(Class<?> cls);

    boolean hasComponent(Class<?> cls);
}
