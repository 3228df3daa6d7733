/*
 * Declares the abstract data-binding base for the item_e_sport_championship_tournament layout and
 * exposes five of its child views as final fields. Both static inflate methods end in
 * ViewDataBinding.inflateInternal, and its result is cast to this type. The binding logic
 * therefore lives in whatever concrete subclass the data-binding mapper creates for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.melbetgh.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class
ItemChampionshipTournamentBinding extends
        ViewDataBinding {

    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final AppCompatImageView logoImage;
    @NonNull
    public final View line;
    @NonNull
    public final AppCompatImageView sportIcon;
    @NonNull
    public final MaterialTextView subtitleText;

    /**
     * Fields are filled by position, not by parameter name: icon becomes logoImage, divider
     * becomes line, and actionIcon becomes sportIcon.
     */
    protected ItemChampionshipTournamentBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            MaterialTextView titleText,
            AppCompatImageView icon,
            View divider,
            AppCompatImageView actionIcon,
            MaterialTextView subtitleText) {
        super(
                _bindingComponent,
                _root,
                _localFieldCount);
        this.titleText =
                titleText;
        this.logoImage =
                icon;
        this.line =
                divider;
        this.sportIcon =
                actionIcon;
        this.subtitleText =
                subtitleText;
    }

    @NonNull
    public static ItemChampionshipTournamentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The returned default component is not used; the overload below receives null as the
        // component.
        DataBindingUtil.getDefaultComponent();
        return inflate(
                inflater,
                root,
                attachToRoot,
                null);
    }

    @NonNull
    public static ItemChampionshipTournamentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the layout maps to a binding that does not extend
        // this class.
        return (
                ItemChampionshipTournamentBinding
        ) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.item_e_sport_championship_tournament,
                root,
                attachToRoot,
                bindingComponent);
    }
}
