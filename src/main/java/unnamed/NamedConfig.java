/*
 * Copies the adapter name from a NameSource at construction, so later changes to the source do not
 * reach it.
 */
package unnamed;

public class NamedConfig {
    public String adapterName;

    public NamedConfig(NameSource nameSource, AccessMarker marker) {
        this.adapterName = nameSource.name;
    }

    public static final class NameSource {
        public String name;
    }
}
