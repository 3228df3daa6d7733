/*
 * Themes and labels a bottom sheet of auto-bet choices using two global sources: the sport
 * translations and the sport color theme. The binding has no variables, so its only dirty bit is
 * 0x1, which invalidateAll sets from the constructor. executeBindings reads both sources once per
 * pass and pushes texts and colors to all fourteen mapped views, through ViewBindings helpers and
 * the standard text adapter. Nothing here observes those sources, so new translations or colors
 * appear only after another invalidateAll. Missing translations leave every text null, and a
 * missing theme makes every color 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;

public class BottomSheetBinding extends JalveDorTypeBottomSheetBinding{

    /**
     * There are no included layouts and no views looked up by id, so mapBindings finds every view
     * through its binding tag.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    /**
     * Bit set of pending work, guarded by this object's lock. It starts with every bit set, and
     * the constructor's invalidateAll narrows it to 0x1, the single bit this binding uses.
     */
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout topLayout;
    private final androidx.constraintlayout.widget.ConstraintLayout middleLayout;
    private final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;

    public BottomSheetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree from root and fills an array of 14 slots, which the
        // private constructor then casts by index.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private BottomSheetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of the superclass constructor, so a changed index
        // hands a field the wrong view or throws ClassCastException. The 0 is the count of
        // observed local fields, of which this binding has none.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.bottomsheet.BottomSheetDragHandleView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            );
        // Once each view is held in a field, the marker tag that mapBindings matched is no longer
        // needed, so it is reset to null.
        this.autoBetRoot.setTag(null);
        this.autoBetStatusIcon.setTag(null);
        this.autoBetStatusText.setTag(null);
        this.autoBetTypeCardView.setTag(null);
        this.autoBetTypeStatusIcon.setTag(null);
        this.autoBetTypeStatusTitle.setTag(null);
        this.autoBetTypeTitle.setTag(null);
        this.editBetTextView.setTag(null);
        this.editMaxBetTextView.setTag(null);
        this.headerDragHandle.setTag(null);
        // The three ConstraintLayouts are kept only in this class because the superclass
        // constructor takes no parameter for them.
        this.topLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.topLayout.setTag(null);
        this.bottomLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[10];
        this.bottomLayout.setTag(null);
        this.middleLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.middleLayout.setTag(null);
        this.autoBetTypeLayout.setTag(null);
        // Links root to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // This only schedules the first full bind; texts and colors appear once executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is assigned rather than OR-ed, because 0x1 already covers every bound value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until executeBindings copies and zeroes the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // There are no layout variables, so every id is reported as accepted and nothing is
        // stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change can never dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String textViewandroidTextAutoBetTypeSubtitle = null;
        java.lang.String textViewandroidTextAutoBetTypeTitle = null;
        java.lang.String textViewandroidTextAutoBetOdds = null;
        java.lang.String textViewandroidTextAutoBetTypeTitle1 = null;
        SportTranslationsData translations = null;
        int colorsButtonBase = 0;
        int colorsMainStrong18 = 0;
        int colorsGetAccentColor = 0;
        int colorsGreyTone = 0;
        int colorsBlueFallback = 0;
        int colorsGetWhiteTone10 = 0;
        // The flags are copied and zeroed under the lock before any view work. An invalidateAll
        // that arrives during the bind raises the bit again and leads to a new pass, so it is not
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Both sources are read fresh on each pass. For example, a pass with translations
            // present and colors null sets all four texts and paints every color as 0.
            translations = TranslationsPrefService.getSportTranslations();
            ColorTheme colors = ThemeWrapper.getSportColors();
            // check translations is not null
            if (translations != null) {
                // read translations.AutobetJalvedorMenuTxt
                textViewandroidTextAutoBetTypeSubtitle = translations.getAutobetJalvedorMenuTxt();
                // read translations.TitleJalvedor
                textViewandroidTextAutoBetTypeTitle = translations.getTitleJalvedor();
                // read translations.BetJalvedorMenuTxt
                textViewandroidTextAutoBetOdds = translations.getBetJalvedorMenuTxt();
                // read translations.AutobetJalvedorMenuTitle
                textViewandroidTextAutoBetTypeTitle1 = translations.getAutobetJalvedorMenuTitle();
            }
            // check colors is not null
            if (colors != null) {
                // read colors.buttonBase
                colorsButtonBase = colors.getButtonBase();
                // read colors.mainStrong18
                colorsMainStrong18 = colors.getMainStrong18();
                // read colors.accentColor
                colorsGetAccentColor = colors.getAccentColor();
                // read colors.greyTone
                colorsGreyTone = colors.getGreyTone();
                // read colors.blueFallback
                colorsBlueFallback = colors.getBlueFallback();
                // read colors.whiteTone10
                colorsGetWhiteTone10 = colors.getWhiteTone10();
            }
        }
        // This uses the same mask as the read block, so exactly the values just read are applied.
        if ((dirtyFlags & 0x1L) != 0) {

            ViewBindings.setCardStrokeColor(this.autoBetRoot, colorsGetAccentColor);
            ViewBindings.setBackgroundTintColor(this.autoBetStatusIcon, colorsGetWhiteTone10);
            // The status text gets the AutobetJalvedorMenuTitle string, held in the variable whose
            // name ends in 1.
            TextViewBindingAdapter.setText(this.autoBetStatusText, textViewandroidTextAutoBetTypeTitle1);
            ViewBindings.setTextColorRes(this.autoBetStatusText, colorsButtonBase, false);
            ViewBindings.setCardStrokeColor(this.autoBetTypeCardView, colorsGetAccentColor);
            ViewBindings.setBackgroundTintColor(this.autoBetTypeStatusIcon, colorsGetWhiteTone10);
            // TitleJalvedor is shown twice: in autoBetTypeStatusTitle and in editMaxBetTextView.
            TextViewBindingAdapter.setText(this.autoBetTypeStatusTitle, textViewandroidTextAutoBetTypeTitle);
            ViewBindings.setTextColorRes(this.autoBetTypeStatusTitle, colorsButtonBase, false);
            TextViewBindingAdapter.setText(this.autoBetTypeTitle, textViewandroidTextAutoBetTypeSubtitle);
            ViewBindings.setTextColorRes(this.autoBetTypeTitle, colorsGetWhiteTone10, false);
            TextViewBindingAdapter.setText(this.editBetTextView, textViewandroidTextAutoBetOdds);
            ViewBindings.setTextColorRes(this.editBetTextView, colorsGetWhiteTone10, false);
            TextViewBindingAdapter.setText(this.editMaxBetTextView, textViewandroidTextAutoBetTypeTitle);
            ViewBindings.setTextColorRes(this.editMaxBetTextView, colorsButtonBase, false);
            ViewBindings.setImageTint(this.headerDragHandle, colorsMainStrong18);
            // topLayout and autoBetTypeLayout share blueFallback, bottomLayout and middleLayout
            // share greyTone, and both cards share the accent color as stroke.
            ViewBindings.setBackgroundColorValue(this.topLayout, colorsBlueFallback);
            ViewBindings.setBackgroundColorValue(this.bottomLayout, colorsGreyTone);
            ViewBindings.setBackgroundColorValue(this.middleLayout, colorsGreyTone);
            // autoBetTypeLayout is a MaterialCardView, so its color goes through the card's own
            // setter instead of a background helper.
            this.autoBetTypeLayout.setCardBackgroundColor(colorsBlueFallback);
        }
    }
}
