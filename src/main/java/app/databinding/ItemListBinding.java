/*
 * Abstract binding base that exposes four included list-item bindings as final fields and a
 * protected items list, which concrete subclasses store and bind through their implementation of
 * setItems.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.List;

public abstract class ItemListBinding extends ViewDataBinding {

    public final app.databinding.ListItemBinding firstItem;
    public final app.databinding.ListItemBinding fourthItem;
    public final app.databinding.ListItemBinding secondItem;
    public final app.databinding.ListItemBinding thirdItem;

    protected List items;

    /**
     * Subclasses must pass the item bindings in first, second, third, fourth order, which is not
     * the order the fields are declared in.
     */
    protected ItemListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , app.databinding.ListItemBinding firstItem
            , app.databinding.ListItemBinding secondItem
            , app.databinding.ListItemBinding thirdItem
            , app.databinding.ListItemBinding fourthItem
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
    }

    public abstract void setItems(List items);

}
