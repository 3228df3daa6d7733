/*
 * Holds typed references to the six views of the championship tournament esport item and inflates
 * that layout. The class is abstract: inflateInternal builds the binding that belongs to the
 * layout, and the result is cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.melbetgh.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class ItemChampionshipTournamentEsportBinding extends ViewDataBinding {

    @NonNull
    public final MaterialTextView nameText;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatImageView arrowIcon;

    @NonNull
    public final MaterialTextView timeText;

    /**
     * Subclasses pass the views they located in the inflated hierarchy. Each field is final and is
     * set only here.
     */
    protected ItemChampionshipTournamentEsportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialTextView nameText
        , ImageView logoImage
        , AppCompatImageView iconImage
        , View divider
        , AppCompatImageView arrowIcon
        , MaterialTextView timeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.logoImage = logoImage;
        this.iconImage = iconImage;
        this.divider = divider;
        this.arrowIcon = arrowIcon;
        this.timeText = timeText;
    }

    @NonNull
    public static ItemChampionshipTournamentEsportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is fetched and then discarded. The call that follows always passes
        // a null component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ItemChampionshipTournamentEsportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // attachToRoot follows LayoutInflater: when it is true and root is non-null, the new view
        // is added to root. If the layout's binding is not a subclass of this type, the cast
        // throws ClassCastException.
        return (ItemChampionshipTournamentEsportBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_championship_tournament_esport, root, attachToRoot, bindingComponent);
    }
}
