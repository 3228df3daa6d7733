package app.hilt.viewmodel;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Tracks whether the owning scope has been released.
 */
public final class ResourceReleaser implements yd0.a_2, yd0.c_2 {

    private final Set registry = new HashSet<>();

    /**
     * Set by release and never reset, so a released scope stays released.
     */
    private boolean released = false;

    public void release() {
        be0.b_2.a();
        released = true;
        Iterator iterator = registry.iterator();
        // Nothing is ever added to the registry, so an entry here is treated as an error.
        if (iterator.hasNext()) {
            android.support.v4.media.session.b_2.a(iterator.next());
            throw null;
        }
    }
}
