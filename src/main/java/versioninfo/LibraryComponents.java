/*
 * Builds Firebase components that each add one LibraryVersion to a multibound set.
 * libraryComponent fixes the name and version up front, while contextLibraryComponent works the
 * version out later from a Context.
 */
package versioninfo;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public abstract class LibraryComponents {

    public interface VersionNameResolver {
        String resolve(Object obj);
    }

    public static Component libraryComponent(String libraryName, String version) {
        return Component.intoSet(LibraryVersion.create(libraryName, version), LibraryVersion.class);
    }

    public static Component contextLibraryComponent(String libraryName, VersionNameResolver contextVersionNameResolver) {
        // The resolver runs only when the container resolves this component and needs a Context;
        // if it returns null, LibraryVersionValue throws NullPointerException.
        return Component.intoSetBuilder(LibraryVersion.class).add(Dependency.required(Context.class)).factory(c -> LibraryVersion.create(libraryName, contextVersionNameResolver.resolve(c.get(Context.class)))).build();
    }
}
