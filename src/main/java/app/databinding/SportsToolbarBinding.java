/*
 * Binds a toolbar's title and three icons to the sport translations and the sport color theme. It
 * has no variables and observes nothing, so invalidateAll's bit 0x1 is the only thing that starts
 * an update. A pass with that bit set reads the page title and four colors from static sources.
 * The root view is the toolbar itself, and a favorite container is found by id but not updated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.Converters;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

public class SportsToolbarBinding extends ToolbarBinding7  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        // Slot 5 is that id-only view; slots 0 to 4 are tagged views that this binding updates.
        viewIdMap.put(com.selvetia.melbetgh.R.id.favoriteContainer, 5);
    }

    /**
     * Starts fully dirty; the constructor's invalidateAll narrows this to 0x1.
     */
    private long dirtyFlags = -1L;

    public SportsToolbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, includes, viewIdMap));
    }
    private SportsToolbarBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // There are no observed local fields; slot 0, the toolbar, is also the root view passed to
        // setRootTag.
        super(bindingComponent, view, 0
            , (AppCompatImageView) bindings[2], (FrameLayout) bindings[5]
            , (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[4]
            , (MaterialTextView) bindings[1], (MaterialToolbar) bindings[0]
        );
        this.iconBack.setTag(null);

        this.iconFirst.setTag(null);

        this.iconSecond.setTag(null);

        this.titleText.setTag(null);

        this.toolbarMain.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is handled here: any id is accepted and ignored, and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        SportTranslationsData sportTranslations = null;
        ColorTheme colorTheme = null;
        int colorThemeButtonBase = 0;
        java.lang.String sportTranslationsSportsPageTitle = null;
        int colorThemeMainBase = 0;
        int colorThemeAccentColor = 0;
        long dirtyFlags = 0;
        int colorThemeWhiteTone10 = 0;
        // The flags are copied and cleared under the lock, so a rebind requested during this pass
        // keeps its bit for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        if ((dirtyFlags & 0x1L) != 0) {
                sportTranslations = TranslationsPrefService.getSportTranslations();
                colorTheme = ThemeWrapper.getSportColors();

                if (sportTranslations != null) {
                    sportTranslationsSportsPageTitle = sportTranslations.getSportsPageTitle();
                }
                // A null theme leaves all four colors at 0, and they are still applied; null
                // translations leave the title null.
                if (colorTheme != null) {
                    colorThemeButtonBase = colorTheme.getButtonBase();
                    colorThemeMainBase = colorTheme.getMainBase();
                    colorThemeAccentColor = colorTheme.getAccentColor();
                    colorThemeWhiteTone10 = colorTheme.getWhiteTone10();
                }
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // image tint lists need API 21
            if (getBuildSdkInt() >= 21) {

                // Converters wraps one color in a single-color ColorStateList; iconBack and
                // iconSecond share WhiteTone10, and iconFirst uses the accent color.
                this.iconBack.setImageTintList(Converters.convertColorToColorStateList(colorThemeWhiteTone10));
                this.iconFirst.setImageTintList(Converters.convertColorToColorStateList(colorThemeAccentColor));
                this.iconSecond.setImageTintList(Converters.convertColorToColorStateList(colorThemeWhiteTone10));
            }
            TextViewBindingAdapter.setText(this.titleText, sportTranslationsSportsPageTitle);
            ViewBindings.setTextColorRes(this.titleText, colorThemeButtonBase, false);
            // The toolbar takes the main base color as a background tint, while the title uses the
            // button base color.
            ViewBindings.setBackgroundTintColor(this.toolbarMain, colorThemeMainBase);
        }
    }
}
