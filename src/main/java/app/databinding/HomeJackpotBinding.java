/*
 * Abstract binding for the home jackpot layout. It holds a RecyclerView, a shimmer placeholder
 * layout and an included PromoBindingBase as final fields set in the constructor. Both static
 * inflate overloads end in ViewDataBinding.inflateInternal with R.layout.layout_home_jackpot, and
 * the three-argument form passes a null component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvetia.melbetgh.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class HomeJackpotBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final PromoBindingBase includedJackpot;

    /**
     * includedJackpot holds the child binding of an included layout, so its own views are reached
     * through that binding rather than through fields here.
     */
    protected HomeJackpotBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout, PromoBindingBase includedJackpot) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.shimmerLayout = shimmerLayout;
        this.includedJackpot = includedJackpot;
    }

    public static HomeJackpotBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static HomeJackpotBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_home_jackpot, root, attachToRoot, component);
    }
}
