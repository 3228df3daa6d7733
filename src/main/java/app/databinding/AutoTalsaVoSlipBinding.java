/*
 * Binds the fragment_auto_multi_bet_slip layout, made of an included header binding, an action
 * button and a slip list. Both inflate overloads end in ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class AutoTalsaVoSlipBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Nested binding for an included layout, so that layout's views are reached through it rather
     * than directly on this class.
     */
    public final CashoutLayoutBinding headerBinding;
    public final MaterialButton actionButton;
    public final RecyclerView slipList;

    protected AutoTalsaVoSlipBinding(Object obj, View view, int i, CashoutLayoutBinding cashoutLayoutBinding, MaterialButton materialButton, RecyclerView recyclerView) {
        super(obj, view, i);
        this.headerBinding = cashoutLayoutBinding;
        this.actionButton = materialButton;
        this.slipList = recyclerView;
    }

    /**
     * Forwards to the four-argument overload with null as the binding component.
     */
    public static AutoTalsaVoSlipBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, attachToRoot, null);
    }

    /**
     * The cast holds only when the layout maps to this binding type; with attachToRoot true the
     * inflated view is also added to viewGroup.
     */
    public static AutoTalsaVoSlipBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object obj) {
        return (AutoTalsaVoSlipBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, com.selvetia.melbetgh.R.layout.fragment_auto_multi_bet_slip, viewGroup, attachToRoot, obj);
    }
}
