/*
 * Abstract binding that holds four text views from the favourite amounts layout and inflates that
 * layout. The constructor only stores the view references, and a concrete subclass supplies any
 * binding logic. Both inflate overloads end in inflateInternal, which inflates the layout and
 * returns its binding cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.selvetia.melbetgh.R;

public abstract class FavoriteAmountsBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final AppCompatTextView amountOne;
    @NonNull
    public final AppCompatTextView amountTwo;

    @NonNull
    public final AppCompatTextView amountThree;

    @NonNull
    public final AppCompatTextView amountFour;

    protected FavoriteAmountsBinding(Object component, View root, int localFieldCount,
            AppCompatTextView amountOne1,
            AppCompatTextView amountTwo1, AppCompatTextView amountThree1,
            AppCompatTextView amountFour1) {
        super(component, root, localFieldCount);
        this.amountOne = amountOne1;
        this.amountTwo = amountTwo1;
        this.amountThree = amountThree1;
        this.amountFour = amountFour1;
    }

    /**
     * Delegates to the four-argument form with a null binding component.
     */
    public static FavoriteAmountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    @NonNull
    public static FavoriteAmountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The cast throws ClassCastException if the binding for this layout is not a subclass of
        // this type.
        return (FavoriteAmountsBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_bet_slip_favorite_amounts,
                parent, attachToParent, component);
    }
}
