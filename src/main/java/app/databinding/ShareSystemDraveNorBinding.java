/*
 * Abstract binding base for the item_share_system_bet_history layout: it keeps the layout's text
 * views, icon, containers and an included StakeItemBinding2 in final fields, and its inflate
 * overloads create the concrete binding through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ShareSystemDraveNorBinding extends ViewDataBinding {

    public final android.widget.TextView amountText;
    public final android.widget.TextView betText;
    public final ConstraintLayout contentLayout;
    public final AppCompatImageView iconView;
    public final android.widget.TextView oddText;
    public final android.widget.LinearLayout rootLayout;
    public final StakeItemBinding2 shareBinding;
    public final android.widget.TextView statusText;
    public final android.widget.TextView stakeText;
    public final android.widget.TextView winText;

    /**
     * Subclasses pass views in parameter order, starting with rootLayout, contentLayout, iconView
     * and shareBinding, which differs from the order the fields are declared in.
     */
    protected ShareSystemDraveNorBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.LinearLayout rootLayout
            , ConstraintLayout contentLayout
            , AppCompatImageView iconView
            , StakeItemBinding2 shareBinding
            , android.widget.TextView amountText
            , android.widget.TextView betText
            , android.widget.TextView oddText
            , android.widget.TextView stakeText
            , android.widget.TextView statusText
            , android.widget.TextView winText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountText = amountText;
        this.betText = betText;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.oddText = oddText;
        this.rootLayout = rootLayout;
        this.shareBinding = shareBinding;
        this.statusText = statusText;
        this.stakeText = stakeText;
        this.winText = winText;
    }

    /**
     * Delegates to the four-argument overload with a null component, so no DataBindingComponent is
     * handed to the new binding.
     */
    public static ShareSystemDraveNorBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * The cast requires the layout resource to inflate to a ShareSystemDraveNorBinding subclass;
     * with attachToRoot true the inflated view is also added to root.
     */
    public static ShareSystemDraveNorBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return (ShareSystemDraveNorBinding) ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.item_share_system_bet_history, root, attachToRoot, component);
    }

}
