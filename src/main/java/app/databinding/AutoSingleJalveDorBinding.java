/*
 * Holds typed references to the views of the fragment_auto_single_bet_slip layout: an included
 * input binding, a linear layout, a material button and a recycler view. Callers get an instance
 * from inflate, which inflates that layout and casts the resulting binding, and then reach the
 * views through the public final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvetia.melbetgh.R;
import com.google.android.material.button.MaterialButton;

public abstract class AutoSingleJalveDorBinding extends ViewDataBinding {

    //-- Views --//
    public final JalveDorInputBinding sectionView;
    public final LinearLayout layout;
    public final MaterialButton button;
    public final RecyclerView recyclerView;
    //-- End Views --//

    protected AutoSingleJalveDorBinding(Object _bindingComponent, View _root, int _localFieldCount, JalveDorInputBinding sectionView, LinearLayout linearLayout, MaterialButton materialButton, RecyclerView recyclerView) {
        // The linearLayout and materialButton arguments are stored as layout and button, so the
        // argument's position, not its name, decides which field a view lands in.
        super(_bindingComponent, _root, _localFieldCount);
        this.sectionView = sectionView;
        this.layout = linearLayout;
        this.button = materialButton;
        this.recyclerView = recyclerView;
    }

    public static AutoSingleJalveDorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    public static AutoSingleJalveDorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The binding built for the layout is cast to this class, so a layout whose binding is of
        // another class throws ClassCastException here.
        return (AutoSingleJalveDorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_auto_single_bet_slip, parent, attachToParent, component);
    }
}
