/*
 * Holds the three views of the system bet slip layout and inflates that layout. The place button
 * and the list are plain views, while the system options are a nested binding for an included
 * layout. Their fields are final and set once by the constructor that a concrete subclass calls.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;

/**
 * Base binding of the system bet slip: the place button, the included system options and the list.
 */
public abstract class SystemJalveDorBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton betSlipMultiPlaceBtn;

    /**
     * A binding of an included layout rather than a view, so its own views are reached through it.
     */
    @NonNull
    public final JalveDorSummaryBinding2 systemOptions;

    @NonNull
    public final RecyclerView betSlipSystemRv;

    protected SystemJalveDorBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton betSlipMultiPlaceBtn,
            JalveDorSummaryBinding2 systemOptions,
            RecyclerView betSlipSystemRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.betSlipMultiPlaceBtn = betSlipMultiPlaceBtn;
        this.systemOptions = systemOptions;
        this.betSlipSystemRv = betSlipSystemRv;
    }

    /**
     * Inflates fragment_bet_slip_system through the data binding library with no binding
     * component. When attachToRoot is true, the new view is added to root.
     */
    public static SystemJalveDorBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // The cast holds only because this layout maps to a subclass of this type.
        return (SystemJalveDorBinding) ViewDataBinding.inflateInternal(inflater,
                com.selvetia.melbetgh.R.layout.fragment_bet_slip_system, root, attachToRoot, null);
    }
}
