/*
 * Holds, in one singleton, the long values text-field shortcuts compare keys against, each
 * computed once in the static initializer by passing an Android key code to f_2.a and read back
 * through getters.
 */
package text;

import app.input.keys.f_2;

/** Key values for the Android key codes used by text field shortcuts. */
public final class KeyShortcuts {

    public static final KeyShortcuts INSTANCE;
    private static final long keyA;
    private static final long keyC;
    private static final long keyH;
    private static final long keyV;
    private static final long keyY;
    private static final long keyX;
    private static final long keyZ;
    private static final long keyBackslash;
    private static final long keyDirectionLeft;
    private static final long keyDirectionRight;
    private static final long keyDirectionUp;
    private static final long keyDirectionDown;
    private static final long keyPageUp;
    private static final long keyPageDown;
    private static final long keyMoveHome;
    private static final long keyMoveEnd;
    private static final long keyInsert;
    private static final long keyEnter;
    private static final long keyBackspace;
    private static final long keyDelete;
    private static final long keyPaste;
    private static final long keyCut;
    private static final long keyCopy;
    private static final long keyTab;

    static {
        // The getters read static fields, so a value read through INSTANCE is the same however
        // many references callers hold.
        KeyShortcuts keyShortcuts = new KeyShortcuts();
        INSTANCE = keyShortcuts;
        // Letter keys: 29 is KEYCODE_A, 31 KEYCODE_C and 36 KEYCODE_H, 50 is KEYCODE_V, and 52, 53
        // and 54 are KEYCODE_X, KEYCODE_Y and KEYCODE_Z.
        keyA = f_2.a(29);
        keyC = f_2.a(31);
        keyH = f_2.a(36);
        keyV = f_2.a(50);
        keyY = f_2.a(53);
        keyX = f_2.a(52);
        keyZ = f_2.a(54);
        // 73 is KEYCODE_BACKSLASH.
        keyBackslash = f_2.a(73);
        // D-pad codes: 21 left, 22 right, 19 up and 20 down; KeyMappings compares against these
        // four.
        keyDirectionLeft = f_2.a(21);
        keyDirectionRight = f_2.a(22);
        keyDirectionUp = f_2.a(19);
        keyDirectionDown = f_2.a(20);
        // 92 and 93 are KEYCODE_PAGE_UP and KEYCODE_PAGE_DOWN, 122 and 123 are KEYCODE_MOVE_HOME
        // and KEYCODE_MOVE_END, and 124 is KEYCODE_INSERT.
        keyPageUp = f_2.a(92);
        keyPageDown = f_2.a(93);
        keyMoveHome = f_2.a(122);
        keyMoveEnd = f_2.a(123);
        keyInsert = f_2.a(124);
        // 66 is KEYCODE_ENTER, 67 is KEYCODE_DEL, which is Backspace, and 112 is
        // KEYCODE_FORWARD_DEL, the Delete key.
        keyEnter = f_2.a(66);
        keyBackspace = f_2.a(67);
        keyDelete = f_2.a(112);
        // 279, 277 and 278 are the dedicated KEYCODE_PASTE, KEYCODE_CUT and KEYCODE_COPY keys,
        // apart from the C, V and X letters above.
        keyPaste = f_2.a(279);
        keyCut = f_2.a(277);
        keyCopy = f_2.a(278);
        // 61 is KEYCODE_TAB.
        keyTab = f_2.a(61);
    }

    /**
     * Private, so the instance made in the static block is the only one.
     */
    private KeyShortcuts() {
    }

    public final long getKeyA() {
        return keyA;
    }

    public final long getKeyBackslash() {
        return keyBackslash;
    }

    public final long getKeyBackspace() {
        return keyBackspace;
    }

    public final long getKeyC() {
        return keyC;
    }

    public final long getKeyCopy() {
        return keyCopy;
    }

    public final long getKeyCut() {
        return keyCut;
    }

    public final long getKeyDelete() {
        return keyDelete;
    }

    public final long getKeyDirectionDown() {
        return keyDirectionDown;
    }

    public final long getKeyDirectionLeft() {
        return keyDirectionLeft;
    }

    public final long getKeyDirectionRight() {
        return keyDirectionRight;
    }

    public final long getKeyDirectionUp() {
        return keyDirectionUp;
    }

    public final long getKeyEnter() {
        return keyEnter;
    }

    public final long getKeyH() {
        return keyH;
    }

    public final long getKeyInsert() {
        return keyInsert;
    }

    public final long getKeyMoveEnd() {
        return keyMoveEnd;
    }

    public final long getKeyMoveHome() {
        return keyMoveHome;
    }

    public final long getKeyPageDown() {
        return keyPageDown;
    }

    public final long getKeyPageUp() {
        return keyPageUp;
    }

    public final long getKeyPaste() {
        return keyPaste;
    }

    public final long getKeyTab() {
        return keyTab;
    }

    public final long getKeyV() {
        return keyV;
    }

    public final long getKeyX() {
        return keyX;
    }

    public final long getKeyY() {
        return keyY;
    }

    public final long getKeyZ() {
        return keyZ;
    }
}
