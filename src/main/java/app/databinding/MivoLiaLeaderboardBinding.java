/*
 * Binds a leaderboard screen that has no layout variables. Each bind reads the current sport color
 * theme and the sport translations and applies them to cards, text, a divider and an icon tint.
 * One mapBindings pass fills 14 slots: tagged views are found by tag, and five more are found by
 * ID into slots 9 to 13. The single dirty bit 0x1 is set by invalidateAll and is the only trigger,
 * because onFieldChange never marks anything dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.selvetia.melbetgh.R;
import com.google.android.material.textview.MaterialTextView;

import app.binding.views.ViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.Converters;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

public class MivoLiaLeaderboardBinding extends FragmentMivoLiaCurrentBinding {

    /**
     * With no includes, mapBindings expects no nested layout bindings in this tree.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mivoLiaJoin, 9);
        sViewsWithIds.put(R.id.prize_view, 10);
        sViewsWithIds.put(R.id.currentSwitch, 11);
        sViewsWithIds.put(R.id.first_place_view, 12);
        sViewsWithIds.put(R.id.second_place_view, 13);
    }
    private final AppCompatImageView prizeIcon;
    private final MaterialTextView leaderboardTitle;
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x1.
     */
    private long dirtyFlags = -1L;

    public MivoLiaLeaderboardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private MivoLiaLeaderboardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
        // The count of observed local fields is 0, so no data change can reach onFieldChange.
        super(bindingComponent, root, 0
                , (com.selvetia.app.application.mivolia.MivoLiaJoinButton) bindings[9]
                , (com.google.android.material.card.MaterialCardView) bindings[6]
                , (com.google.android.material.card.MaterialCardView) bindings[0]
                , (com.google.android.material.textview.MaterialTextView) bindings[2]
                , (com.selvetia.app.base.view.widgets.TextSwitch) bindings[11]
                , (com.selvetia.app.application.mivolia.MivoLiaPlaceView) bindings[12]
                , (android.view.View) bindings[3]
                , (com.google.android.material.card.MaterialCardView) bindings[4]
                , (com.google.android.material.textview.MaterialTextView) bindings[5]
                , (com.google.android.material.textview.MaterialTextView) bindings[1]
                , (com.selvetia.app.application.mivolia.MivoLiaPrizeView) bindings[10]
                , (com.selvetia.app.application.mivolia.MivoLiaPlaceView) bindings[13]);
        this.placeCard.setTag(null);
        this.prizeCard.setTag(null);
        this.titleText.setTag(null);
        this.divider.setTag(null);
        // Slots 7 and 8 are not handed to the parent constructor, so this class casts and keeps
        // them itself.
        this.prizeIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.prizeIcon.setTag(null);
        this.leaderboardTitle = (com.google.android.material.textview.MaterialTextView) bindings[8];
        this.leaderboardTitle.setTag(null);
        this.infoCard.setTag(null);
        this.infoTitle.setTag(null);
        this.infoText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses. It gates both the theme lookup and the
                // view updates in executeBindings.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so returning false leaves dirtyFlags untouched. Only
        // invalidateAll triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means an invalidateAll arriving during this pass
            // sets 0x1 again and causes another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int colorsButtonBase = 0;
        int colorsMainAlt = 0;
        int colorsAccentTone70 = 0;
        java.lang.String translationsTournamentViewLeaderboard = null;
        int colorsMainBase = 0;
        int colorsPrimaryTone = 0;
        int colorsGreyTone = 0;
        SportTranslationsData translationsSportTranslations = null;
        int colorsAccentColor = 0;
        int colorsTextColor = 0;
        int colorsWhiteTone10 = 0;
        ColorTheme colors = null;
        int colorsSportTone3Alt = 0;

        if ((dirtyFlags & 0x1L) != 0) {
            // Both sources are read fresh on each pass, so a new theme or language shows up after
            // the next invalidateAll.
            translationsSportTranslations = TranslationsPrefService.getSportTranslations();
            colors = ThemeWrapper.getSportColors();
            // If the translations object is missing, the title stays null and that null is passed
            // as is to setText below.
            if (translationsSportTranslations != null) {
                translationsTournamentViewLeaderboard = translationsSportTranslations.getTournamentViewLeaderboard();
            }
            // If the theme is missing, every color stays 0, and each setter below receives 0,
            // which as an ARGB int is fully transparent.
            if (colors != null) {
                colorsButtonBase = colors.getButtonBase();
                colorsPrimaryTone = colors.getPrimaryTone();
                colorsAccentTone70 = colors.getAccentTone70();
                colorsMainBase = colors.getMainBase();
                colorsAccentColor = colors.getAccentColor();
                colorsSportTone3Alt = colors.getSportTone3();
                colorsTextColor = colors.getTextColor();
                colorsMainAlt = colors.getMainAlt();
                colorsGreyTone = colors.getGreyTone();
                colorsWhiteTone10 = colors.getWhiteTone10();
            }
        }

        if ((dirtyFlags & 0x1L) != 0) {
            this.placeCard.setCardBackgroundColor(colorsSportTone3Alt);
            ViewBindings.setBackgroundColorValue(this.prizeCard, colorsGreyTone);
            ViewBindings.setCardStrokeColor(this.prizeCard, colorsPrimaryTone);
            ViewBindings.setTextColorRes(this.titleText, colorsAccentTone70, false);
            ViewBindings.setBackgroundColorValue(this.divider, colorsMainBase);
            TextViewBindingAdapter.setText(this.leaderboardTitle, translationsTournamentViewLeaderboard);
            ViewBindings.setTextColorRes(this.leaderboardTitle, colorsButtonBase, false);
            this.infoCard.setCardBackgroundColor(colorsAccentColor);
            ViewBindings.setTextColorRes(this.infoTitle, colorsMainAlt, false);
            ViewBindings.setTextColorRes(this.infoText, colorsTextColor, false);
            // setImageTintList exists only from API level 21, so on older devices the tint step is
            // skipped.
            if(getBuildSdkInt() >= 21) {
                this.prizeIcon.setImageTintList(Converters.convertColorToColorStateList(colorsWhiteTone10));
            }
        }
    }
}
