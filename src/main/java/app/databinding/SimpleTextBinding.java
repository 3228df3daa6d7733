/*
 * Holds the one TextView of a single-text row, set once by a generated subclass; with no inflate
 * method or variable here, the text is written through messageText directly.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a row with a single text (item_auto_bet_odd).
 */
public abstract class SimpleTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView messageText;

    protected SimpleTextBinding(Object bindingComponent, View root, int localFieldCount, TextView messageText) {
        super(bindingComponent, root, localFieldCount);
        this.messageText = messageText;
    }
}
