/*
 * Abstract base for a layout that holds a recycler list and an included title binding. It stores
 * the title and position values, and each subclass decides in its setter overrides how these
 * values reach the views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PromotionsBaseBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final SettingsItemBinding titleView;
    protected String title;
    protected int position;

    protected PromotionsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    RecyclerView recyclerView, SettingsItemBinding titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
    
    public abstract void setTitle(String title);

    public abstract void setPosition(int position);

}
