/*
 * Abstract binding that holds one HighlightTextView and two bindable strings, value and label, for
 * subclasses to bind; the constructor only stores the view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import com.selvetia.app.base.view.widgets.HighlightTextView;

public abstract class HighlightTextBinding2 extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final HighlightTextView highlightText;
    @Bindable
    protected String highlightValue;
    @Bindable
    protected String highlightLabel;

    protected HighlightTextBinding2(Object component, View root, int localFieldCount,
            HighlightTextView highlightText) {
        super(component, root, localFieldCount);
        this.highlightText = highlightText;
    }

    /**
     * Implemented by subclasses; the annotation rules out passing null.
     */
    public abstract void setText(@NonNull String value);

}
