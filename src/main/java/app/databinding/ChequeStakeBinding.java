/*
 * Holds the views of a stake row (a label and value pair, a container, two highlight text views
 * and a footer container with its text) as public final fields that callers read directly. It also
 * declares an abstract setter through which a concrete subclass receives the stake item and
 * applies it to those views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.base.view.widgets.HighlightTextView;
import com.selvetia.app.model.rest.data.response.bet.redact.ChequeRedactStakeItem;

public abstract class ChequeStakeBinding extends ViewDataBinding {
    public final TextView labelText;
    public final TextView valueText;
    public final LinearLayoutCompat container;
    public final HighlightTextView highlightValue;
    public final HighlightTextView highlightTotal;
    public final LinearLayoutCompat footerContainer;
    public final TextView footerText;
    /**
     * Protected so the subclass that implements setStakeItem can reach it; it is null until set,
     * and the setter itself accepts null.
     */
    protected ChequeRedactStakeItem stakeItem;

    protected ChequeStakeBinding(Object _bindingComponent, View root_, int localFieldCount, TextView labelText,
            TextView valueText, LinearLayoutCompat container, HighlightTextView highlightValue,
            HighlightTextView highlightTotal, LinearLayoutCompat footerContainer, TextView footerText) {
        super(_bindingComponent, root_, localFieldCount);
        this.labelText = labelText;
        this.valueText = valueText;
        this.container = container;
        this.highlightValue = highlightValue;
        this.highlightTotal = highlightTotal;
        this.footerContainer = footerContainer;
        this.footerText = footerText;
    }

    public abstract void setStakeItem(@Nullable ChequeRedactStakeItem stakeItem);

}
