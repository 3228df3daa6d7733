/*
 * Turns one Android key event into a Compose text KeyCommand.
 */
package text;

import android.view.KeyEvent;

import androidx.compose.foundation.text.KeyCommand;

public interface KeyMapper {
    KeyCommand mapKey(KeyEvent keyEvent);
}
