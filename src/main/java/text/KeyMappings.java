/*
 * Provides one shared key mapper that maps arrow keys to line and whole-text moves when the event
 * passes the d_2 checks, and hands every other event to DefaultKeyMapper. When both d_2.f and
 * d_2.d accept the event, the SELECT_ variants are chosen; when only d_2.d does, the plain moves
 * are. Each branch compares the value from d_2.a against the direction keys of KeyShortcuts with
 * a_2.q.
 */
package text;

import android.view.KeyEvent;

import app.input.keys.a_2;
import app.input.keys.d_2;

public abstract class KeyMappings {

    private static final KeyMapper keyMapper = new KeyMapper() {
        @Override
        public TextCommand mapKey(KeyEvent keyEvent) {
            TextCommand textCommand;
            // Tested first: an event passing both checks also passes d_2.d alone, so swapping the
            // branches would never yield the selecting commands.
            if (d_2.f(keyEvent) && d_2.d(keyEvent)) {
                long jA = d_2.a(keyEvent);
                KeyShortcuts keyShortcuts = KeyShortcuts.INSTANCE;
                // Left and right map to line edges, while up and down map to HOME and END.
                if (a_2.q(jA, keyShortcuts.getKeyDirectionLeft())) {
                    textCommand = TextCommand.SELECT_LINE_LEFT;
                } else if (a_2.q(jA, keyShortcuts.getKeyDirectionRight())) {
                    textCommand = TextCommand.SELECT_LINE_RIGHT;
                } else if (a_2.q(jA, keyShortcuts.getKeyDirectionUp())) {
                    textCommand = TextCommand.SELECT_HOME;
                } else {
                    textCommand = a_2.q(jA, keyShortcuts.getKeyDirectionDown()) ? TextCommand.SELECT_END : null;
                }
            } else if (d_2.d(keyEvent)) {
                long jA2 = d_2.a(keyEvent);
                KeyShortcuts keyShortcuts2 = KeyShortcuts.INSTANCE;
                if (a_2.q(jA2, keyShortcuts2.getKeyDirectionLeft())) {
                    textCommand = TextCommand.LINE_LEFT;
                } else if (a_2.q(jA2, keyShortcuts2.getKeyDirectionRight())) {
                    textCommand = TextCommand.LINE_RIGHT;
                } else if (a_2.q(jA2, keyShortcuts2.getKeyDirectionUp())) {
                    textCommand = TextCommand.HOME;
                } else {
                    textCommand = a_2.q(jA2, keyShortcuts2.getKeyDirectionDown()) ? TextCommand.END : null;
                }
            } else {
                textCommand = null;
            }
            // A null here, from a non-arrow key or an event failing d_2.d, sends the event on to
            // DefaultKeyMapper.
            return textCommand == null ? DefaultKeyMapper.getInstance().mapKey(keyEvent) : textCommand;
        }
    };

    public static final KeyMapper getKeyMapper() {
        return keyMapper;
    }
}
