/*
 * Binds an upcoming-tournament card, coloring its cards, layouts and texts from the sport theme.
 * mapBindings fills nine slots; the prize view and the switch are found by id. Three views that
 * the super call does not receive are kept in private fields. setVariable accepts only id 230 and
 * stores the tournament info. executeBindings reads nothing but theme colors and applies them when
 * bit 0x2 is set by invalidateAll.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selvetia.melbetgh.R;

public class TournamentPrizeBinding4 extends ItemTournamentMainUpcomingBinding   {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These views have ids but no binding tag, so they are placed by id into slots 7 and 8.
        sViewsWithIds.put(R.id.prize_view,7);
        sViewsWithIds.put(R.id.currentSwitch,8);
    }
    /**
     * Slots 1, 3 and 4 are held in these fields because the super call passes no view for them.
     */
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardViewFirst;
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardViewSecond;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    private long mDirtyFlags = -1L;
    public TournamentPrizeBinding4(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The array size of 9 covers slots 0 to 8.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TournamentPrizeBinding4(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.selvetia.app.base.view.widgets.TextSwitch) bindings[8]
                , (com.google.android.material.textview.MaterialTextView) bindings[2]
                , (android.widget.LinearLayout) bindings[0]
                , (com.google.android.material.card.MaterialCardView) bindings[5]
                , (com.google.android.material.textview.MaterialTextView) bindings[6]
                , (com.selvetia.app.base.view.widgets.TournamentPrizeView) bindings[7]
        );
        this.titleText.setTag(null);
        this.contentLayout.setTag(null);
        this.cardViewFirst = (com.google.android.material.card.MaterialCardView) bindings[1];
        this.cardViewFirst.setTag(null);
        this.cardViewSecond = (com.google.android.material.card.MaterialCardView) bindings[3];
        this.cardViewSecond.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.constraintLayout.setTag(null);
        this.cardView.setTag(null);
        this.prizeText.setTag(null);
        setRootTag(root);
        // Requests the first bind, so the theme colors are applied on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is the only flag checked in executeBindings.
            mDirtyFlags = 2;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers no local fields, so no field change ever marks this binding
        // dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
          // Any id other than 230 returns false, reporting the variable as unused by this binding.
          if (230 == variableId) {
            setTournamentInfo((com.selvetia.app.model.rest.data.response.account.sporttournament.SportTournamentInfo) variable);
            return true;
        }
        else {
            return false;
        }
    }

    public void setTournamentInfo(@Nullable com.selvetia.app.model.rest.data.response.account.sporttournament.SportTournamentInfo TournamentInfo) {
        // Only stores the reference: no dirty bit is set, no rebind is requested, and
        // executeBindings does not read it.
        this.mTournamentInfo = TournamentInfo;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int accentColor = 0;
        app.theme.ColorTheme _obj__colorTheme = null;
        int greyTone = 0;
        int buttonBase = 0;
        int mainAlt = 0;

        if ((dirtyFlags & 0x2L) != 0) {

                _obj__colorTheme = app.theme.ThemeWrapper.getSportColors();

                // With a null theme, all four colors stay 0, a transparent ARGB value.
                if(_obj__colorTheme != null) {
                    // read colorTheme.buttonBase
                    buttonBase = _obj__colorTheme.getButtonBase();
                    // read colorTheme.mainAlt
                    mainAlt = _obj__colorTheme.getMainAlt();
                    // read colorTheme.greyTone
                    greyTone = _obj__colorTheme.getGreyTone();
                    // read colorTheme.accentColor
                    accentColor = _obj__colorTheme.getAccentColor();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            app.binding.views.ViewBindings.setTextColorRes(this.titleText, buttonBase, false);
            // Both inner cards and the constraint layout share greyTone, while the outer cardView
            // takes accentColor.
            this.cardViewFirst.setCardBackgroundColor(greyTone);
            this.cardViewSecond.setCardBackgroundColor(greyTone);
            app.binding.views.ViewBindings.setBackgroundColorValue(this.constraintLayout, greyTone);
            this.cardView.setCardBackgroundColor(accentColor);
            app.binding.views.ViewBindings.setTextColorRes(this.prizeText, mainAlt, false);
        }
    }
}
