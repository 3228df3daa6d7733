/*
 * Gives typed, non-null access to the views of the fragment_details_cash_out_history layout: an
 * expandable list, a summary card, four image views and several text views. The static inflate
 * methods let the data binding library build that layout and return it as this type. The class is
 * abstract, so the protected constructor is reached only through a subclass, and it stores each
 * view once in a final field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * BINDING CLASS FOR FragmentDetailsCashOutHistory
 */
public abstract class CashOutHistoryDetailsBinding extends androidx.databinding.ViewDataBinding {
    // views
    @NonNull
    public final android.widget.ExpandableListView expandableList;
    @NonNull
    public final android.widget.TextView labelOne;
    @NonNull
    public final android.widget.TextView labelTwo;
    @NonNull
    public final android.widget.ImageView iconFour;
    @NonNull
    public final android.widget.ImageView iconOne;
    @NonNull
    public final android.widget.ImageView iconThree;
    @NonNull
    public final android.widget.ImageView iconTwo;
    @NonNull
    public final androidx.cardview.widget.CardView summaryCard;
    @NonNull
    public final android.widget.TextView textOne;
    @NonNull
    public final android.widget.TextView textTwo;
    @NonNull
    public final android.widget.TextView valueOne;
    @NonNull
    public final android.widget.TextView valueThree;
    @NonNull
    public final android.widget.TextView valueTwo;
    /**
     * Parameters follow a different order from the fields; for example, iconOne comes second and
     * summaryCard ninth. Because several arguments share the TextView or ImageView type, a
     * subclass that reordered them would compile and silently swap views between fields.
     */
    protected CashOutHistoryDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ExpandableListView expandableList
        , android.widget.ImageView iconOne
        , android.widget.TextView textOne
        , android.widget.TextView textTwo
        , android.widget.ImageView iconTwo
        , android.widget.TextView labelOne
        , android.widget.TextView labelTwo
        , android.widget.ImageView iconThree
        , androidx.cardview.widget.CardView summaryCard
        , android.widget.TextView valueOne
        , android.widget.TextView valueTwo
        , android.widget.TextView valueThree
        , android.widget.ImageView iconFour) {
        super(_bindingComponent, _root, _localFieldCount);
        this.expandableList = expandableList;
        this.iconOne = iconOne;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.iconTwo = iconTwo;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.iconThree = iconThree;
        this.summaryCard = summaryCard;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.iconFour = iconFour;
    }
    /**
     * Used when no custom binding component is needed; it forwards null as the component.
     */
    @NonNull
    public static CashOutHistoryDetailsBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static CashOutHistoryDetailsBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object bindingComponent) {
        // Casts to this type, which throws ClassCastException if the layout is bound to a
        // different binding class.
        return (CashOutHistoryDetailsBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.fragment_details_cash_out_history, root, attachToRoot, bindingComponent);
    }
}
