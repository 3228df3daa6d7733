/*
 * Holds one PointerIcon, created once from the platform pointer type 1008, behind a static getter.
 */
package text;

import androidx.compose.ui.input.pointer.PointerIcon;
import androidx.compose.ui.input.pointer.PointerIcon_androidKt;

public abstract class TimeoutHolder {
    private static final PointerIcon timeout = PointerIcon_androidKt.PointerIcon(1008);

    public static final PointerIcon getTimeout() {
        return timeout;
    }
}
