/*
 * Abstract binding for the single-boost promotion item. It holds the item's card, button, icons,
 * texts and an included LottieOverlayBinding as public final fields set in the constructor. Both
 * static inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.item_super_promotion_single_boost, and the three-argument form passes a null component.
 * No variables are declared, so callers set the views directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;

public abstract class TortaTraSingleBoostBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView cardRoot;
    @NonNull
    public final View divider;
    /**
     * includedMatch is the binding of an included layout, so its views are reached through it.
     */
    @NonNull
    public final LottieOverlayBinding includedMatch;
    /**
     * singleBoostBtn is a plain CardView while cardRoot is a MaterialCardView, so only cardRoot
     * offers Material stroke settings.
     */
    @NonNull
    public final CardView singleBoostBtn;
    @NonNull
    public final AppCompatImageView iconLeft;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatImageView singleBoostOddBoostIcon;
    @NonNull
    public final AppCompatTextView singleBoostOldOdd;
    @NonNull
    public final TextView textFirst;
    @NonNull
    public final TextView textSecond;

    /**
     * The parameters run in the same order as the fields, after the component, root and observed
     * field count.
     */
    protected TortaTraSingleBoostBinding(Object bindingComponent, View root, int localFieldCount, MaterialCardView cardRoot, View divider, LottieOverlayBinding includedMatch, CardView singleBoostBtn, AppCompatImageView iconLeft, AppCompatTextView titleText, AppCompatImageView singleBoostOddBoostIcon, AppCompatTextView singleBoostOldOdd, TextView textFirst, TextView textSecond) {
        super(bindingComponent, root, localFieldCount);
        this.cardRoot = cardRoot;
        this.divider = divider;
        this.includedMatch = includedMatch;
        this.singleBoostBtn = singleBoostBtn;
        this.iconLeft = iconLeft;
        this.titleText = titleText;
        this.singleBoostOddBoostIcon = singleBoostOddBoostIcon;
        this.singleBoostOldOdd = singleBoostOldOdd;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }

    public static TortaTraSingleBoostBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * The returned binding's root is the inflated view, which is added to root only when
     * attachToRoot is true.
     */
    @NonNull
    public static TortaTraSingleBoostBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_super_promotion_single_boost, root, attachToRoot, component);
    }
}
