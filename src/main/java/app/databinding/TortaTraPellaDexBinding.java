/*
 * Abstract binding base for the item_super_promotion_bet_builder layout: it holds the layout's
 * image, card, text, list and empty-state views and an included LottieOverlayBinding as final
 * fields, and its inflate overloads create the concrete binding through
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TortaTraPellaDexBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatImageView pellaDexBoostOddBoostIcon;
    public final androidx.cardview.widget.CardView pellaDexBtn;
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView pellaDexOldOdd;
    public final LottieOverlayBinding builderBinding;
    public final RecyclerView listView;
    public final TextView emptyText;
    public final com.google.android.material.card.MaterialCardView emptyCard;

    /**
     * Subclasses pass arguments in parameter order, with the list, empty text and empty card
     * before the included builderBinding, which comes last and so differs from the field
     * declaration order.
     */
    protected TortaTraPellaDexBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatImageView pellaDexBoostOddBoostIcon
            , androidx.cardview.widget.CardView pellaDexBtn
            , androidx.appcompat.widget.AppCompatImageView iconView
            , androidx.appcompat.widget.AppCompatTextView titleText
            , androidx.appcompat.widget.AppCompatTextView pellaDexOldOdd
            , RecyclerView listView
            , TextView emptyText
            , com.google.android.material.card.MaterialCardView emptyCard
            , LottieOverlayBinding builderBinding
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pellaDexBoostOddBoostIcon = pellaDexBoostOddBoostIcon;
        this.pellaDexBtn = pellaDexBtn;
        this.iconView = iconView;
        this.titleText = titleText;
        this.pellaDexOldOdd = pellaDexOldOdd;
        this.listView = listView;
        this.emptyText = emptyText;
        this.emptyCard = emptyCard;
        this.builderBinding = builderBinding;
    }

    /**
     * Delegates to the four-argument overload with a null component, so no DataBindingComponent is
     * handed to the new binding.
     */
    public static TortaTraPellaDexBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * The cast requires the layout resource to inflate to a TortaTraPellaDexBinding subclass; with
     * attachToRoot true the inflated view is also added to root.
     */
    public static TortaTraPellaDexBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return (TortaTraPellaDexBinding) ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.item_super_promotion_bet_builder, root, attachToRoot, component);
    }

}
