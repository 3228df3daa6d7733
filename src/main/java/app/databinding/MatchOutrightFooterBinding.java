/*
 * Exposes nine views of an outright match footer as public final fields: two cards, two linear
 * layouts, an expand icon, an odds RecyclerView, a divider, and title and subtitle text. The class
 * has no variables and no binding logic of its own. Callers inflate it through the static inflate
 * methods, where the short overload passes a null component to the long one, and then work with
 * the views through the fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;

public abstract class MatchOutrightFooterBinding extends ViewDataBinding {
    public final MaterialCardView footerCard;
    public final LinearLayout oddsContainer;
    public final AppCompatImageView expandIcon;
    public final RecyclerView oddsList;
    public final LinearLayout headerLayout;
    public final MaterialCardView showMore;
    public final View divider;
    public final TextView titleText;
    public final TextView subtitleText;

    protected MatchOutrightFooterBinding(Object _bindingComponent, View root_, int localFieldCount,
            MaterialCardView footerCard, LinearLayout oddsContainer, AppCompatImageView expandIcon,
            RecyclerView oddsList, LinearLayout headerLayout, MaterialCardView showMore, View divider,
            TextView titleText, TextView subtitleText) {
        super(_bindingComponent, root_, localFieldCount);
        this.footerCard = footerCard;
        this.oddsContainer = oddsContainer;
        this.expandIcon = expandIcon;
        this.oddsList = oddsList;
        this.headerLayout = headerLayout;
        this.showMore = showMore;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Short overload for callers without a custom binding component; it forwards with a null
     * component.
     */
    public static MatchOutrightFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * inflateInternal's result is cast to MatchOutrightFooterBinding, so
     * item_outright_match_footer must map to this binding type. With any other layout id, the call
     * fails with a ClassCastException.
     */
    public static MatchOutrightFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_outright_match_footer, root, attachToRoot, component);
    }
}
