/*
 * Holds typed, final references to the icon, card and five text views of
 * item_auto_bet_detail_header, and inflates that layout into an instance of this type. The
 * two-argument inflate forwards to the four-argument one with a null binding component. The
 * four-argument one hands the layout id to ViewDataBinding.inflateInternal and casts the result.
 * The constructor only stores the views it receives and passes the root and field count up to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;

public abstract class AutoBetDetailHeaderBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final TextView label;
    @NonNull
    public final TextView value;
    @NonNull
    public final TextView extra;
    @NonNull
    public final TextView detailOne;
    @NonNull
    public final TextView detailTwo;

    /**
     * Each view is stored once in a final field, so a binding never points at a different view
     * after construction. ViewDataBinding uses _localFieldCount to size its table of observed
     * fields.
     */
    protected AutoBetDetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull AppCompatImageView icon, @NonNull MaterialCardView card,
            @NonNull TextView label, @NonNull TextView value, @NonNull TextView extra,
            @NonNull TextView detailOne, @NonNull TextView detailTwo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.card = card;
        this.label = label;
        this.value = value;
        this.extra = extra;
        this.detailOne = detailOne;
        this.detailTwo = detailTwo;
    }

    @NonNull
    public static AutoBetDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static AutoBetDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root supplies layout parameters for the inflated view even when attachToRoot
        // is false. The view is added to root only when attachToRoot is true.
        return (AutoBetDetailHeaderBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_auto_bet_detail_header, root, attachToRoot, component);
    }
}
