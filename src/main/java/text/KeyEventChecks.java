package text;

import android.view.KeyEvent;

public abstract class KeyEventChecks {
    public static final boolean isBackKey(KeyEvent keyEvent) {
        // Key code 4 is KEYCODE_BACK, and the second check must also pass.
        return keyEvent.getKeyCode() == 4 && z3.c_2.e(z3.d_2.b(keyEvent), z3.c_2.a.b());
    }

    public static final void noop() {
    }
}
