/*
 * Abstract binding for a sport notification item: a card, an icon, a text and a root
 * ConstraintLayout, plus a bindable notification item. The constructor only stores the views, and
 * no setter for the item is declared here. Both inflate overloads end in inflateInternal with the
 * item_sport_notification layout, which returns the binding cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;

import com.selvetia.app.model.rest.data.response.newnotification.SportNotificationItem;
import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class SportNotificationBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final MaterialCardView notificationCard;
    @NonNull
    public final AppCompatImageView notificationIcon;
    @NonNull
    public final ConstraintLayout notificationRoot;
    @NonNull
    public final MaterialTextView notificationText;
    /**
     * Protected and with no setter in this class, so only subclasses or code in this package can
     * assign it.
     */
    @Bindable
    protected SportNotificationItem notification;

    protected SportNotificationBinding(
            Object component,
            View root,
            int localFieldCount,
            ConstraintLayout notificationRoot,
            AppCompatImageView notificationIcon,
            MaterialCardView notificationCard,
            MaterialTextView notificationText
    ) {
        // The count reaches ViewDataBinding as the number of local observable fields it tracks.
        super(component, root, localFieldCount);
        this.notificationRoot = notificationRoot;
        this.notificationIcon = notificationIcon;
        this.notificationCard = notificationCard;
        this.notificationText = notificationText;
    }

    /**
     * Delegates to the four-argument form with a null binding component.
     */
    public static SportNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    @NonNull
    public static SportNotificationBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent,
            @Nullable Object dataBindingComponent
    ) {
        // Throws ClassCastException if the binding for this layout is not a subclass of this type.
        return (SportNotificationBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.item_sport_notification, parent, attachToParent, dataBindingComponent);
    }
}
