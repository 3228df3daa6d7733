/*
 * Abstract binding for a filter toolbar: a material toolbar with a title text, three image buttons
 * and a filter view, plus a title value that subclasses keep and apply through setToolbarTitle.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.application.filter.ToolbarFilterView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

public abstract class ToolbarFilterBinding4 extends ViewDataBinding {

    /**
     * This class never copies the title into titleText.
     */
    protected String title;

    //-- Views --//
    public final MaterialTextView titleText;
    public final AppCompatImageView buttonTvFilter;
    public final ToolbarFilterView buttonFilter;
    public final AppCompatImageView liveFavoriteButton;
    public final AppCompatImageView buttonTvSearch;
    public final MaterialToolbar toolbar;
    //-- End Views --//

    protected ToolbarFilterBinding4(Object _bindingComponent, View _root, int _localFieldCount, ToolbarFilterView searchView, AppCompatImageView imageView, AppCompatImageView imageView2, MaterialTextView title, AppCompatImageView actionIcon, MaterialToolbar topAppBar) {
        // Parameter names differ from the fields: searchView fills buttonFilter, imageView fills
        // liveFavoriteButton, imageView2 fills buttonTvSearch, actionIcon fills buttonTvFilter and
        // topAppBar fills toolbar.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonFilter = searchView;
        this.liveFavoriteButton = imageView;
        this.buttonTvSearch = imageView2;
        this.titleText = title;
        this.buttonTvFilter = actionIcon;
        this.toolbar = topAppBar;
    }

    /**
     * Callers set the title through this method, and how the value reaches titleText depends on
     * the subclass.
     */
    public abstract void setToolbarTitle(String title);
}
