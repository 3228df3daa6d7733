/*
 * Holds the two views of the item_favorite_sport layout, an icon and a title, in public final
 * fields that the constructor sets once. Both inflate overloads end in
 * ViewDataBinding.inflateInternal, which inflates the layout and returns the binding made for it.
 * This class declares no variables to set.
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

public abstract class FavoriteSportBinding extends ViewDataBinding {

    public final AppCompatImageView iconImage;

    public final TextView titleText;

    protected FavoriteSportBinding(final Object component, final View view, final int id,
                                   final AppCompatImageView iconImage, final TextView titleText) {
        super(component, view, id);

        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    @NonNull
    public static FavoriteSportBinding inflate(@NonNull LayoutInflater layoutInflater,
                                               @Nullable final ViewGroup parent,
                                               final boolean attctToParent) {

        DataBindingUtil.getDefaultComponent();
        // Hands a null binding component to the four-argument overload.
        return inflate(layoutInflater, parent, attctToParent, null);
    }

    @NonNull
    public static FavoriteSportBinding inflate(@NonNull final LayoutInflater layoutInflater,
                                               @Nullable final ViewGroup parent,
                                               final boolean attachToParent,
                                               @Nullable final Object component) {

        // attachToParent true adds the inflated root to parent at once; false uses parent only for
        // layout parameters.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_favorite_sport,
                parent, attachToParent, component);
    }
}
