package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.melbetgh.R;
import com.google.android.material.radiobutton.MaterialRadioButton;

import tournament.filter.TournamentFilterOption;

/**
 * Binds one tournament filter row: a radio button and a name label plus a bindable
 * TournamentFilterOption. Rows are created through inflate, which loads the filter item layout and
 * casts the result. A subclass implements setFilterItem to supply the option the row shows.
 */
public abstract class TournamentFilterBinding extends ViewDataBinding {

    @NonNull
    public final MaterialRadioButton radioButton;

    @NonNull
    public final TextView nameText;

    @Bindable
    protected TournamentFilterOption mFilterItem;

    protected TournamentFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialRadioButton radioButton
            , TextView nameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioButton = radioButton;
        this.nameText = nameText;
    }

    @NonNull
    public static TournamentFilterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component is looked up, but no component is passed on
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null component to the four-argument form, which performs the inflation.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static TournamentFilterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _component) {
        // Casting succeeds only when the filter item layout is bound to a subclass of this type;
        // otherwise a ClassCastException is thrown.
        return (TournamentFilterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_tournamnt_filter, root, attachToRoot, _component);
    }

    public abstract void setFilterItem(@Nullable TournamentFilterOption FilterItem);

}
