/*
 * Abstract binding base that exposes a logo image and a MaterialToolbar and holds a title that
 * subclasses supply and bind through setTitle.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class ToolbarBinding3 extends ViewDataBinding {

    @NonNull
    public final ImageView logo;
    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Written by the subclasses' setTitle, since this class has no code that reads it.
     */
    protected String title;

    protected ToolbarBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                              ImageView logo, MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logo = logo;
        this.toolbar = toolbar;
    }

    public abstract void setTitle(@Nullable String title);
}
