/*
 * Holds typed references to the six views of a bottom-sheet layout and creates instances by
 * inflating that layout through the data-binding library. The cast in inflate works only if the
 * binding class the library makes for that layout extends this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.melbetgh.R;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class BottomSheetDoubleBinding extends ViewDataBinding {

    public final MaterialButton confirmButton;

    public final MaterialTextView titleText;

    public final BottomSheetDragHandleView dragHandle;

    public final AppCompatImageView iconImage;

    public final MaterialTextView subtitleText;

    public final MaterialCardView cardView;

    /**
     * The fields are final and set only here. The three leading arguments go unchanged to
     * ViewDataBinding.
     */
    protected BottomSheetDoubleBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton confirmButton, MaterialTextView titleText, BottomSheetDragHandleView dragHandle, AppCompatImageView iconImage, MaterialTextView subtitleText, MaterialCardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.titleText = titleText;
        this.dragHandle = dragHandle;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.cardView = cardView;
    }

    /**
     * Convenience overload that acts as the four-argument form with a null component.
     */
    public static BottomSheetDoubleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // the default component is looked up, but no component is passed on
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    public static BottomSheetDoubleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // The layout id decides which binding class inflateInternal returns. If that class is not
        // a subclass of this type, the cast throws ClassCastException.
        return (BottomSheetDoubleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_double_dooble, parent, attachToParent, component);
    }
}
