/*
 * Abstract binding holder that exposes a single RecyclerView, stored as a final field by the
 * constructor after ViewDataBinding is set up.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView list;

    protected RecyclerListBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView list) {
        super(bindingComponent, root, localFieldCount);
        this.list = list;
    }
}
