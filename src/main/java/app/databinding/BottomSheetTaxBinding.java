/*
 * Holds the drag handle, two cards and recycler list of the bottom_sheet_dialog_tax layout.
 * Inflation takes the same two-step path: the three-argument overload forwards a null component to
 * the four-argument one, which asks ViewDataBinding.inflateInternal for the layout and casts the
 * result. Subclasses pass the views they have located to the protected constructor.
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

public abstract class BottomSheetTaxBinding extends ViewDataBinding {

    @NonNull
    public final BottomSheetDragHandleView dragHandle;

    @NonNull
    public final MaterialCardView contentCard;

    @NonNull
    public final MaterialCardView rootCard;

    @NonNull
    public final RecyclerView taxList;

    /**
     * The parameter names differ from the fields they fill. The first card argument becomes
     * rootCard and the second becomes contentCard, so a subclass must pass the root card, handle,
     * content card and list in that order.
     */
    protected BottomSheetTaxBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialCardView rebuyCard, BottomSheetDragHandleView dragHandle,
            MaterialCardView imageCard, RecyclerView taxList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootCard = rebuyCard;
        this.dragHandle = dragHandle;
        this.contentCard = imageCard;
        this.taxList = taxList;
    }

    @NonNull
    public static BottomSheetTaxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static BottomSheetTaxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes this layout's binding class is this type or a subclass. A null root
        // with attachToRoot false returns an unattached view tree.
        return (BottomSheetTaxBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_dialog_tax, root, attachToRoot, component);
    }
}
