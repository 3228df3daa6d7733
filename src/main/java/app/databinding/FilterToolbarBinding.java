/*
 * Stores seven toolbar views that a subclass passes in through the protected constructor. There is
 * no inflate or bind factory, so the class only gives typed field access to a layout that is
 * already built.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.application.filter.ToolbarFilterView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views for a toolbar with filter, back, search, favourite and multi-select controls; no bound variables
 * are declared.
 */
public abstract class FilterToolbarBinding extends ViewDataBinding {

    @NonNull
    public final ToolbarFilterView filterToolbar;
    @NonNull
    public final AppCompatImageView sportButtonFavorite;
    @NonNull
    public final ImageView searchIcon;
    /**
     * multiSelect is a CheckBox, so its checked state lives on the view and listeners attach to it
     * directly.
     */
    @NonNull
    public final CheckBox multiSelect;
    @NonNull
    public final AppCompatImageView buttonTvSearch;
    @NonNull
    public final MaterialTextView titleView;
    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * sportButtonFavorite and buttonTvSearch have the same type, so a swapped pair in the subclass
     * call compiles and wires each field to the other view.
     */
    protected FilterToolbarBinding(Object bindings, View root, int localFieldCount
        , ToolbarFilterView filterToolbar
        , AppCompatImageView sportButtonFavorite
        , ImageView searchIcon
        , CheckBox multiSelect
        , AppCompatImageView buttonTvSearch
        , MaterialTextView titleView
        , MaterialToolbar toolbar
    ) {
        super(bindings, root, localFieldCount);
        this.filterToolbar = filterToolbar;
        this.sportButtonFavorite = sportButtonFavorite;
        this.searchIcon = searchIcon;
        this.multiSelect = multiSelect;
        this.buttonTvSearch = buttonTvSearch;
        this.titleView = titleView;
        this.toolbar = toolbar;
    }

}
