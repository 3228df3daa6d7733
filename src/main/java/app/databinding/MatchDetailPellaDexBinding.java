/*
 * Binds the item_match_detail_market_bet_builder layout and exposes its title text view and two
 * icons, start and end. The inflate pair wraps ViewDataBinding.inflateInternal, and the
 * three-argument form forwards with a null component. There are no variables, so after inflation
 * callers change the views directly through the public fields.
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

public abstract class MatchDetailPellaDexBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconEnd;

    @NonNull
    public final AppCompatImageView iconStart;

    @androidx.annotation.NonNull
    public final TextView titleText;

    /**
     * Takes iconEnd before iconStart; both are AppCompatImageView, so a swap here still compiles.
     */
    protected MatchDetailPellaDexBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView iconEnd, AppCompatImageView iconStart, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconEnd = iconEnd;
        this.iconStart = iconStart;
        this.titleText = titleText;
    }


    @NonNull
    public static MatchDetailPellaDexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }


    @NonNull
    public static MatchDetailPellaDexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if this layout's binding is not a subclass of this
        // class.
        return (MatchDetailPellaDexBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_match_detail_market_bet_builder, root, attachToRoot, component);
    }

}
