/*
 * Keeps one process-wide LibraryRegistry, created lazily with double-checked locking, and gives
 * readers a read-only view of its set of LibraryVersion entries.
 */
package versioninfo;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class LibraryRegistry {
    /**
     * The field is volatile so that a thread seeing a non-null instance also sees it fully
     * constructed; the local copy avoids a second volatile read.
     */
    private static volatile LibraryRegistry instance;
    private final Set<LibraryVersion> libraries = new HashSet<>();

    LibraryRegistry() {
    }

    public static LibraryRegistry getInstance() {
        LibraryRegistry localRef = instance;
        if (localRef == null) {
            synchronized (LibraryRegistry.class) {
                localRef = instance;
                if (localRef == null) {
                    localRef = new LibraryRegistry();
                    instance = localRef;
                }
            }
        }
        return localRef;
    }

    Set<LibraryVersion> getLibraries() {
        Set<LibraryVersion> unmodifiableSet;
        synchronized (this.libraries) {
            // Returns a read-only view backed by the set, not a copy, so later changes show
            // through it; the lock covers only creating the view.
            unmodifiableSet = Collections.unmodifiableSet(this.libraries);
        }
        return unmodifiableSet;
    }
}
