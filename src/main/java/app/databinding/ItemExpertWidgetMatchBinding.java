/*
 * Holds typed references to the logo, card, arrow, market view and home and away name texts of the
 * expert widget match item, and inflates that layout. The class is abstract: inflateInternal
 * creates the binding registered for the layout, and the result is cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.base.view.witgets.newest.MarketView;
import com.selvetia.melbetgh.R;

public abstract class ItemExpertWidgetMatchBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView logoImage;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final AppCompatImageView arrowImage;

    @NonNull
    public final MarketView marketView;

    @NonNull
    public final AppCompatTextView homeNameText;

    @NonNull
    public final AppCompatTextView awayNameText;

    /**
     * Subclasses pass the six views they found in the inflated hierarchy. The fields are final and
     * are assigned only here.
     */
    protected ItemExpertWidgetMatchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView logoImage
        , CardView cardView
        , AppCompatImageView arrowImage
        , MarketView marketView
        , AppCompatTextView homeNameText
        , AppCompatTextView awayNameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.cardView = cardView;
        this.arrowImage = arrowImage;
        this.marketView = marketView;
        this.homeNameText = homeNameText;
        this.awayNameText = awayNameText;
    }

    @NonNull
    public static ItemExpertWidgetMatchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is read but not used. The overload below always receives a null
        // component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ItemExpertWidgetMatchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // When attachToRoot is true and root is non-null, LayoutInflater adds the new view to
        // root. A binding of another type makes the cast throw ClassCastException.
        return (ItemExpertWidgetMatchBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_expert_widget_match, root, attachToRoot, bindingComponent);
    }
}
