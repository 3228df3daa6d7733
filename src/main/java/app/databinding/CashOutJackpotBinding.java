/*
 * Binds the cash-out jackpot layout to the current sport translations and colour theme; it takes
 * no variables of its own. The constructor maps the layout's views into a nine-slot array and
 * hands eight of them to the parent. It keeps the root ConstraintLayout itself and then marks
 * everything dirty. One dirty bit, 0x1, drives the whole flow. invalidateAll sets it and asks for
 * a rebind, and hasPendingBindings reports it. executeBindings clears it, reads the jackpot text
 * and theme colours, and writes them to the card, both texts and the root background.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import app.binding.views.ViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.selvetia.melbetgh.R;

public class CashOutJackpotBinding extends CashOutDetailsBinding {

    /**
     * No included layouts are merged into the binding array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // Maps ids of views without bound values to fixed slots in the array built by mapBindings.
        // For example, R.id.rv_details lands in slot 6, which the private constructor casts to
        // VeilRecyclerFrameView. Slots 0 to 3, the root, card and two texts, are filled without
        // this map.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.jackpot_view, 4);
        viewIds.put(R.id.jackpot_icon, 5);
        viewIds.put(R.id.rv_details, 6);
        viewIds.put(R.id.btn_cash_out, 7);
        viewIds.put(R.id.compose_bottom_sheet_view, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    // long
    private long dirtyFlags = -1L;
    /**
     * @param bindingComponent App binding component
     * @param root The root view of the layout.
     */
    public CashOutJackpotBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 9 covers slots 0 through 8, the highest index used by the id map and the casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIds));
    }
    private CashOutJackpotBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields; none are watched, which is why
        // onFieldChange matches no case.
        super(bindingComponent, root, 0
                , (com.selvetia.app.application.dravenor.cashout.CashOutViewDetails) bindings[7]
                , (androidx.compose.ui.platform.ComposeView) bindings[8]
                , (com.google.android.material.card.MaterialCardView) bindings[1]
                , (android.widget.ImageView) bindings[5]
                , (android.view.View) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (com.skydoves.androidveil.VeilRecyclerFrameView) bindings[6]
        );
        // Clears the tags that were used to locate these views in the layout.
        this.card.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // dirtyFlags starts at -1 (every bit set); invalidateAll narrows it to the single bit that
        // executeBindings checks and schedules the first bind.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and resets the field under the lock. An invalidation that arrives while
        // binding runs sets the bit again for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String jackpot = null;
        int primaryTextColor = 0;
        int highlightColor = 0;
        int backgroundColor = 0;
        // Lookups run only when bit 0x1 is set. If either lookup returns null, the defaults stay,
        // so the views receive null text and colour 0.
        if ((dirtyFlags & 0x1L) != 0) {
            SportTranslationsData sportTranslations = TranslationsPrefService.getSportTranslations();
            ColorTheme colorTheme = ThemeWrapper.getSportColors();
            if (sportTranslations != null) {
                jackpot = sportTranslations.getJackpot();
            }
            if (colorTheme != null) {
                primaryTextColor = colorTheme.getPrimaryTextColor();
                highlightColor = colorTheme.highlightColor();
                backgroundColor = colorTheme.getMain();
            }
        }
        if ((dirtyFlags & 0x1L) != 0) {
            this.card.setCardBackgroundColor(highlightColor);
            ViewBindings.setTextColorRes(this.primaryText, primaryTextColor, false);
            TextViewBindingAdapter.setText(this.secondaryText, jackpot);
            ViewBindings.setTextColorRes(this.secondaryText, primaryTextColor, false);
            ViewBindings.setBackgroundColorValue(this.rootLayout, backgroundColor);
        }
    }
}
