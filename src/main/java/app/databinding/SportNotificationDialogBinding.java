/*
 * Gives typed access to the sport notification dialog: title and description texts, a RecyclerView
 * list, and sound and vibration rows that are each an included SwitchTitleBinding. Two Boolean
 * layout variables are set through abstract setters. Both inflate overloads end in inflateInternal
 * with dialog_sport_notification, and the short one forwards null as bindings.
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

import com.google.android.material.textview.MaterialTextView;

public abstract class SportNotificationDialogBinding extends ViewDataBinding {

    /**
     * Both options share the SwitchTitleBinding type, so a swapped constructor argument compiles
     * and links sound to the vibration row.
     */
    @NonNull
    public final SwitchTitleBinding soundOption;
    @NonNull
    public final SwitchTitleBinding vibrationOption;
    @NonNull
    public final MaterialTextView descriptionView;
    /**
     * No adapter or layout manager is set on this list in this class.
     */
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final MaterialTextView titleView;

    /**
     * The field is a boxed Boolean, so null can be passed alongside true and false.
     */
    protected Boolean soundEnabled;
    protected Boolean vibrationEnabled;

    protected SportNotificationDialogBinding(Object bindings, View root, int localFieldCount
        , SwitchTitleBinding soundOption
        , SwitchTitleBinding vibrationOption
        , MaterialTextView descriptionView
        , RecyclerView listView
        , MaterialTextView titleView
    ) {
        super(bindings, root, localFieldCount);
        this.soundOption = soundOption;
        this.vibrationOption = vibrationOption;
        this.descriptionView = descriptionView;
        this.listView = listView;
        this.titleView = titleView;
    }

    public abstract void setSoundEnabled(@Nullable Boolean soundEnabled);

    public abstract void setVibrationEnabled(@Nullable Boolean vibrationEnabled);

    @NonNull
    public static SportNotificationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static SportNotificationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindings) {
        // The cast holds only if the generated binding for this layout extends this class.
        return (SportNotificationDialogBinding)ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.dialog_sport_notification, root, attachToRoot, bindings);
    }

}
