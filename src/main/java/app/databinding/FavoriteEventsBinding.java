/*
 * Sets the favorite events screen title to a translated empty-state string and a theme text color.
 * The constructor maps five slots and passes the image, group, recycler frame and title to the
 * parent. It then clears the binding tags and calls invalidateAll. executeBindings fetches the
 * sport translations and the sport color theme separately, so either one can be missing without
 * affecting the other, and then sets the title text and color. The layout declares no variables
 * and observes no fields, so invalidateAll is the only route to a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.selvetia.melbetgh.R;
import com.skydoves.androidveil.VeilRecyclerFrameView;

public class FavoriteEventsBinding extends FragmentFavoriteEventsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 2 to 4 come from these ids. Slots 0 (root) and 1 (title text) come from binding
        // tags.
        sViewsWithIds.put(R.id.rv_favorite_events, 2);
        sViewsWithIds.put(R.id.empty_favorite_img, 3);
        sViewsWithIds.put(R.id.favorite_events_empty_state, 4);
    }

    @NonNull
    private final ConstraintLayout root;

    /**
     * Overwritten to 1 by invalidateAll before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public FavoriteEventsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FavoriteEventsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (ImageView) bindings[3]
                , (Group) bindings[4]
                , (VeilRecyclerFrameView) bindings[2]
                , (TextView) bindings[1]
        );
        // The root is slot 0. It is kept here because it is not among the views handed to the
        // parent.
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and reset happen together under the lock, so an invalidation that
            // arrives during this pass sets the bit for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        @Nullable String tranTitle = null;
        @ColorRes int txtColor = 0;

        if ((dirtyFlags & 0x1L) != 0L) {
            SportTranslationsData tran = TranslationsPrefService.getSportTranslations();
            ColorTheme theme = ThemeWrapper.getSportColors();

            // Example: with translations present and no theme, the title gets the translated text
            // and color 0. With both missing, it gets a null title and color 0.
            if (tran != null)
                tranTitle = tran.getFavoriteEmpty();

            if (theme != null)
                txtColor = theme.getAccentTone70();
        }

        if ((dirtyFlags & 0x1L) != 0L) {
            // The title is applied even when it is still null, in the same way the color is
            // applied as 0.
            TextViewBindingAdapter.setText(titleText, tranTitle);
            ViewBindings.setTextColorRes(titleText, txtColor, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true until executeBindings clears the bit.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
