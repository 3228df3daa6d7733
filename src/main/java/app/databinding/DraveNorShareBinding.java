/*
 * Binds a bet-history share card, with the included header layout (slot 7) nested inside the
 * content layout (slot 1). The constructor clears the view tags and schedules the first bind. One
 * long of dirty bits drives rebinding: invalidateAll sets bit 0x2, and a change reported by the
 * included header sets bit 0x1. executeBindings takes a copy of those bits and clears them under
 * the object's lock. It applies sport theme colors and translated labels only when bit 0x2 is set,
 * and it always finishes by rebinding the header.
 */
package app.databinding;

import androidx.annotation.NonNull;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.selvetia.melbetgh.R;

public class DraveNorShareBinding extends ItemShareTalsaVoHistoryBinding   {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1,
                new String[]{"layout_share_bet_history"},
                new int[]{7},
                new int[]{R.layout.layout_share_bet_history});
        // These views have ids but no binding tag, so mapBindings places them into array slots 8
        // to 13 by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.possible_win_text,8);
        sViewsWithIds.put(R.id.total_odds,9);
        sViewsWithIds.put(R.id.bet_builder_img,10);
        sViewsWithIds.put(R.id.tv_bet_amount,11);
        sViewsWithIds.put(R.id.cashout_layout,12);
        sViewsWithIds.put(R.id.wallet_type,13);
    }
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardView;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2 before any
     * binding runs.
     */
    private long mDirtyFlags = -1L;
    public DraveNorShareBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The array size is 14 so that it covers slot 13, the highest index cast in the private
        // constructor.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DraveNorShareBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 reserves one local field id, and onFieldChange maps id 0 to the included header
        // binding.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (android.widget.LinearLayout) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (app.databinding.StakeItemBinding2) bindings[7]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[11]
                , (android.widget.ImageView) bindings[13]
        );
        this.contentLayout.setTag(null);
        this.statusIcon.setTag(null);
        setContainedBinding(this.header);
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.icClose.setTag(null);
        this.eventTime.setTag(null);
        this.totalReturn.setTag(null);
        this.oddsValue.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty and requests the first bind; without it the card gets no theme
        // colors or labels until something else invalidates it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is the full-refresh flag checked in executeBindings. Assigning it rather
            // than OR-ing drops a pending 0x1, but that is harmless because the full pass also
            // runs executeBindingsOn(header).
            mDirtyFlags = 2;
        }
        // Cascades so the included header rebinds in the same pass.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as well, since this binding drives the header's
        // rebind.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedLayout((app.databinding.StakeItemBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedLayout(app.databinding.StakeItemBinding2 includedLayout, int fieldId) {
        switch (fieldId) {
            // field id 0 means the whole included binding changed
            case 0: {
                synchronized(this) {
                    // Only bit 0x1 is set, so the next executeBindings skips colors and text and
                    // only rebinds the header.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing; executeBindings reads no variables, only the
        // static theme and translation lookups.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears the bits under the lock, so an invalidation that arrives during
            // the bind sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String draveNorTotalOdds = null;
        int greyTone = 0;
        app.theme.ColorTheme _obj__colorTheme = null;
        SportTranslationsData _obj__translations = null;
        java.lang.String draveNorAmount = null;
        int accentTone = 0;
        int whiteTone10 = 0;

        // If the translations or theme lookup returns null, the strings stay null and the colors
        // stay 0, which as an ARGB value is fully transparent.
        if ((dirtyFlags & 0x2L) != 0) {

            _obj__translations = TranslationsPrefService.getSportTranslations();
            _obj__colorTheme = app.theme.ThemeWrapper.getSportColors();

            if (_obj__translations != null) {
                // read translations.draveNorAmount
                draveNorAmount = _obj__translations.getDraveNorAmount();
                // read translations.draveNorTotalOdds
                draveNorTotalOdds = _obj__translations.getDraveNorTotalOdds();
            }

            if(_obj__colorTheme != null) {
                // read colorTheme.greyTone
                greyTone = _obj__colorTheme.getGreyTone();
                // read colorTheme.accentColor
                accentTone = _obj__colorTheme.getAccentColor();
                // read colorTheme.whiteTone10
                whiteTone10 = _obj__colorTheme.getWhiteTone10();
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 21
            if (getBuildSdkInt() >= 21) {

                this.statusIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(accentTone));
            }
            // On API 21 and above, statusIcon is tinted with accentTone through both this adapter
            // and the call above; on older devices only this call applies.
            app.binding.views.ViewBindings.setImageTint(this.statusIcon, accentTone);
            this.cardView.setCardBackgroundColor(greyTone);
            app.binding.views.ViewBindings.setImageTint(this.icClose, whiteTone10);
            app.binding.views.ViewBindings.setTextColorRes(this.eventTime, accentTone, false);
            // totalReturn receives the total-odds label and oddsValue receives the amount label,
            // as read from translations above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalReturn, draveNorTotalOdds);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.oddsValue, draveNorAmount);
        }
        // Runs on every pass, including one where only bit 0x1 was set by a header change.
        executeBindingsOn(header);
    }
}
