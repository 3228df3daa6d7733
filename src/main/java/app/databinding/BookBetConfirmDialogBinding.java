/*
 * Holds the five text views of the view_book_a_bet_confirm_dialog layout and inflates that layout
 * into a binding of this type. Callers use one of the two inflate overloads: the shorter one
 * forwards a null component to the longer one, which hands the layout id to
 * ViewDataBinding.inflateInternal and casts what it returns. Subclasses fill the fields by passing
 * views they have already found to the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.melbetgh.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class BookBetConfirmDialogBinding extends ViewDataBinding {

    @NonNull
    public final MaterialTextView confirmText;

    @NonNull
    public final MaterialTextView messageText;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView cancelText;

    /**
     * A subclass supplies views it has already located, and each final field is set exactly once
     * here.
     */
    protected BookBetConfirmDialogBinding(Object _bindingComponent, View _root,
            int _localFieldCount, MaterialTextView confirmText, MaterialTextView messageText,
            MaterialTextView subtitleText, MaterialTextView titleText,
            MaterialTextView cancelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmText = confirmText;
        this.messageText = messageText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.cancelText = cancelText;
    }

    @NonNull
    public static BookBetConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static BookBetConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast succeeds only when the binding that inflateInternal creates for this layout is
        // this class or a subclass. With attachToRoot false, root only supplies layout parameters
        // and the view is not added to it.
        return (BookBetConfirmDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_book_a_bet_confirm_dialog, root, attachToRoot, component);
    }
}
