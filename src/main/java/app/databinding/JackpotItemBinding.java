/*
 * Declares the binding type for the jackpot item layout, holding its LinearLayoutCompat container
 * and a NewJackPotView that the protected constructor sets once. The static inflate overloads are
 * the entry point. The three-argument form forwards to the four-argument form with a null
 * component, and that form inflates R.layout.item_jackpot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.base.view.widgets.NewJackPotView;
import com.selvetia.melbetgh.R;

abstract public class JackpotItemBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayoutCompat container;
    @NonNull
    public final NewJackPotView jackpotView;

    protected JackpotItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayoutCompat container, NewJackPotView jackpotView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.jackpotView = jackpotView;
    }

    public static JackpotItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The component returned here is not used; the null passed on means the overload below
        // gets no explicit component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static JackpotItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If the binding created for this layout were of another type, this cast would throw
        // ClassCastException.
        return (JackpotItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_jackpot, root, attachToRoot, component);
    }

}
