/*
 * Keeps a radio button and its card together with four layout variables. There is no inflate
 * factory, so a subclass built over an inflated layout supplies each instance and implements the
 * setters.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding for one selectable card option. Title, currency, coins and amount are pushed in
 * through the abstract setters.
 */
public abstract class RadioOptionBinding extends ViewDataBinding {

    @NonNull
    public final RadioButton radioButton;
    @NonNull
    public final MaterialCardView cardView;

    protected String title;
    protected String subtitle;
    protected Integer position;
    protected Double amount;

    protected RadioOptionBinding(Object bindings, View root, int localFieldCount
        , RadioButton radioButton
        , MaterialCardView cardView
    ) {
        super(bindings, root, localFieldCount);
        this.radioButton = radioButton;
        this.cardView = cardView;
    }

    public abstract void setTitle(@Nullable String title);

    /**
     * The parameter is named subtitle, after the field it pairs with, not after the setter.
     */
    public abstract void setCurrency(@Nullable String subtitle);

    /**
     * Likewise, setCoins takes a value named position and pairs with the position field.
     */
    public abstract void setCoins(@Nullable Integer position);

    public abstract void setAmount(@Nullable Double amount);

}
