/*
 * Declares the views of the item_odds_boost_event layout (four text views, an icon and a divider)
 * and two bindable models, an ExpertStakeItem and a TalsaVoMatch, whose setters subclasses
 * implement. The static inflate methods build an instance by inflating that layout through
 * ViewDataBinding.inflateInternal. The three-argument form forwards to the four-argument one with
 * a null component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.model.rest.data.response.home.ExpertStakeItem;
import com.selvetia.app.model.rest.data.response.home.TalsaVoMatch;
import com.selvetia.melbetgh.R;

public abstract class OddsBoostEventBinding extends ViewDataBinding {

    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final View divider;

    /**
     * Both models start null, and the setters declared below accept null.
     */
    @Bindable
    protected ExpertStakeItem mExpertStakeItem;

    @Bindable
    protected TalsaVoMatch mTalsaVoMatch;

    protected OddsBoostEventBinding(Object component,
            View root,
            int localFieldCount,
            TextView firstText_,
            TextView secondText_,
            AppCompatImageView iconImage_,
            TextView thirdText_,
            TextView fourthText_,
            View divider_) {
        // Fields are set once, in argument order, and are never reassigned because they are final.
        super(component, root, localFieldCount);
        this.firstText = firstText_;
        this.secondText = secondText_;
        this.iconImage = iconImage_;
        this.thirdText = thirdText_;
        this.fourthText = fourthText_;
        this.divider = divider_;
    }

    @NonNull
    public static OddsBoostEventBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        // The result of the default component lookup is dropped, and null is passed on.
        return inflate(layoutInflater, parent, attachToParent, null);
    }

    @NonNull
    public static OddsBoostEventBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        // The cast throws ClassCastException if the layout's binding is of another class.
        return (OddsBoostEventBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_odds_boost_event, parent, attachToParent, component);
    }

    public abstract void setExpertStakeItem(@Nullable ExpertStakeItem expertStakeItem);

    public abstract void setTalsaVoMatch(@Nullable TalsaVoMatch talsaVoMatch);
}
