/*
 * Abstract binding that holds the views of a toolbar layout: a MaterialToolbar, a title, a start
 * icon, two end icons, a frame container and a ToolbarFilterView. It declares no variables and no
 * inflate helper, and the constructor only stores the seven views in fields of the same name.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.selvetia.app.application.filter.ToolbarFilterView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

public abstract class ToolbarBinding8 extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ToolbarFilterView toolbarFilter;
    @NonNull
    public final AppCompatImageView toolbarStartIcon;
    @NonNull
    public final FrameLayout toolbarContainer;
    /**
     * The two end icons share one type, so swapping their constructor arguments compiles without
     * error.
     */
    @NonNull
    public final AppCompatImageView toolbarEndIconOne;
    @NonNull
    public final AppCompatImageView toolbarEndIconTwo;
    @NonNull
    public final MaterialTextView toolbarTitle;
    @NonNull
    public final MaterialToolbar toolbar;

    protected ToolbarBinding8(Object component, View root, int localFieldCount,
            ToolbarFilterView toolbarFilter1,
            AppCompatImageView toolbarStartIcon1,
            FrameLayout toolbarContainer1, AppCompatImageView toolbarEndIconOne1,
            AppCompatImageView toolbarEndIconTwo1,
            MaterialTextView toolbarTitle1, MaterialToolbar toolbar1) {
        // localFieldCount reaches ViewDataBinding as the number of local observable fields it
        // tracks.
        super(component, root, localFieldCount);
        this.toolbarFilter = toolbarFilter1;
        this.toolbarStartIcon = toolbarStartIcon1;
        this.toolbarContainer = toolbarContainer1;
        this.toolbarEndIconOne = toolbarEndIconOne1;
        this.toolbarEndIconTwo = toolbarEndIconTwo1;
        this.toolbarTitle = toolbarTitle1;
        this.toolbar = toolbar1;
    }
}
