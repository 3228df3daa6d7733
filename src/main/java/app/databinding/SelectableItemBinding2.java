/*
 * Holds a text, a ConstraintLayout and an image as final fields, plus a nullable
 * CashOutHistoryEntity item that subclasses read when binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.bet.model.CashOutHistoryEntity;

public abstract class SelectableItemBinding2 extends ViewDataBinding {
    @Bindable
    protected CashOutHistoryEntity item;
    @NonNull
    public final TextView text;
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final ImageView image;

    protected SelectableItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull TextView text, @NonNull ConstraintLayout layout, @NonNull ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
        this.layout = layout;
        this.image = image;
    }

    /**
     * The method is abstract, so the concrete binding stores the item and refreshes the views.
     * Null is allowed, and item is also null before the first call.
     */
    public abstract void setItem(@Nullable CashOutHistoryEntity item);
}
