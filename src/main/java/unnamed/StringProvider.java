/*
 * Provides the module's stored string, both through a static method and through an instance
 * factory whose get delegates to it.
 */
package unnamed;

import com.google.common.base.Preconditions;

public final class StringProvider implements InstanceFactory {
    public final StringHolderModule module;

    public StringProvider(StringHolderModule module) {
        this.module = module;
    }

    public static String provideString(StringHolderModule module) {
        String str = module.stringValue;
        // A null stringValue fails here with a NullPointerException instead of being handed to
        // callers.
        Preconditions.checkNotNull(str, "Cannot return null from a non-@Nullable @Provides method");
        return str;
    }

    @Override
    public final Object get() {
        return provideString(this.module);
    }
}
