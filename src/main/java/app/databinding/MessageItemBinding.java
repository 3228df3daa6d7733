/*
 * Binds a snackbar-style card whose action button gets a click listener and a label. The label is
 * the message string. Six variables can be set through setVariable, but only setMessage and
 * setActionListener raise dirty bits (0x20 and 0x8) and request a rebind. The other four setters
 * just store values, so they have no effect on the next pass. executeBindings applies the listener
 * when 0x8 or the full-refresh bit 0x40 is present, and the label when 0x20 or 0x40 is present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvetia.melbetgh.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public class MessageItemBinding extends CustomSnackbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdsMap = new SparseIntArray();

    static {
        // The icon and body views are found by id into slots 2 and 3. Slot 0 is the card and slot
        // 1 the action button.
        viewIdsMap.put(R.id.image_message_icon, 2);
        viewIdsMap.put(R.id.text_message_body, 3);
    }

    @NonNull
    private final MaterialCardView cardView;
    private long dirtyFlags = -1L;
    @Nullable
    private String mBody;

    public MessageItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdsMap));
    }

    private MessageItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialButton) bindings[1], (ImageView) bindings[2], (TextView) bindings[3]);
        actionButton.setTag(null);
        cardView = (MaterialCardView) bindings[0];
        cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is the full-refresh bit; both masks 0x48 and 0x60 contain it, so the listener
            // and the label are reapplied together.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 215, 158, 106 and 159 go to setters that only store values. Ids 170 and 28 go to the
        // two setters that schedule a rebind.
        if (215 == variableId) {
            setVisible((Boolean) variable);
            return true;
        }
        if (158 == variableId) {
            setTitle((String) variable);
            return true;
        }
        if (106 == variableId) {
            setIconId((Integer) variable);
            return true;
        }
        if (170 == variableId) {
            setActionListener((View.OnClickListener) variable);
            return true;
        }
        if (159 == variableId) {
            setBody((String) variable);
            return true;
        }
        if (28 == variableId) {
            setMessage((String) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setMessage(@Nullable final String message) {
        this.mMessage = message;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long bindingDirtyFlags;
        synchronized (this) {
            bindingDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        @Nullable final View.OnClickListener actionListener = this.mActionListener;
        @Nullable final String message = this.mMessage;
        // Worked example: setMessage sets 0x20. In the next pass 0x20 & 0x60 is nonzero, so the
        // button label changes, while 0x20 & 0x48 is zero, so the click listener is not
        // reassigned.
        if ((bindingDirtyFlags & 0x48L) != 0L) {
            actionButton.setOnClickListener(actionListener);
        }
        if ((bindingDirtyFlags & 0x60L) != 0L) {
            TextViewBindingAdapter.setText(actionButton, message);
        }
    }

    @Override
    public void setActionListener(@Nullable final View.OnClickListener actionListener) {
        this.mActionListener = actionListener;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    public void setIconId(int iconId) {
        mIconResId = iconId;
    }

    public void setTitle(@Nullable final String title) {
        this.mTitle = title;
    }

    public void setBody(@Nullable final String body) {
        this.mBody = body;
    }

    public void setVisible(boolean visible) {
        mDismissible = visible;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
}
