/*
 * Treats a key-down event as printable when its Unicode char is no ISO control char.
 */
package text;

import android.view.KeyEvent;

public abstract class KeyDownChecks {
    public static final boolean isKeyDownPrintable(KeyEvent keyEvent) {
        return keyEvent.getAction() == 0 && !Character.isISOControl(keyEvent.getUnicodeChar());
    }
}
