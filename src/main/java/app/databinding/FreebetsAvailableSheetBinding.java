/*
 * Abstract base binding for the available freebets bottom sheet. It holds the sheet's drag handle,
 * list, title and card, and inflates the sheet layout. Both inflate overloads end in
 * inflateInternal, which inflates bottom_sheet_freebets_available and returns its binding cast to
 * this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvetia.melbetgh.R;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.card.MaterialCardView;

public abstract class FreebetsAvailableSheetBinding extends ViewDataBinding {

    public final BottomSheetDragHandleView dragHandle;

    public final RecyclerView freebetsList;

    public final TextView titleView;

    public final MaterialCardView cardView;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observed fields. The four views
     * are assigned once and exposed as final public fields.
     */
    protected FreebetsAvailableSheetBinding(Object _bindingComponent,
                                            View _root,
                                            int _localFieldCount,
                                            BottomSheetDragHandleView dragHandle,
                                            RecyclerView freebetsList,
                                            TextView titleView,
                                            MaterialCardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dragHandle = dragHandle;
        this.freebetsList = freebetsList;
        this.titleView = titleView;
        this.cardView = cardView;
    }

    /**
     * Delegates with a null component. root and attachToRoot keep their usual LayoutInflater
     * meaning: root supplies layout params, and attachToRoot adds the inflated sheet to it.
     */
    public static FreebetsAvailableSheetBinding inflate(LayoutInflater inflater,
                                                        ViewGroup root,
                                                        boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static FreebetsAvailableSheetBinding inflate(LayoutInflater inflater,
                                                        ViewGroup root,
                                                        boolean attachToRoot,
                                                        Object component) {
        // The cast succeeds only if the layout's binding class extends this type; otherwise it
        // throws ClassCastException.
        return (FreebetsAvailableSheetBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.bottom_sheet_freebets_available, root, attachToRoot, component);
    }
}
