/*
 * Binds the favorite teams screen by driving only the empty-state text view, which gets a
 * translated message and a white-tone color from static providers. The list and the empty image
 * are found by id and passed to the FavoriteTeamsBinding base without any binding work.
 * invalidateAll sets the single 0x1 flag and requests a rebind, and executeBindings consumes that
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.selvetia.melbetgh.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import app.binding.views.ViewBindings;

public class FavoriteTeamsBinding2 extends FavoriteTeamsBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Slots 2 and 3 are filled by id and slot 1, the text view, by its binding tag. With the
        // root at 0, that makes the 4 slots passed to mapBindings.
        viewIds.put(R.id.favorite_team_rv, 2);
        viewIds.put(R.id.favorite_empty_img, 3);
    }

    private final ConstraintLayout mboundView0;
    /**
     * Holds -1 until the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FavoriteTeamsBinding2(
            final DataBindingComponent bindingComponent,
            final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private FavoriteTeamsBinding2(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[3], (TextView) bindings[1], (RecyclerView) bindings[2]);
        this.favoriteEmptyTxt.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, final Object variable) {
        // Every id is reported as handled, and no variable feeds the bindings.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String favoriteEmptyText = null;
        int whiteTone10 = 0;
        // When either provider returns null, the text stays null or the color stays 0, and those
        // defaults are still applied below.
        if ((dirtyFlags & 0x1L) != 0) {
            final SportTranslationsData sportTranslationsData = TranslationsPrefService.getSportTranslations();
            final ColorTheme sportColorTheme = ThemeWrapper.getSportColors();
            if (sportTranslationsData != null) {
                favoriteEmptyText = sportTranslationsData.getFavoriteEmpty();
            }
            if (sportColorTheme != null) {
                whiteTone10 = sportColorTheme.getWhiteTone10();
            }
        }
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBindingAdapter.setText(this.favoriteEmptyTxt, favoriteEmptyText);
            ViewBindings.setTextColorRes(this.favoriteEmptyTxt, whiteTone10, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A zero value means the last executeBindings consumed every flag.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }
}
