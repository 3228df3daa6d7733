/*
 * Abstract binding that holds final references to five views of the item_championship_tournament
 * layout and creates instances by inflating that layout through the Data Binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ItemChampionshipTournamentBinding2 extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final com.google.android.material.textview.MaterialTextView titleText;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView logoImage;
    @NonNull
    public final View divider;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView arrowIcon;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView subtitleText;

    /**
     * Only subclasses call this; they pass the views they located in the inflated tree, and the
     * base constructor takes the component, root view and number of observable local fields.
     */
    protected ItemChampionshipTournamentBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.textview.MaterialTextView titleText
        , com.google.android.material.imageview.ShapeableImageView logoImage
        , View divider
        , androidx.appcompat.widget.AppCompatImageView arrowIcon
        , com.google.android.material.textview.MaterialTextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.logoImage = logoImage;
        this.divider = divider;
        this.arrowIcon = arrowIcon;
        this.subtitleText = subtitleText;
    }

    /**
     * Inflates with no binding component; as with LayoutInflater, root supplies layout params and
     * becomes the parent only when attachToRoot is true.
     */
    @NonNull
    public static ItemChampionshipTournamentBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflateInternal(inflater, root, attachToRoot, null);
    }


    @NonNull
    public static ItemChampionshipTournamentBinding2 inflateInternal(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The library picks the binding class registered for this layout; the cast throws
        // ClassCastException if that class does not extend this type.
        return (ItemChampionshipTournamentBinding2)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.item_championship_tournament, root, attachToRoot, component);
    }
}
