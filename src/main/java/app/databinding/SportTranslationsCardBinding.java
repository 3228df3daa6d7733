/*
 * Binds two cards in a row to the stored sport translations and the sport theme. A full rebind,
 * requested only by invalidateAll, reads the titles from getGoalsAheadTitle and getTelvaViaTitle
 * and the buttonBase and tertiaryTone3 colors. It paints both cards with tertiaryTone3 and writes
 * each title with buttonBase as its text color. There are no variables or observables, so updated
 * translations or colors show only after another invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public class SportTranslationsCardBinding extends CardPairBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final MaterialTextView goalsAheadText;
    @NonNull
    private final MaterialTextView telvaViaText;
    private long dirtyFlags = -1L;

    public SportTranslationsCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, all found through binding tags: 0 is the row container, 1 and 3 the cards,
        // and 2 and 4 the two texts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SportTranslationsCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialCardView) bindings[1], (MaterialCardView) bindings[3], (LinearLayout) bindings[0]);
        this.firstCard.setTag(null);
        this.secondCard.setTag(null);
        // The two text views are kept in this class because the superclass constructor takes only
        // the cards and the container.
        this.goalsAheadText = (MaterialTextView) bindings[2];
        this.goalsAheadText.setTag(null);
        this.telvaViaText = (MaterialTextView) bindings[4];
        this.telvaViaText.setTag(null);
        this.rowContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag and stands for rereading both the translations and the theme.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are stored; every id is reported as handled.
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so this binding never reacts to a field change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String goalsAhead = null;
        int firstColor = 0;
        int secondColor = 0;
        String telvaVia = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlags & 1) != 0) {
            // Both sources are read in one step; a null translation set leaves both titles null,
            // and a null theme leaves both colors at 0.
            SportTranslationsData sportTr = TranslationsPrefService.getSportTranslations();
            ColorTheme sportColors = ThemeWrapper.getSportColors();
            if (sportTr != null) {
                goalsAhead = sportTr.getGoalsAheadTitle();
                telvaVia = sportTr.getTelvaViaTitle();
            }
            if (sportColors != null) {
                firstColor = sportColors.getButtonBase();
                secondColor = sportColors.getTertiaryTone3();
            }
        }
        if ((dirtyFlags & 1) != 0) {
            // Both cards share tertiaryTone3 as their background, so they always match.
            this.firstCard.setCardBackgroundColor(secondColor);
            this.secondCard.setCardBackgroundColor(secondColor);
            // goalsAheadText receives the bore-draw title and telvaViaText receives the
            // goals-ahead title.
            TextViewBindingAdapter.setText(this.goalsAheadText, telvaVia);
            ViewBindings.setTextColorRes(this.goalsAheadText, firstColor, false);
            TextViewBindingAdapter.setText(this.telvaViaText, goalsAhead);
            // Both texts use buttonBase as their text color, so the two titles always look the
            // same.
            ViewBindings.setTextColorRes(this.telvaViaText, firstColor, false);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
