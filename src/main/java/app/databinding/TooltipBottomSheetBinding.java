/*
 * Abstract binding for the tooltip bottom sheet layout, holding public references to its drag
 * handle, four text views and card. Subclasses pass the views in through the protected
 * constructor, which stores each one once in a final field. The static inflate methods inflate the
 * bottom_sheet_dialog_tool_tip layout through the data binding library and cast the result to this
 * type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class TooltipBottomSheetBinding extends androidx.databinding.ViewDataBinding {
    public final BottomSheetDragHandleView dragHandle;

    public final MaterialTextView titleView;

    public final MaterialTextView subtitleView;

    public final MaterialTextView bodyView;

    public final MaterialTextView footerView;

    public final MaterialCardView tooltipCard;

    /**
     * _localFieldCount is passed straight to the base class, which sizes its tracking of
     * observable fields by it.
     */
    protected TooltipBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, BottomSheetDragHandleView dragHandle, MaterialTextView titleView, MaterialTextView subtitleView, MaterialTextView bodyView, MaterialTextView footerView, MaterialCardView tooltipCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dragHandle = dragHandle;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.bodyView = bodyView;
        this.footerView = footerView;
        this.tooltipCard = tooltipCard;
    }

    public static TooltipBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        // Delegates to the four-argument overload with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static TooltipBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // The cast requires that the binding the library creates for this layout extends this
        // class; otherwise a ClassCastException is thrown.
        return (TooltipBottomSheetBinding)
                androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.bottom_sheet_dialog_tool_tip, root, attachToRoot, component);
    }
}
