/*
 * Binds a card layout made of a MaterialCardView root, an image and a text view, with no variables
 * and no values to push. The constructor maps three views, two of them found by id through
 * sViewsWithIds, and calls invalidateAll. executeBindings then only clears the dirty flag, so the
 * views keep whatever the layout or other code sets on them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public class CardImageTextBinding extends ImageCardBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These entries place the image at index 1 and the text at index 2 of the bindings array;
        // index 0 is the tagged root card.
        sViewsWithIds.put(com.appsflyer.R.id.image, 1);
        sViewsWithIds.put(com.appsflyer.R.id.text, 2);
    }

    private long mDirtyFlags = -1L;

    public CardImageTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CardImageTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array is passed in index order 0, 1, 2, matching the card, image and text parameters
        // of the superclass.
        super(bindingComponent, root, 0, (MaterialCardView) bindings[0], (ImageView) bindings[1], (MaterialTextView) bindings[2]);
        this.cardRoot.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @NonNull Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass: hasPendingBindings turns false, and no view
            // receives a value.
            this.mDirtyFlags = 0L;
        }
    }
}
