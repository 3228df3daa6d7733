/*
 * Base binding with no views of its own. It keeps a selected index, set through the abstract
 * setSelectedIndex that subclasses implement.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SelectableBinding extends ViewDataBinding {

    protected int selectedIndex;

    protected SelectableBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setSelectedIndex(int SelectedIndex);
}
