/*
 * Fills a totals block with four translated labels and theme colours; it has no variables,
 * children or observed fields. Construction collects 16 slots, clears the tags and calls
 * invalidateAll. The resulting pass reads TranslationsPrefService and ThemeWrapper once and writes
 * every text and colour. Later changes appear only after another invalidateAll call, because
 * within this class only invalidateAll sets the bit again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.selvetia.melbetgh.R;

/**
 * Jalvedor totals block. There are no variables and no children; the single bit 0x1 drives every
 * text and colour.
 */
public class JalvedorTotalsBinding extends TotalsBinding {

    /**
     * No include tags, so mapBindings gets null and collects only tagged views and the IDs below.
     */
    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Four containers are found by resource ID and stored in slots 12 to 15. The superclass
        // receives them together with the tagged value views.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.total_odds, 12);
        viewsWithIds.put(R.id.stake, 13);
        viewsWithIds.put(R.id.possible_win, 14);
        viewsWithIds.put(R.id.bonus, 15);
    }
    // views
    @NonNull
    private final LinearLayoutCompat totalsLayout;
    @NonNull
    private final AppCompatTextView oddsView;
    @NonNull
    private final AppCompatTextView stakeView;
    @NonNull
    private final AppCompatTextView possibleWinView;
    @NonNull
    private final AppCompatTextView totalWinTitle;

    public JalvedorTotalsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The view tree is flattened into a 16-slot array before the private constructor casts
        // each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewsWithIds));
    }
    private JalvedorTotalsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, so onFieldChange has nothing to route. Each cast must match the
        // real view type in its slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[15]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[7]
            , (ConstraintLayout) bindings[14]
            , (AppCompatTextView) bindings[6]
            , (ConstraintLayout) bindings[13]
            , (AppCompatTextView) bindings[4]
            , (ConstraintLayout) bindings[12]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[11]
            );
        this.bonusValue.setTag(null);
        this.bonusView.setTag(null);
        this.totalsLayout = (LinearLayoutCompat) bindings[0];
        this.totalsLayout.setTag(null);
        this.oddsView = (AppCompatTextView) bindings[1];
        this.oddsView.setTag(null);
        this.stakeView = (AppCompatTextView) bindings[3];
        this.stakeView.setTag(null);
        this.possibleWinView = (AppCompatTextView) bindings[5];
        this.possibleWinView.setTag(null);
        this.totalWinTitle = (AppCompatTextView) bindings[9];
        this.totalWinTitle.setTag(null);
        this.possibleWinValue.setTag(null);
        this.stakeValue.setTag(null);
        this.oddValue.setTag(null);
        this.totalWinValue.setTag(null);
        this.totalWinSubTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the whole mask with 0x1 schedules a complete repaint, which
                // requestRebind then defers to executeBindings.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so an invalidateAll arriving during the
        // pass schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String jalvedorTotalWin = null;
        java.lang.String draveNorPossWin = null;
        java.lang.String jalvedorStake = null;
        java.lang.String draveNorTotalOdds = null;
        int colorsButtonBase = 0;
        int colorsAccentColor = 0;
        int colorsWhiteTone10 = 0;

        // If the translations object is null, every label gets null text. If the colour theme is
        // null, every colour is 0.
        if ((dirtyFlags & 0x1L) != 0) {

                // read translations
                SportTranslationsData sportSportTranslationsDataTranslations = TranslationsPrefService.getSportTranslations();
                // read colors
                ColorTheme sportColors = ThemeWrapper.getSportColors();

                    // read translations.jalvedorTotalWin
                    jalvedorTotalWin = ((sportSportTranslationsDataTranslations) != null) ? sportSportTranslationsDataTranslations.getJalvedorTotalWin() : null;
                    // read translations.draveNorPossWin
                     draveNorPossWin = ((sportSportTranslationsDataTranslations) != null) ? sportSportTranslationsDataTranslations.getDraveNorPossWin() : null;
                    // read translations.jalvedorStake
                     jalvedorStake = ((sportSportTranslationsDataTranslations) != null) ? sportSportTranslationsDataTranslations.getJalvedorStake() : null;
                    // read translations.draveNorTotalOdds
                     draveNorTotalOdds = ((sportSportTranslationsDataTranslations) != null) ? sportSportTranslationsDataTranslations.getDraveNorTotalOdds() : null;

                    // read colors.buttonBase
                    colorsButtonBase = ((sportColors) != null) ? sportColors.getButtonBase() : 0;
                    // read colors.accentColor
                     colorsAccentColor = ((sportColors) != null) ? sportColors.getAccentColor() : 0;
                    // read colors.whiteTone10
                     colorsWhiteTone10 = ((sportColors) != null) ? sportColors.getWhiteTone10() : 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Three colour roles: buttonBase for bonusValue and the possible-win, stake and odd
            // values; whiteTone10 for bonusView and the four labels; accentColor for totalWinValue
            // and totalWinSubTitle.
            ViewBindings.setTextColorRes(this.bonusValue, colorsButtonBase, false);
            ViewBindings.setTextColorRes(this.bonusView, colorsWhiteTone10, false);
            // The labels take their keys in this order: oddsView gets draveNorTotalOdds, stakeView
            // gets jalvedorStake, possibleWinView gets draveNorPossWin and totalWinTitle gets
            // jalvedorTotalWin.
            TextViewBindingAdapter.setText(this.oddsView, draveNorTotalOdds);
            ViewBindings.setTextColorRes(this.oddsView, colorsWhiteTone10, false);
            TextViewBindingAdapter.setText(this.stakeView, jalvedorStake);
            ViewBindings.setTextColorRes(this.stakeView, colorsWhiteTone10, false);
            TextViewBindingAdapter.setText(this.possibleWinView, draveNorPossWin);
            ViewBindings.setTextColorRes(this.possibleWinView, colorsWhiteTone10, false);
            TextViewBindingAdapter.setText(this.totalWinTitle, jalvedorTotalWin);
            ViewBindings.setTextColorRes(this.totalWinTitle, colorsWhiteTone10, false);
            ViewBindings.setTextColorRes(this.possibleWinValue, colorsButtonBase, false);
            ViewBindings.setTextColorRes(this.stakeValue, colorsButtonBase, false);
            ViewBindings.setTextColorRes(this.oddValue, colorsButtonBase, false);
            ViewBindings.setTextColorRes(this.totalWinValue, colorsAccentColor, false);
            ViewBindings.setTextColorRes(this.totalWinSubTitle, colorsAccentColor, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
