package text;

import android.view.KeyEvent;

public abstract class KeyEventChecks {
    public static final boolean isBackKey(KeyEvent keyEvent) {
        // Key code 4 is KEYCODE_BACK, and the key must be going up (Compose's KeyEventType.KeyUp,
        // which is the event's ACTION_UP).
        return keyEvent.getKeyCode() == 4 && keyEvent.getAction() == KeyEvent.ACTION_UP;
    }

    public static final void noop() {
    }
}
