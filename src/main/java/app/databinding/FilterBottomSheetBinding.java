/*
 * Inflates fragment_filter_bottom_sheet and keeps its three views as final fields. The shorter
 * inflate supplies a null binding component and defers to the longer one. The longer one calls
 * ViewDataBinding.inflateInternal and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvetia.melbetgh.R;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.card.MaterialCardView;

/**
 * Typed references to the drag handle, list and card of fragment_filter_bottom_sheet. It has no
 * bindable variables, so callers fill the list through recyclerFilters.
 */
public abstract class FilterBottomSheetBinding extends ViewDataBinding {
    /**
     * dragHandle is only a view here; the dragging behaviour comes from the bottom sheet that
     * hosts this layout.
     */
    @NonNull
    public final BottomSheetDragHandleView dragHandle;
    @NonNull
    public final RecyclerView recyclerFilters;
    @NonNull
    public final MaterialCardView card;

    /**
     * The constructor only stores the views. Nothing is attached to recyclerFilters, so it shows
     * no rows until an adapter and a layout manager are set.
     */
    protected FilterBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            @NonNull BottomSheetDragHandleView dragHandle, @NonNull RecyclerView recyclerFilters,
            @NonNull MaterialCardView card) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dragHandle = dragHandle;
        this.recyclerFilters = recyclerFilters;
        this.card = card;
    }

    @NonNull
    public static FilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static FilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FilterBottomSheetBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_filter_bottom_sheet, root, attachToRoot, component);
    }
}
