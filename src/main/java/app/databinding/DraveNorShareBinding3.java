/*
 * Binds a share-card layout to theme colours and a single translation, and drives one included
 * child layout through its own binding. Construction collects the views into 16 slots, registers
 * the child and calls invalidateAll, which sets bit 0x2. Only bit 0x2 makes executeBindings read
 * TranslationsPrefService and ThemeWrapper and repaint the card. Bit 0x1 is set when the child
 * reports a whole-object change. Each pass clears the flags under the lock, applies the values,
 * then runs the child's pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.Converters;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;

public class DraveNorShareBinding3 extends SingleShareDraveNorItemBinding {

    /**
     * Include table: the view in slot 1 contains the share layout, which mapBindings places in
     * slot 6. The size 16 matches the slot count passed to mapBindings.
     */
    @Nullable
    private static final IncludedLayouts includes = new IncludedLayouts(16);
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includes.setIncludes(1, new String[]{"layout_share_bet_history"}, new int[]{6}, new int[]{R.layout.layout_share_bet_history});
        // Views that are located only by resource ID are stored in slots 7 to 15 and handed to the
        // superclass uncast by binding expressions.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_team_names, 7);
        viewsWithIds.put(R.id.tv_stake_name, 8);
        viewsWithIds.put(R.id.bet_builder_img, 9);
        viewsWithIds.put(R.id.bet_factor_text_view, 10);
        viewsWithIds.put(R.id.tv_poss_win, 11);
        viewsWithIds.put(R.id.cashout_layout, 12);
        viewsWithIds.put(R.id.tv_bet_possible_win, 13);
        viewsWithIds.put(R.id.tv_bet_amount, 14);
        viewsWithIds.put(R.id.wallet_type, 15);
    }
    // views
    @NonNull
    private final MaterialCardView cardView;

    public DraveNorShareBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The view tree is flattened into a 16-slot array before the private constructor casts
        // each slot to its declared type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewsWithIds));
    }
    private DraveNorShareBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. outcomeInfo is local field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[9]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[12]
            , (ConstraintLayout) bindings[1]
            , (AppCompatImageView) bindings[4]
            , (StakeItemBinding2) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[11]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (ImageView) bindings[15]
            );
        this.contentLayout.setTag(null);
        this.statusIcon.setTag(null);
        // Registers outcomeInfo as a child so that its changes arrive in onFieldChange as local
        // field 0.
        setContainedBinding(this.outcomeInfo);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.stakeText.setTag(null);
        this.currencyText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        // A full refresh, so the first pass reads the translation and colours.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the one executeBindings tests. Assigning it, rather than OR-ing it
                // in, also clears a pending 0x1.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so a full refresh of this card also rebinds the
        // included layout.
        outcomeInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports work if this binding or the child has something pending. The lock covers only
        // this class's own flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (outcomeInfo.hasPendingBindings()) {
            return true;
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
        // Only local field 0, the included layout, is handled. Any other index returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeShareLayout((StakeItemBinding2) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change (fieldId 0) sets bit 0x1 and returns true. A single-property change
     * returns false and sets nothing.
     */
    private boolean onChangeShareLayout(StakeItemBinding2 ShareLayout, int fieldId) {
        // field id 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a bit set while the views are being
        // updated is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int colorArc = 0;
        java.lang.String draveNorAmount = null;
        int colorsSurfaceTone10 = 0;
        int colorCurrency = 0;

        // A null translations object leaves draveNorAmount null. A null colour theme leaves every
        // colour at 0.
        if ((dirtyFlags & 0x2L) != 0) {

                // read translations
                SportTranslationsData sportSportTranslationsDataTranslations = TranslationsPrefService.getSportTranslations();
                // read colors
                ColorTheme sportColors = ThemeWrapper.getSportColors();

                    // read translations.draveNorAmount
                    draveNorAmount = ((sportSportTranslationsDataTranslations) != null) ? sportSportTranslationsDataTranslations.getDraveNorAmount() : null;

                    // read colors.accentColor
                     colorArc = ((sportColors) != null) ? sportColors.getAccentColor() : 0;
                    // read colors.surfaceTone10
                     colorsSurfaceTone10 = ((sportColors) != null) ? sportColors.getSurfaceTone10() : 0;
                    // read colors.tertiaryTone15
                     colorCurrency = ((sportColors) != null) ? sportColors.getTertiaryTone15() : 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // On API 21 and above, statusIcon gets a tint list from accentColor as well as the
            // ViewBindings tint. Below 21, only the ViewBindings call applies.
            if (getBuildSdkInt() >= 21) {
                this.statusIcon.setImageTintList(Converters.convertColorToColorStateList(colorArc));
            }
            ViewBindings.setImageTint(this.statusIcon, colorArc);
            this.cardView.setCardBackgroundColor(colorsSurfaceTone10);
            TextViewBindingAdapter.setText(this.stakeText, draveNorAmount);
            // currencyText and dateText share the tertiaryTone15 colour.
            ViewBindings.setTextColorRes(this.currencyText, colorCurrency, false);
            ViewBindings.setTextColorRes(this.dateText, colorCurrency, false);
        }
        // The child is bound last, on every pass. Its own pending state decides whether it does
        // any work.
        executeBindingsOn(outcomeInfo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
