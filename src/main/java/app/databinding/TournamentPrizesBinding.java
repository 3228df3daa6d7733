/*
 * Binds a tournament conditions screen that has no variables. On each bind it reads the sport
 * color theme and the sport translations and applies them to a set of cards, icons and labels. One
 * mapBindings pass fills 19 slots: slots 0 to 16 by binding tag, and slots 17 and 18, the daily
 * and monthly prize views, by ID. Slots 0, 2 and 6 are not passed to the parent, so this class
 * keeps the root and two more cards itself. The single dirty bit 0x1 is set only by invalidateAll
 * and gates all work in executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.selvetia.melbetgh.R;

import app.binding.views.ViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

public class TournamentPrizesBinding extends FragmentNewTournamentConditionsBinding {

    /**
     * There are no included layouts, so every slot holds a plain view.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only these two views are found by ID, and both are passed to the parent as prize views.
        sViewsWithIds.put(R.id.daily_prizes, 17);
        sViewsWithIds.put(R.id.monthly_prizes, 18);
    }
    private final com.google.android.material.card.MaterialCardView dailyPrizeCard;
    private final com.google.android.material.card.MaterialCardView monthlyPrizeCard;
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public TournamentPrizesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private TournamentPrizesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        // The count of observed local fields is 0, so no data change can set a dirty bit, and
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (com.google.android.material.card.MaterialCardView) bindings[1]
                , (com.google.android.material.textview.MaterialTextView) bindings[4]
                , (com.google.android.material.textview.MaterialTextView) bindings[3]
                , (com.selvetia.app.base.view.widgets.TournamentPrizeView) bindings[17]
                , (com.google.android.material.card.MaterialCardView) bindings[13]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
                , (com.google.android.material.textview.MaterialTextView) bindings[16]
                , (com.google.android.material.textview.MaterialTextView) bindings[15]
                , (com.google.android.material.card.MaterialCardView) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (com.google.android.material.textview.MaterialTextView) bindings[12]
                , (com.google.android.material.textview.MaterialTextView) bindings[11]
                , (com.google.android.material.card.MaterialCardView) bindings[5]
                , (com.google.android.material.textview.MaterialTextView) bindings[8]
                , (com.google.android.material.textview.MaterialTextView) bindings[7]
                , (com.selvetia.app.base.view.widgets.TournamentPrizeView) bindings[18]);
        this.primaryCard.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.secondaryCard.setTag(null);
        this.firstIcon.setTag(null);
        this.firstLabel.setTag(null);
        this.firstValue.setTag(null);
        this.thirdCard.setTag(null);
        this.secondIcon.setTag(null);
        this.secondLabel.setTag(null);
        this.secondValue.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dailyPrizeCard = (com.google.android.material.card.MaterialCardView) bindings[2];
        this.dailyPrizeCard.setTag(null);
        this.monthlyPrizeCard = (com.google.android.material.card.MaterialCardView) bindings[6];
        this.monthlyPrizeCard.setTag(null);
        this.fourthCard.setTag(null);
        this.thirdLabel.setTag(null);
        this.thirdValue.setTag(null);
        // Tags the root with this binding, so the binding can later be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class uses, and it stands for every view update on the
                // screen.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing under one lock means an invalidateAll arriving mid-bind sets
            // 0x1 again and triggers another pass.
            this.dirtyFlags = 0;
        }
        int colorsAccentColor = 0;
        ColorTheme colors = null;
        int colorsButtonBase = 0;
        int colorsGreyTone = 0;
        java.lang.String translationsTournamentAllGames = null;
        int colorsWhiteTone10 = 0;
        SportTranslationsData translationsSportTranslations = null;

        if ((dirtyFlags & 0x1L) != 0) {
            // Both sources are looked up on each pass, so a new theme or language appears only
            // after invalidateAll.
            translationsSportTranslations = TranslationsPrefService.getSportTranslations();
            colors = ThemeWrapper.getSportColors();
            // If the translations object is missing, the label text stays null and is passed as is
            // to both labels below.
            if (translationsSportTranslations != null) {
                translationsTournamentAllGames = translationsSportTranslations.getTournamentAllGames();
            }
            // Only four theme colors are read. Each stays 0, which as an ARGB int is fully
            // transparent, when no theme is available, so with a null theme every card background
            // and text color below is set to 0.
            if (colors != null) {
                colorsButtonBase = colors.getButtonBase();
                colorsAccentColor = colors.getAccentColor();
                colorsGreyTone = colors.getGreyTone();
                colorsWhiteTone10 = colors.getWhiteTone10();
            }
        }

        if ((dirtyFlags & 0x1L) != 0) {
            // Cards use two colors: the primary and fourth cards take the accent color, and the
            // secondary, third, daily and monthly cards take the grey tone.
            this.primaryCard.setCardBackgroundColor(colorsAccentColor);
            ViewBindings.setTextColorRes(this.titleText, colorsAccentColor, false);
            ViewBindings.setTextColorRes(this.subtitleText, colorsWhiteTone10, false);
            this.secondaryCard.setCardBackgroundColor(colorsGreyTone);
            ViewBindings.setImageTint(this.firstIcon, colorsAccentColor);
            // The first and second labels receive the same translated string.
            TextViewBindingAdapter.setText(this.firstLabel, translationsTournamentAllGames);
            ViewBindings.setTextColorRes(this.firstLabel, colorsWhiteTone10, false);
            ViewBindings.setTextColorRes(this.firstValue, colorsButtonBase, false);
            this.thirdCard.setCardBackgroundColor(colorsGreyTone);
            ViewBindings.setImageTint(this.secondIcon, colorsAccentColor);
            TextViewBindingAdapter.setText(this.secondLabel, translationsTournamentAllGames);
            ViewBindings.setTextColorRes(this.secondLabel, colorsWhiteTone10, false);
            ViewBindings.setTextColorRes(this.secondValue, colorsButtonBase, false);
            // The two cards held by this class get the same grey tone as the parent's secondary
            // and third cards.
            this.dailyPrizeCard.setCardBackgroundColor(colorsGreyTone);
            this.monthlyPrizeCard.setCardBackgroundColor(colorsGreyTone);
            this.fourthCard.setCardBackgroundColor(colorsAccentColor);
            ViewBindings.setTextColorRes(this.thirdLabel, colorsAccentColor, false);
            ViewBindings.setTextColorRes(this.thirdValue, colorsWhiteTone10, false);
        }
    }
}
