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
 * Views for a toolbar with filter, back, search, select-all and clear controls; no bound variables
 * are declared.
 */
public abstract class FilterToolbarBinding extends ViewDataBinding {

    @NonNull
    public final ToolbarFilterView filterToolbar;
    @NonNull
    public final AppCompatImageView backButton;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final CheckBox selectAllBox;
    @NonNull
    public final AppCompatImageView clearButton;
    @NonNull
    public final MaterialTextView titleView;
    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Parameter order must match the field order the subclass reads from its mapped views.
     */
    protected FilterToolbarBinding(Object bindings, View root, int localFieldCount
        , ToolbarFilterView filterToolbar
        , AppCompatImageView backButton
        , ImageView searchIcon
        , CheckBox selectAllBox
        , AppCompatImageView clearButton
        , MaterialTextView titleView
        , MaterialToolbar toolbar
    ) {
        super(bindings, root, localFieldCount);
        this.filterToolbar = filterToolbar;
        this.backButton = backButton;
        this.searchIcon = searchIcon;
        this.selectAllBox = selectAllBox;
        this.clearButton = clearButton;
        this.titleView = titleView;
        this.toolbar = toolbar;
    }

}
