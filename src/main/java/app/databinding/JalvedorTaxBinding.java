/*
 * Styles a tax-information card from the sport theme and fills its text from the sport
 * translations. Each pass reads light mode, the translations and the color theme once. It then
 * sets the text, text color, two image tints, card background, stroke width and stroke color.
 * invalidateAll sets bit 1 and requests a rebind, and executeBindings copies and clears the flags
 * under the lock before doing this work. No variables are bound, so values refresh only when
 * invalidateAll is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class JalvedorTaxBinding extends ImageCardBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final AppCompatImageView iconImage;
    @NonNull
    private final MaterialTextView taxRateText;
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 1.
     */
    private long dirtyFlags = -1L;

    public JalvedorTaxBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four tagged views: 0 is the card, 1 is the icon passed to the parent, 2 is the rate
        // text, and 3 is a second image kept in this class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, JalvedorTaxBinding.includedLayouts, JalvedorTaxBinding.viewsWithIds));
    }

    private JalvedorTaxBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The parent receives only the icon and the card; the text and second image stay private
        // to this binding.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (MaterialCardView) bindings[0]);
        this.iconView.setTag(null);
        this.taxRateText = (MaterialTextView) bindings[2];
        this.taxRateText.setTag(null);
        this.iconImage = (AppCompatImageView) bindings[3];
        this.iconImage.setTag(null);
        this.cardView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // These defaults stand when the translations or the theme are null: the text is null and
        // every color is 0.
        String taxRateTextJalvedorTaxRates = null;
        int iconViewColorWhiteTone10 = 0;
        int colorTextTextColor = 0;
        int colorSurfaceMainTone5Alt = 0;
        int colorSurfaceGreyTone = 0;
        float valueF = 0.0f;
        int iconImageColorSurfaceToneAlt = 0;
        if ((dirtyFlags & 1L) != 0L) {
            // Light mode is read on every pass, so a theme switch shows up only after the next
            // invalidateAll.
            final boolean lightMode = ThemeWrapper.isLightMode();
            final SportTranslationsData sportTranslations = TranslationsPrefService.getSportTranslations();
            final ColorTheme sportColorTheme = ThemeWrapper.getSportColors();
            if ((dirtyFlags & 1L) != 0L) {
                // Records the light or dark branch as bit 4 or bit 2 on the local copy only, since
                // the field was already cleared above.
                dirtyFlags |= (lightMode ? 4L : 2L);
            }
            // Stroke width for the card: 1.0 in light mode and 0.0 otherwise. For example, a
            // dark-mode pass passes 0.0f to setCardStrokeWidth.
            valueF = (lightMode ? 1.0f : 0.0f);
            if (sportTranslations != null) {
                // The text shown is the getJalvedorTaxRates translation. With no translations
                // loaded, the view is given null.
                taxRateTextJalvedorTaxRates = sportTranslations.getJalvedorTaxRates();
            }
            if (sportColorTheme != null) {
                iconViewColorWhiteTone10 = sportColorTheme.getWhiteTone10();
                colorTextTextColor = sportColorTheme.getTextColor();
                colorSurfaceMainTone5Alt = sportColorTheme.getMainTone5();
                colorSurfaceGreyTone = sportColorTheme.getGreyTone();
                // The second image is tinted with getTextShade, while the icon passed to the
                // parent gets getWhiteTone10.
                iconImageColorSurfaceToneAlt = sportColorTheme.getTextShade();
            }
        }
        if ((dirtyFlags & 0x1L) != 0x0L) {
            ViewBindings.setImageTint(this.iconView, iconViewColorWhiteTone10);
            TextViewBindingAdapter.setText(this.taxRateText, taxRateTextJalvedorTaxRates);
            ViewBindings.setTextColorRes(this.taxRateText, colorTextTextColor, false);
            ViewBindings.setImageTint(this.iconImage, iconImageColorSurfaceToneAlt);
            // The card fill uses getGreyTone and the stroke uses getMainTone5.
            this.cardView.setCardBackgroundColor(colorSurfaceGreyTone);
            ViewBindings.setCardStrokeWidth(this.cardView, valueF);
            ViewBindings.setCardStrokeColor(this.cardView, colorSurfaceMainTone5Alt);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    static {
        // No view is located by id alone, because every view here has a binding tag.
        includedLayouts = null;
        viewsWithIds = null;
    }
}
