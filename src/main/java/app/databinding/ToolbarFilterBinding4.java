package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.application.filter.ToolbarFilterView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

/**
 * Base toolbar binding with a filter view. The subclass implements setToolbarTitle, and title
 * holds its value.
 */
public abstract class ToolbarFilterBinding4 extends ViewDataBinding {

    protected String title;

    //-- Views --//
    public final MaterialTextView titleText;
    public final AppCompatImageView filterIcon;
    public final ToolbarFilterView filterView;
    public final AppCompatImageView backIcon;
    public final AppCompatImageView searchIcon;
    public final MaterialToolbar toolbar;
    //-- End Views --//

    protected ToolbarFilterBinding4(Object _bindingComponent, View _root, int _localFieldCount, ToolbarFilterView searchView, AppCompatImageView imageView, AppCompatImageView imageView2, MaterialTextView title, AppCompatImageView actionIcon, MaterialToolbar topAppBar) {
        // Parameter names differ from the fields: searchView fills filterView, imageView fills
        // backIcon, imageView2 fills searchIcon, actionIcon fills filterIcon and topAppBar fills
        // toolbar.
        super(_bindingComponent, _root, _localFieldCount);
        this.filterView = searchView;
        this.backIcon = imageView;
        this.searchIcon = imageView2;
        this.titleText = title;
        this.filterIcon = actionIcon;
        this.toolbar = topAppBar;
    }

    public abstract void setToolbarTitle(String title);
}
