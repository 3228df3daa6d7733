/*
 * Holds typed references to the views of the fragment_auto_cashout layout, so callers use these
 * fields instead of looking views up one by one. A static inflate call has the data binding
 * library build that layout and returns the binding for it. The class is abstract, so every
 * instance comes from a subclass whose constructor passes each view to the protected constructor
 * here. Each field is final and set once there, so a binding stays tied to the views it was
 * created with.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * BINDING CLASS FOR FragmentAutoCashout
 */
public abstract class AutoCashOutBinding extends androidx.databinding.ViewDataBinding {
    // views
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    /**
     * The two seek views share one type and differ only by argument position, so a subclass that
     * swapped the seekBar and seekBarSecondary arguments would compile and silently swap these
     * fields.
     */
    public final com.selvetia.app.application.dravenor.cashout.AutoCashOutSeekView seekBar;
    public final com.selvetia.app.application.dravenor.cashout.AutoCashOutSeekView seekBarSecondary;
    public final com.google.android.material.card.MaterialCardView autoCashOutCard;
    public final com.google.android.material.textview.MaterialTextView amountText;
    public final com.google.android.material.textview.MaterialTextView percentText;
    public final android.widget.LinearLayout contentLayout;
    public final com.google.android.material.button.MaterialButton confirmButton;
    public final com.google.android.material.button.MaterialButton cancelButton;
    public final android.view.View divider;
    /**
     * The view parameters come in a different order from the field declarations, and each is
     * assigned by name below. A subclass must follow this parameter order, not the field order.
     */
    protected AutoCashOutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.card.MaterialCardView autoCashOutCard
        , com.google.android.material.button.MaterialButton confirmButton
        , com.google.android.material.button.MaterialButton cancelButton
        , android.widget.LinearLayout contentLayout
        , androidx.appcompat.widget.AppCompatImageView iconView
        , android.view.View divider
        , com.google.android.material.textview.MaterialTextView amountText
        , com.google.android.material.textview.MaterialTextView percentText
        , com.selvetia.app.application.dravenor.cashout.AutoCashOutSeekView seekBar
        , com.selvetia.app.application.dravenor.cashout.AutoCashOutSeekView seekBarSecondary) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autoCashOutCard = autoCashOutCard;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.divider = divider;
        this.amountText = amountText;
        this.percentText = percentText;
        this.seekBar = seekBar;
        this.seekBarSecondary = seekBarSecondary;
    }
    @NonNull
    public static AutoCashOutBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    /**
     * With attachToRoot true and a non-null root, the inflated views are added to root. Otherwise
     * root, if given, only supplies layout parameters, as with LayoutInflater.
     */
    @NonNull
    public static AutoCashOutBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object bindingComponent) {
        // The cast relies on the layout being bound to a subclass of this type; any other binding
        // class makes it throw ClassCastException.
        return (AutoCashOutBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.fragment_auto_cashout, root, attachToRoot, bindingComponent);
    }
}
