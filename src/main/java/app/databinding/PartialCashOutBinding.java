/*
 * Holds the views of the partial cash-out card, among them the AutoCashOutSeekView and the minimum
 * and maximum labels beside it. It also inflates fragment_partial_cashot with the default binding
 * component. A subclass supplies each view to the constructor, which stores it in a public final
 * field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.application.dravenor.cashout.AutoCashOutSeekView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

/**
 * Base binding for fragment_partial_cashot: the partial cash-out card with its amount seek bar.
 */
public abstract class PartialCashOutBinding extends ViewDataBinding {
    public final MaterialCardView cardContainer;
    public final MaterialButton actionButton;
    public final MaterialTextView titleText;
    public final TextView valueText;
    public final TextView subtitleText;
    /**
     * A custom seek view; minValueText and maxValueText are separate text views, not part of it.
     */
    public final AutoCashOutSeekView autoCashOutSeek;
    public final MaterialCheckBox enableCheckBox;
    public final TextView minValueText;
    public final TextView maxValueText;
    public final MaterialTextView hintText;

    /**
     * Arguments are assigned by position. Swapping two TextView arguments compiles but shows the
     * values in the wrong places.
     */
    protected PartialCashOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialCardView cardContainer, MaterialButton actionButton, MaterialTextView titleText,
            TextView valueText, TextView subtitleText, AutoCashOutSeekView autoCashOutSeek,
            MaterialCheckBox enableCheckBox, TextView minValueText, TextView maxValueText,
            MaterialTextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardContainer = cardContainer;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.valueText = valueText;
        this.subtitleText = subtitleText;
        this.autoCashOutSeek = autoCashOutSeek;
        this.enableCheckBox = enableCheckBox;
        this.minValueText = minValueText;
        this.maxValueText = maxValueText;
        this.hintText = hintText;
    }

    public static PartialCashOutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // No overload takes a component, so the default component is always passed.
        // inflateInternal's result is cast to this type.
        return (PartialCashOutBinding) ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.fragment_partial_cashot, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
