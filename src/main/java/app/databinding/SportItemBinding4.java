/*
 * Holds the name, icon, card and count views of item_sport, and inflates that layout into this
 * binding type. The three-argument inflate fetches the default component, discards it and forwards
 * with a null component. The four-argument inflate hands item_sport to
 * ViewDataBinding.inflateInternal and casts the result; the cast holds only if the binding
 * registered for that layout extends this class.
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

import com.google.android.material.card.MaterialCardView;

public abstract class SportItemBinding4 extends ViewDataBinding {

    @NonNull
    public final TextView sportName;
    @NonNull
    public final AppCompatImageView sportIcon;
    @NonNull
    public final MaterialCardView sportCard;
    @NonNull
    public final TextView sportCount;

    protected SportItemBinding4(Object _bindingComponent, View _root, int _localFieldCount,
            TextView sportName, AppCompatImageView sportIcon, MaterialCardView sportCard,
            TextView sportCount) {
        // The views arrive already located in the inflated layout and are stored unchanged;
        // _localFieldCount sizes the base class's observable slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.sportName = sportName;
        this.sportIcon = sportIcon;
        this.sportCard = sportCard;
        this.sportCount = sportCount;
    }

    @NonNull
    public static SportItemBinding4 inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static SportItemBinding4 inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, the view is added to root; otherwise root only supplies layout
        // parameters.
        return (SportItemBinding4) ViewDataBinding.inflateInternal(inflater,
                com.selvetia.melbetgh.R.layout.item_sport, root, attachToRoot, component);
    }
}
