/*
 * Binds the last message view layout: a ShapeableImageView, two MaterialTextViews and a
 * MaterialCardView. Instances come from the static inflate methods, which hand last_message_view
 * to the data binding library.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class LastMessageViewBinding extends androidx.databinding.ViewDataBinding {

    public final ShapeableImageView logoImage;

    public final MaterialTextView messageText;

    public final MaterialTextView timeText;

    public final MaterialCardView cardView;

    /**
     * messageText and timeText share a type, so their argument order decides which view each field
     * gets.
     */
    protected LastMessageViewBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        ShapeableImageView logoImage,
        MaterialTextView messageText,
        MaterialTextView timeText,
        MaterialCardView cardView
    ) {
        super((Object)_bindingComponent, (View)_root, (int)_localFieldCount);
        this.logoImage = logoImage;
        this.messageText = messageText;
        this.timeText = timeText;
        this.cardView = cardView;
    }

    /**
     * Forwards with a null component.
     */
    public static LastMessageViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static LastMessageViewBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // The cast depends on last_message_view being bound to this class. attachToRoot controls
        // whether the inflated view is added to root.
        return ((LastMessageViewBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.last_message_view, root, attachToRoot, component));
    }

}
