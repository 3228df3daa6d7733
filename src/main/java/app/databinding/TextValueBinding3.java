/*
 * Shows one string and a visibility on a single root TextView. Each setter stores its value in a
 * base field, sets its own dirty bit (setSubtitle 0x1, setTitle 0x2, setCount 0x4) and requests a
 * rebind, and invalidateAll sets 0x8. executeBindings sets the text when 0x1, 0x2 or 0x8 is set,
 * and sets the visibility when 0x4 or 0x8 is set, so a count change never touches the text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class TextValueBinding3 extends TextValueBaseBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1;
    @NonNull
    private final TextView textView;

    public TextValueBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TextValueBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.textView = (TextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 238 routes to setSubtitle, 61 to setTitle and 285 to setCount. setCount unboxes its
        // argument, so a null count throws NullPointerException.
        if (238 == variableId) {
            setSubtitle((String) variable);
        }
        else if (61 == variableId) {
            setTitle((String) variable);
        }
        else if (285 == variableId) {
            setCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        // The value given to setTitle is kept in the base field named subtitle, and
        // executeBindings reads it back from there as the fallback text.
        super.subtitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        // The value given to setSubtitle is kept in the base field named title, which
        // executeBindings treats as the preferred text.
        super.title = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(238);
        super.requestRebind();
    }
    @Override
    public void setCount(int Count) {
        // Count goes straight to setVisibility, so it is expected to be one of View.VISIBLE,
        // View.INVISIBLE or View.GONE.
        super.count = Count;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(285);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = super.subtitle;
        java.lang.String subtitle = super.title;
        java.lang.String value = null;
        int count = super.count;
        boolean subtitleIsNull = false;

        // 0xb combines 0x1, 0x2 and 0x8, meaning a subtitle change, a title change or a full
        // refresh.
        if ((dirtyFlags & 0xbL) != 0) {

                // Example: setSubtitle(null) then setTitle("Total") makes subtitleIsNull true, so
                // the view shows "Total". A later setSubtitle("2 left") makes the view show "2
                // left".
                subtitleIsNull = subtitle == null;

            if ((dirtyFlags & 0xbL) != 0) {
                if(subtitleIsNull) {
                    // The 0x20 and 0x10 bits record which branch was taken; no later code reads
                    // them.
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // the title is shown only when no subtitle is set
            value = subtitleIsNull ? title : subtitle;
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.textView, value);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // 0xc combines 0x4 and 0x8, meaning a count change or a full refresh. Count is 0 until
            // set, which equals View.VISIBLE.
            this.textView.setVisibility(count);
        }
    }

}
