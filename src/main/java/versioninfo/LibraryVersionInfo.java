/*
 * Builds a space-separated list of "name/version" entries. The component collects every
 * LibraryVersion from the container's set and joins them once at construction; describe then
 * appends whatever the LibraryRegistry holds at call time.
 */
package versioninfo;

import java.util.Iterator;
import java.util.Set;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public class LibraryVersionInfo implements VersionInfo {
    private final String description;
    private final LibraryRegistry libraries;

    LibraryVersionInfo(Set<LibraryVersion> libraryVersions, LibraryRegistry libraryRegistry) {
        this.description = joinLibraries(libraryVersions);
        this.libraries = libraryRegistry;
    }

    public static Component component() {
        return Component.builder(VersionInfo.class).add(Dependency.required(LibraryVersion.class)).factory(container -> new LibraryVersionInfo(container.setOf(LibraryVersion.class), LibraryRegistry.getInstance())).build();
    }

    /**
     * For entries (core, 1.0) and (ui, 2.0) this gives "core/1.0 ui/2.0", in the set's iteration
     * order. An empty set gives "" and a single entry gets no trailing space.
     */
    private static String joinLibraries(Set<LibraryVersion> libraryVersions) {
        StringBuilder builder = new StringBuilder();
        Iterator it = libraryVersions.iterator();
        while (it.hasNext()) {
            LibraryVersion lib = (LibraryVersion) it.next();
            builder.append(lib.getLibraryName()).append('/').append(lib.getVersion());
            if (it.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }

    @Override
    public String describe() {
        // The registry is read again on each call; when it is empty, the cached text is returned
        // alone, so no stray space is added.
        if (this.libraries.getLibraries().isEmpty()) {
            return this.description;
        }
        return this.description + " " + joinLibraries(this.libraries.getLibraries());
    }
}
