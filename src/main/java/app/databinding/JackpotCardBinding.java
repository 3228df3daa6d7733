/*
 * Binds a jackpot card's text views, card and separator to the current sport color theme and to
 * the translated bet label, with no variables supplied by callers. Construction maps the inflated
 * view tree into an array, hands the views to MultiTextBinding, clears their tags and marks
 * everything dirty. executeBindings then reads TranslationsPrefService and ThemeWrapper once per
 * dirty pass and gives each view one of four theme colors. invalidateAll, hasPendingBindings and
 * executeBindings share one dirty-flag word, guarded by synchronizing on this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import app.binding.views.ViewBindings;

public class JackpotCardBinding extends MultiTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * sViewsWithIds maps the jackpot_card_layout id to slot 11 of the array that mapBindings
     * fills. The remaining slots are filled from the views' binding tags, which the constructor
     * then clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.jackpot_card_layout, 11);
    }

    /**
     * Starts at -1 (all bits set), so a pending binding is reported even before invalidateAll
     * runs. Only bit 0x1 is ever tested in this class.
     */
    private long mDirtyFlags = -1L;
    public JackpotCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
         // 12 is the slot count that mapBindings allocates, covering indices 0 through 11 as cast
         // below.
         this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private JackpotCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialTextView) bindings[4]
            , (MaterialTextView) bindings[7]
            , (MaterialTextView) bindings[5]
            , (MaterialTextView) bindings[10]
            , (MaterialTextView) bindings[6]
            , (MaterialCardView) bindings[0]
            , (ConstraintLayout) bindings[11]
            , (MaterialTextView) bindings[9]
            , (MaterialTextView) bindings[1]
            , (View) bindings[8]
            , (MaterialTextView) bindings[2]
            , (MaterialTextView) bindings[3]
            );
        // The tags were only needed to locate views during mapBindings, so they are reset to null.
        // The ConstraintLayout in slot 11 was found by its id, so its tag is left as is.
        this.titleText.setTag(null);
        this.oddsText.setTag(null);
        this.scoreText.setTag(null);
        this.subtitleText.setTag(null);
        this.teamOneText.setTag(null);
        this.cardView.setTag(null);
        this.teamTwoText.setTag(null);
        this.timeText.setTag(null);
        this.separatorView.setTag(null);
        this.footerText.setTag(null);
        this.statusText.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding can find it
        // later.
        setRootTag(root);
        // Marks bit 0x1 dirty and requests a rebind, so the first executeBindings pass applies the
        // theme colors and the bet label.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 1 rather than OR-ing replaces any other bits; 1 is the only flag that
                // executeBindings checks.
                mDirtyFlags = 1;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the constructor passes a local field count of 0), so
        // field changes never trigger a rebind here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and reset the flags under the lock, so an invalidation that arrives during
        // binding sets them again and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // local betID
        String betIDJavaLangObjectNull = null;
        // Integer variables
        int buttonBaseColor = 0;
        int secondaryToneColor = 0;
        int surfaceToneColor = 0;
        int whiteTone10Color = 0;

        // Both stores are read on every pass where bit 0x1 is set, so a change in theme or
        // translations shows only after the next invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            // read TranslationsPrefService.getSportTranslations()
            SportTranslationsData sportTranslation = TranslationsPrefService.getSportTranslations();
            // read ThemeWrapper.getSportColors()
            ColorTheme colorTheme = ThemeWrapper.getSportColors();
            // read if (sportTranslation != null)
            if (sportTranslation != null) {
                // read sportTranslation.getBetID()
                betIDJavaLangObjectNull = sportTranslation.getBetID();
            }
            // read if (colorTheme != null)
            if (colorTheme != null) {
                whiteTone10Color = colorTheme.getWhiteTone10();
                secondaryToneColor = colorTheme.getSecondaryTone();
                surfaceToneColor = colorTheme.getSurfaceTone12();
                buttonBaseColor = colorTheme.getButtonBase();
            }
        }

        if ((dirtyFlags & 0x1L) != 0) {
            this.titleText.setTextColor(buttonBaseColor);
            // TextViewBindingAdapter.setText leaves the view untouched when the new text equals
            // the current one, which avoids a needless relayout.
            TextViewBindingAdapter.setText(this.titleText, betIDJavaLangObjectNull);
            this.oddsText.setTextColor(buttonBaseColor);
            this.scoreText.setTextColor(buttonBaseColor);
            this.subtitleText.setTextColor(secondaryToneColor);
            this.teamOneText.setTextColor(buttonBaseColor);
            // The card background uses the surface tone. The text colors split into button base
            // (title, odds, score, both team names), secondary tone (subtitle, status) and white
            // tone 10 (time, footer).
            this.cardView.setCardBackgroundColor(surfaceToneColor);
            this.teamTwoText.setTextColor(buttonBaseColor);
            this.timeText.setTextColor(whiteTone10Color);
            // The separator is a plain View, so its color goes through
            // ViewBindings.setBackgroundColorValue, using the same button base color as the main
            // texts.
            ViewBindings.setBackgroundColorValue(this.separatorView, buttonBaseColor);
            this.footerText.setTextColor(whiteTone10Color);
            this.statusText.setTextColor(secondaryToneColor);
        }
    }

}
