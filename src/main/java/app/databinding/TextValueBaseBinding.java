package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of a text, whose only view is its root; a title, a subtitle and a count are its
 * variables.
 */
public abstract class TextValueBaseBinding extends ViewDataBinding {

    @Bindable
    protected String title;

    @Bindable
    protected String subtitle;

    @Bindable
    protected int count;

    protected TextValueBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setCount(int count);
}
