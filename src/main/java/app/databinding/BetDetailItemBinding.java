/*
 * Binds a bet-stake row layout. A BetStakeEntity supplies the added-time label, the match time,
 * the short half name and the score-oval visibility, while the current sport color theme and sport
 * translations supply colors and two titles. Setters and the field-change callback only record
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock, then applies only the groups whose bits are set. The included bet-builder
 * binding (pellaDexLayout) is invalidated, checked for pending work and executed together with
 * this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bet.model.BetStakeEntity;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import app.binding.views.ViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.Converters;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * The super constructor receives most mapped views plus the included binding. The root layout, the
 * two title views and the sport icon are written by executeBindings but kept as private fields of
 * this class.
 */
public class BetDetailItemBinding extends MineTiaBinding {

    /**
     * The one included layout has the view at slot 0 as its parent and fills slot 19 of the
     * 31-slot array that mapBindings returns.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * These views are located by resource id rather than by binding tag, each placed in one of
     * slots 20 to 30.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;
    private final ConstraintLayout rootLayout;
    private final MaterialTextView telvaViaTitleView;
    private final MaterialTextView goalsAheadTitleView;
    private final AppCompatImageView sportIconView;

    /**
     * Bit 0x1 marks a change reported by the included layout, 0x2 a new model and 0x4 a full
     * invalidation that rereads theme and translations. The starting all-ones value is replaced
     * when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(31);
        INCLUDES.setIncludes(0, new String[]{"layout_bet_detail_bet_builder"}, new int[]{19}, new int[]{com.selvetia.melbetgh.R.layout.layout_bet_detail_bet_builder});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(com.selvetia.melbetgh.R.id.top_container, 20);
        VIEWS_WITH_IDS.put(com.selvetia.melbetgh.R.id.iv_sport_icon, 21);
        VIEWS_WITH_IDS.put(com.selvetia.melbetgh.R.id.view_status, 22);
        VIEWS_WITH_IDS.put(com.selvetia.melbetgh.R.id.boostedIcon, 23);
        VIEWS_WITH_IDS.put(com.selvetia.melbetgh.R.id.group_half_ovals, 24);
        VIEWS_WITH_IDS.put(com.selvetia.melbetgh.R.id.iv_stake_status_left_half_oval, 25);
        VIEWS_WITH_IDS.put(com.selvetia.melbetgh.R.id.iv_stake_status_right_half_oval, 26);
        VIEWS_WITH_IDS.put(com.selvetia.melbetgh.R.id.iv_stake_status_full_oval, 27);
        VIEWS_WITH_IDS.put(com.selvetia.melbetgh.R.id.promotionInfo, 28);
        VIEWS_WITH_IDS.put(com.selvetia.melbetgh.R.id.icon_bore_draw_complete, 29);
        VIEWS_WITH_IDS.put(com.selvetia.melbetgh.R.id.icon_go_ahead_complete, 30);
    }

    public BetDetailItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns the 31-slot array that the private
        // constructor casts from.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, INCLUDES, VIEWS_WITH_IDS));
    }

    private BetDetailItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 matches the single field id (0) that onFieldChange handles.
        super(bindingComponent, root, 1
                , (TextView) bindings[7]
                , (MaterialCardView) bindings[3]
                , (AppCompatImageView) bindings[23]
                , (MaterialCardView) bindings[14]
                , (MaterialCardView) bindings[16]
                , (Group) bindings[24]
                , (AppCompatImageView) bindings[29]
                , (AppCompatImageView) bindings[30]
                , (ImageView) bindings[2]
                , (AppCompatImageView) bindings[21]
                , (AppCompatImageView) bindings[27]
                , (AppCompatImageView) bindings[25]
                , (AppCompatImageView) bindings[26]
                , (ImageRecyclerBinding) bindings[19]
                , (TextView) bindings[6]
                , (LinearLayout) bindings[28]
                , (TextView) bindings[5]
                , (View) bindings[20]
                , (TextView) bindings[1]
                , (TextView) bindings[12]
                , (TextView) bindings[8]
                , (TextView) bindings[11]
                , (TextView) bindings[10]
                , (TextView) bindings[18]
                , (TextView) bindings[13]
                , (TextView) bindings[9]
                , (AppCompatImageView) bindings[22]
        );
        // Clearing the tags that mapBindings used to locate these views leaves each view's tag
        // free for other code.
        this.title.setTag(null);
        this.betLiveContainer.setTag(null);
        this.telvaVia.setTag(null);
        this.goAhead.setTag(null);
        this.ivZalraVelFullOval.setTag(null);
        // Registers the included layout as a child of this binding, so its rebind requests are
        // handled through this binding.
        setContainedBinding(pellaDexLayout);
        this.tvDateAndTime.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slots 15, 17 and 4 hold the two title views and the sport icon, which receive translated
        // titles and theme colors in executeBindings.
        this.telvaViaTitleView = (MaterialTextView) bindings[15];
        this.telvaViaTitleView.setTag(null);
        this.goalsAheadTitleView = (MaterialTextView) bindings[17];
        this.goalsAheadTitleView.setTag(null);
        this.sportIconView = (AppCompatImageView) bindings[4];
        this.sportIconView.setTag(null);
        this.infoText.setTag(null);
        this.tvOldFactor.setTag(null);
        this.tvStakeScores.setTag(null);
        this.tvEvents.setTag(null);
        this.tvTournamentName.setTag(null);
        this.tvFactor.setTag(null);
        this.tvStakeName.setTag(null);
        this.amountText.setTag(null);
        this.tvZalraVel.setTag(null);
        setRootTag(root);
        // Schedules the first bind. Without this call, nothing from the theme or the model is
        // shown until a setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 replaces any pending bits instead of adding to them. The value 4 still
            // passes both the 0x4 theme check and the 0x6 model check in executeBindings, so a
            // full invalidation refreshes everything.
            mDirtyFlags = 4;
        }
        // The included layout is invalidated too, so its own bindings rerun when executeBindingsOn
        // is reached in the next pass.
        this.pellaDexLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts as pending for this row.
        if (this.pellaDexLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Field 0 is the only local field. Any other id returns false, meaning no rebind is
            // requested.
            case 0:
                return onChangePellaDex((ImageRecyclerBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangePellaDex(ImageRecyclerBinding PellaDex, int fieldId) {
        // Only the catch-all property id 0 sets bit 0x1. Changes to individual properties of the
        // included binding are ignored here.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setModel(BetStakeEntity model) {
        // The model is stored before bit 0x2 is set, so executeBindings, which reads this.model,
        // sees the new value. Id 63 is the same id that setVariable routes to this method.
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Any id other than 63 is rejected with false. An argument of the wrong type throws
            // ClassCastException at the cast.
            case 63:
                setModel((BetStakeEntity) variable);
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the lock gives this pass a snapshot. A setter that
        // runs during the pass sets fresh bits for another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so every value below comes from the same object even if setModel
        // runs during the pass.
        BetStakeEntity model = this.model;

        // These defaults are kept whenever the theme, translations or model are null: colors stay
        // 0 and strings stay null.
        int tempColorRed10 = 0;

        int tempColorRed50 = 0;

        int tempColorRed = 0;

        int tempColorWhite10 = 0;

        int tempColorButtonBase = 0;

        boolean boolean1 = false;
        boolean boolean2 = false;

        java.lang.String modelFormatMatchPlusAdded = null;

        java.lang.String goAheadTitle = null;
        java.lang.String telvaViaTitle = null;
        java.lang.String modelShortNameHalf = null;
        java.lang.String modelScoreInfo = null;
        java.lang.String modelMatchTimeLabel = null;

        // Theme colors and translations are read only on a full invalidation. A model change alone
        // does not refresh them.
        if ((dirtyFlags & 0x4L) != 0) {
            ColorTheme sportColors = ThemeWrapper.getSportColors();
            SportTranslationsData sportTranslations = TranslationsPrefService.getSportTranslations();
            if (sportColors != null) {
                // Mapping from getter to use: main tone 10 fills the live container, grey tone
                // fills both cards, white tone 10 tints the full oval and colors several texts,
                // button base colors the other texts, and error tints the sport icon.
                tempColorRed10 = sportColors.getMainTone10();
                tempColorRed50 = sportColors.getGreyTone();
                tempColorRed = sportColors.getWhiteTone10();
                tempColorWhite10 = sportColors.getButtonBase();
                tempColorButtonBase = sportColors.getError();
            }
            if (sportTranslations != null) {
                goAheadTitle = sportTranslations.getGoalsAheadTitle();
                telvaViaTitle = sportTranslations.getTelvaViaTitle();
            }
        }
        // The 0x6 mask covers both a new model (0x2) and a full invalidation (0x4).
        if ((dirtyFlags & 0x6L) != 0) {
            int modelAddedTime = 0;
            if (model != null) {
                modelAddedTime = model.getAddedTime();
                modelShortNameHalf = model.getShortNameHalf();
                modelScoreInfo = model.getScoreInfo();
                modelMatchTimeLabel = model.getMatchTimeLabel();
            }

            // Example: an added time of 3 gives the text " + 3" and boolean1 true. An added time
            // of 0, which is also the value when the model is null, gives " + 0" with boolean1
            // false; boolean1 is passed as the title's visibility flag.
            boolean1 = modelAddedTime != 0;
            modelFormatMatchPlusAdded = String.format(" + %s", modelAddedTime);

            // Only an exactly empty score string gives false. A null score, including one from a
            // null model, gives true and is passed as the full oval's visibility flag.
            boolean2 = !"".equals(modelScoreInfo);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Model-derived texts and flags are applied only after all values are computed, so a
            // null model writes null texts.
            TextViewBindingAdapter.setText(this.title, modelFormatMatchPlusAdded);
            ViewBindings.setVisibleFlag(this.title, boolean1);
            ViewBindings.setVisibleFlag(this.ivZalraVelFullOval, boolean2);
            TextViewBindingAdapter.setText(this.tvDateAndTime, modelMatchTimeLabel);
            TextViewBindingAdapter.setText(this.infoText, modelShortNameHalf);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.betLiveContainer.setCardBackgroundColor(tempColorRed10);
            this.telvaVia.setCardBackgroundColor(tempColorRed50);
            this.goAhead.setCardBackgroundColor(tempColorRed50);
            ViewBindings.setImageTint(this.ivZalraVelFullOval, tempColorRed);
            TextViewBindingAdapter.setText(this.telvaViaTitleView, telvaViaTitle);
            ViewBindings.setTextColorRes(this.telvaViaTitleView, tempColorWhite10, false);
            TextViewBindingAdapter.setText(this.goalsAheadTitleView, goAheadTitle);
            ViewBindings.setTextColorRes(this.goalsAheadTitleView, tempColorWhite10, false);
            ViewBindings.setTextColorRes(this.tvOldFactor, tempColorRed, false);
            ViewBindings.setTextColorRes(this.tvStakeScores, tempColorWhite10, false);
            ViewBindings.setTextColorRes(this.tvEvents, tempColorRed, false);
            ViewBindings.setTextColorRes(this.tvTournamentName, tempColorWhite10, false);
            ViewBindings.setTextColorRes(this.tvFactor, tempColorRed, false);
            ViewBindings.setTextColorRes(this.tvStakeName, tempColorRed, false);
            ViewBindings.setTextColorRes(this.amountText, tempColorRed, false);
            ViewBindings.setTextColorRes(this.tvZalraVel, tempColorWhite10, false);
            // setImageTintList is available from API 21, so on older platforms the sport icon
            // keeps its untinted image.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.sportIconView.setImageTintList(Converters.convertColorToColorStateList(tempColorButtonBase));
            }
        }
        // Executes the included layout's pending bindings on every pass, whichever bits were set
        // here.
        ViewDataBinding.executeBindingsOn(pellaDexLayout);
    }
}
