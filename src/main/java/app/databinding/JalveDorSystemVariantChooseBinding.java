/*
 * Typed binding for a bottom sheet that lists system variants in a RecyclerView inside a card,
 * with a drag handle. inflate loads the bottom_sheet_bet_slip_system_variant_choose layout and
 * casts the generated binding to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.card.MaterialCardView;

public abstract class JalveDorSystemVariantChooseBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Callers attach the adapter and layout manager; this binding sets neither.
     */
    public final RecyclerView recyclerView;

    public final BottomSheetDragHandleView dragHandle;

    public final MaterialCardView card;

    /**
     * Stores the three views in the order in which the generated subclass passes them.
     */
    protected JalveDorSystemVariantChooseBinding(Object obj, View root, int localFieldCount,
                                                RecyclerView recyclerView,
                                                BottomSheetDragHandleView dragHandle,
                                                MaterialCardView card) {
        super(obj, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.dragHandle = dragHandle;
        this.card = card;
    }

    public static JalveDorSystemVariantChooseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Passes a null binding component to inflateInternal.
        return inflateInternal(inflater, root, attachToRoot, null);
    }

    public static JalveDorSystemVariantChooseBinding inflateInternal(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object obj) {
        // The cast succeeds only if the binding generated for this layout extends this class.
        return (JalveDorSystemVariantChooseBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.bottom_sheet_bet_slip_system_variant_choose, root, attachToRoot, obj);
    }
}
