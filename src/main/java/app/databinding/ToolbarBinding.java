/*
 * Holds an icon view, a title view and a MaterialToolbar. With only a protected constructor, no
 * factory and no layout variables, a subclass supplies every instance.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ToolbarBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * The three parameters have unrelated types, so an argument in the wrong position fails to
     * compile.
     */
    protected ToolbarBinding(Object bindings, View root, int localFieldCount
        , AppCompatImageView iconView
        , AppCompatTextView titleView
        , MaterialToolbar toolbar
    ) {
        super(bindings, root, localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.toolbar = toolbar;
    }

}
