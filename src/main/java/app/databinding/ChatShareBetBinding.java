/*
 * Typed view holder for a bottom-sheet style layout with a drag handle, a placeholder shimmer
 * list, title and message text, a button row and a card. inflate creates the views and the
 * concrete binding in one step, and callers then use the public final fields. The constraint Group
 * field lets callers change the visibility of several referenced views at once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class ChatShareBetBinding extends ViewDataBinding {

    public final com.skydoves.androidveil.VeilRecyclerFrameView shimmerList;

    public final ImageView closeIcon;

    public final ImageView iconImage;

    public final MaterialTextView messageText;

    public final TextView titleText;

    public final com.google.android.material.card.MaterialCardView cardView;

    public final Group group;

    public final com.google.android.material.bottomsheet.BottomSheetDragHandleView dragHandle;

    public final LinearLayoutCompat buttonRow;

    /**
     * Same as the four-argument form with a null component. The root supplies layout parameters
     * and receives the inflated view only when attachToRoot is true.
     */
    public static ChatShareBetBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ChatShareBetBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // Inflates the fixed layout and casts the result, which throws ClassCastException if the
        // layout maps to another binding class.
        return ((ChatShareBetBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.selvetia.melbetgh.R.layout.fragment_chat_share_bet, root, attachToRoot, component));
    }

    /**
     * Two ImageView parameters share a type, so the positional order must match what the generated
     * subclass passes.
     */
    protected ChatShareBetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView closeIcon, Group group, TextView titleText, ImageView iconImage,
            com.google.android.material.bottomsheet.BottomSheetDragHandleView dragHandle,
            com.skydoves.androidveil.VeilRecyclerFrameView shimmerList, MaterialTextView messageText,
            LinearLayoutCompat buttonRow, com.google.android.material.card.MaterialCardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIcon = closeIcon;
        this.group = group;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.dragHandle = dragHandle;
        this.shimmerList = shimmerList;
        this.messageText = messageText;
        this.buttonRow = buttonRow;
        this.cardView = cardView;
    }
}
