/*
 * Gives typed access to the views of jackpot_win_dialog: a close button, the title, amount,
 * description and footer texts, and two plain View dividers. The three-argument inflate fetches
 * the default component, discards it and forwards with a null component. The four-argument inflate
 * inflates through ViewDataBinding.inflateInternal and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class JackpotWinDialogBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton closeButton;
    @NonNull
    public final MaterialTextView titleText;
    @NonNull
    public final MaterialTextView amountText;
    @NonNull
    public final View topDivider;
    @NonNull
    public final MaterialTextView descriptionText;
    @NonNull
    public final View bottomDivider;
    @NonNull
    public final MaterialTextView footerText;

    protected JackpotWinDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton closeButton, MaterialTextView titleText, MaterialTextView amountText,
            View topDivider, MaterialTextView descriptionText, View bottomDivider,
            MaterialTextView footerText) {
        // The base constructor receives the component, root and observable slot count before the
        // view fields are assigned. Each final field is set exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.amountText = amountText;
        this.topDivider = topDivider;
        this.descriptionText = descriptionText;
        this.bottomDivider = bottomDivider;
        this.footerText = footerText;
    }

    @NonNull
    public static JackpotWinDialogBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot) {
        // The fetched component is ignored; the four-argument overload receives null in its place.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static JackpotWinDialogBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the binding class registered for jackpot_win_dialog extends this
        // type; otherwise a ClassCastException is thrown at runtime.
        return (JackpotWinDialogBinding) ViewDataBinding.inflateInternal(inflater,
                com.selvetia.melbetgh.R.layout.jackpot_win_dialog, root, attachToRoot, component);
    }
}
