/*
 * Declares the views of the item_match_detail_market layout (an action button, four icons and a
 * title) and two bindable variables, a MatchDetailMarket and a click listener, whose setters
 * subclasses implement. Instances are created by the inflate methods, which inflate that layout
 * through ViewDataBinding.inflateInternal and cast the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.model.websocket.data.response.MatchDetailMarket;
import com.selvetia.melbetgh.R;

public abstract class MatchDetailMarketItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageButton actionButton;

    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final AppCompatImageView statusIcon;

    @NonNull
    public final AppCompatImageView extraIcon;

    @NonNull
    public final AppCompatImageView rightIcon;

    @NonNull
    public final TextView titleText;

    /**
     * Both variables start null, and their setters are marked Nullable.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    @Bindable
    protected MatchDetailMarket mMatchDetailMarket;

    /**
     * Fields are assigned by position, whatever the parameter names: the fourth argument goes to
     * leftIcon and the fifth to actionButton, followed by rightIcon, extraIcon, statusIcon and
     * titleText.
     */
    protected MatchDetailMarketItemBinding(Object component,
            View root,
            int localFieldCount,
            AppCompatImageView actionButton,
            AppCompatImageButton leftIcon_,
            AppCompatImageView rightIcon_,
            AppCompatImageView extraIcon_,
            AppCompatImageView statusIcon_,
            TextView titleText_) {
        super(component, root, localFieldCount);
        this.leftIcon = actionButton;
        this.actionButton = leftIcon_;
        this.rightIcon = rightIcon_;
        this.extraIcon = extraIcon_;
        this.statusIcon = statusIcon_;
        this.titleText = titleText_;
    }

    @NonNull
    public static MatchDetailMarketItemBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The fetched default component is discarded; the delegate receives null.
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, parent, attachToParent, null);
    }

    @NonNull
    public static MatchDetailMarketItemBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        // attachToParent decides whether the inflated root is added to parent. When parent is
        // null, no layout parameters are taken from it.
        return (MatchDetailMarketItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_match_detail_market, parent, attachToParent, component);
    }

    public abstract void setMatchDetailMarket(@Nullable MatchDetailMarket matchDetailMarket);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
