/*
 * Binds an empty-results layout to the current sport translations and color theme rather than to
 * any variable. On each rebind with bit 1 set, executeBindings reads TranslationsPrefService and
 * ThemeWrapper, paints the root background, sets the title text and colors it. setVariable stores
 * nothing and onFieldChange never reports a change, so invalidateAll is the only trigger. New
 * translations or colors therefore appear only after invalidateAll is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.views.ViewBindings;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.selvetia.melbetgh.R;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

public class EmptyResultBinding extends ViewBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Places the image at bindings[2] for the super constructor. bindings[0] and bindings[1]
        // are read as the root layout and the title.
        sViewsWithIds.put(R.id.empty_result_img, 2);
    }

    private long mDirtyFlags = -1;

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public EmptyResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private EmptyResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (TextView) bindings[1]
        );

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        title.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock, so a rebind requested while this runs
        // sets fresh bits instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String resultsTxt = null;
        // If the theme is null, both colors stay 0, which as a color int is fully transparent. If
        // translations are null, resultsTxt stays null. Either way the views still receive these
        // values below.
        int bgColor = 0;
        int textColor = 0;

        if ((dirtyFlags & 1L) != 0) {
            SportTranslationsData translations = TranslationsPrefService.getSportTranslations();
            ColorTheme colorTheme = ThemeWrapper.getSportColors();
            if (null != translations) {
                resultsTxt = translations.getResultsNoEvents();
            }
            if (null != colorTheme) {
                bgColor = colorTheme.getMain();
                textColor = colorTheme.getTextShade();
            }
        }

        if ((dirtyFlags & 1L) != 0) {
            // Both the background and the text are set within the same bit-1 check, so the root
            // color and the title always change together.
            ViewBindings.setBackgroundColorValue(rootLayout, bgColor);
            TextViewBindingAdapter.setText(title, resultsTxt);

            ViewBindings.setTextColorRes(title, textColor, false);
        }
    }
}
