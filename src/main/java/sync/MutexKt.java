/*
 * Creates Mutex instances and holds two named ConnectionStateHolder markers. createMutex wraps its
 * flag in a new GameButtons, and createMutex$default sets the flag to false when bit 0 of the mask
 * is set, so mask 1 gives createMutex(false). NO_OWNER is exposed through getNoOwner.
 */
package sync;

import calvovan.ConnectionStateHolder;

public abstract class MutexKt {
    private static final ConnectionStateHolder NO_OWNER = new ConnectionStateHolder("NO_OWNER");
    private static final ConnectionStateHolder ALREADY_LOCKED_BY_OWNER = new ConnectionStateHolder("ALREADY_LOCKED_BY_OWNER");

    public static final Mutex createMutex(boolean z) {
        return new GameButtons(z);
    }

    public static Mutex createMutex$default(boolean z, int i, Object obj) {
        if ((i & 1) != 0) {
            z = false;
        }
        return createMutex(z);
    }

    public static final ConnectionStateHolder getNoOwner() {
        return NO_OWNER;
    }
}
