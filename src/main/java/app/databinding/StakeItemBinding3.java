/*
 * Binds a BetStakeEntity view model to the views of a stake item and colours them from the sport
 * theme. The constructor maps the views, clears their tags and calls invalidateAll, so the first
 * executeBindings pass fills every view, using defaults while the view model is null. After that,
 * setViewModel sets only the entity bit and invalidateAll only the theme bit. executeBindings
 * re-reads entity values when either bit is set, and theme colours only when the theme bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bet.model.BetStakeEntity;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

import com.selvetia.app.utils.BetStakeViewHelper;
import com.selvetia.app.utils.SportIcons;

public class StakeItemBinding3 extends JalveDorBaseBinding {
    /**
     * Both tables are null because the layout has no included layouts and no views tracked by id
     * only. mapBindings therefore finds each view through its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    // Bit 0: view model changed; bit 1: full invalidation (theme colors)
    private long mDirtyFlags = -1L;

    public StakeItemBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes,
                sViewsWithIds));
    }

    private StakeItemBinding3(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // A field count of 0 means no observable fields are watched, which is why onFieldChange
        // can return false. The eight-entry array gives index 0 to the root layout and indexes 1
        // to 7 to the base-class views. Those casts must follow the base constructor's parameter
        // order.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[7]
                , (AppCompatImageView) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (View) bindings[2]
                );
        // Clearing each tag removes the binding markers left in the layout. setRootTag then links
        // the root view back to this binding.
        this.betIcon.setTag(null);
        this.removeIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.stakeView.setTag(null);
        this.oddsText.setTag(null);
        this.footerText.setTag(null);
        this.includedBinding.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 instead of OR-ing replaces any bits already set, including the -1
                // from the field initializer. executeBindings still redraws the entity views,
                // since 0x2 & 0x3 is non-zero.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 51 is the only variable id accepted. Any other id returns false and leaves the binding
        // unchanged, and a value of the wrong type throws ClassCastException at the cast.
        if (51 == variableId) {
            setViewModel((BetStakeEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BetStakeEntity ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Only bit 0 is set, so the next pass re-reads the entity but keeps the theme colours.
            // With flags 0x1, 0x1 & 0x2 = 0 skips the theme block and 0x1 & 0x3 = 1 runs the
            // entity block.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step. A setViewModel call during this
            // pass therefore sets its bit afresh and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BetStakeEntity betStakeEntity = this.viewModel;
        int jalveDorTitle = 0;
        int matchDateLabelColor = 0;
        int jalveDorStakeSide = 0;
        String betStakeEntityFactorJavaLangString = null;
        String betStakeEntityEvents = null;
        int betStakeEntitySportId = 0;
        int betStakeEntitySportIdHelperGetSportIconIntComponent1SportId = 0;
        String betStakeEntityTournamentName = null;
        String betStakeEntityStakeName = null;
        String betStakeEntityStakeTypeName = null;
        Double betStakeEntityArgument = null;
        double betStakeEntityFactor = 0.0;
        boolean betStakeEntityIsAdded = false;
        boolean betStakeEntityIsRemoved = false;

        if ((dirtyFlags & 0x2L) != 0) {
                ColorTheme colorTheme = ThemeWrapper.getSportColors();
                // A null theme leaves all three colours at 0, and that 0 is still passed to the
                // colour setters in the last block.
                if (colorTheme != null) {
                        jalveDorTitle = colorTheme.getButtonBase();
                        matchDateLabelColor = colorTheme.getMainTone10();
                        jalveDorStakeSide = colorTheme.getWhiteTone10();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null view model every value keeps its default. The factor 0.0 becomes the
                // text "0.0", and sport id 0 is still passed to SportIcons.getSportIcon. The
                // strings and the argument stay null, and both flags stay false.
                if (betStakeEntity != null) {
                        betStakeEntityFactor = betStakeEntity.getFactor();
                        betStakeEntityEvents = betStakeEntity.getEvents();
                        betStakeEntityTournamentName = betStakeEntity.getTournamentName();
                        betStakeEntityIsRemoved = betStakeEntity.isRemoved();
                        betStakeEntitySportId = betStakeEntity.getSportId();
                        betStakeEntityArgument = betStakeEntity.getArgument();
                        betStakeEntityIsAdded = betStakeEntity.isAdded();
                        betStakeEntityStakeName = betStakeEntity.getStakeName();
                        betStakeEntityStakeTypeName = betStakeEntity.getStakeTypeName();
                }
                betStakeEntitySportIdHelperGetSportIconIntComponent1SportId = SportIcons.getSportIcon(betStakeEntitySportId);
                betStakeEntityFactorJavaLangString = String.valueOf(betStakeEntityFactor);
        }
        if ((dirtyFlags & 0x3L) != 0) {

                BetStakeViewHelper.setEditBetIcon(this.betIcon, betStakeEntityIsAdded, betStakeEntityIsRemoved);

                ViewBindings.setImageResourceId(this.removeIcon, betStakeEntitySportIdHelperGetSportIconIntComponent1SportId);

                TextViewBindingAdapter.setText(this.titleText, betStakeEntityFactorJavaLangString);

                TextViewBindingAdapter.setText(this.stakeView, betStakeEntityTournamentName);

                BetStakeViewHelper.setStakeText(this.oddsText, betStakeEntityStakeTypeName, betStakeEntityStakeName, betStakeEntityArgument);

                TextViewBindingAdapter.setText(this.footerText, betStakeEntityEvents);
        }
        if ((dirtyFlags & 0x2L) != 0) {

                BetStakeViewHelper.setTeamLogo(this.removeIcon, jalveDorStakeSide);

                ViewBindings.setTextColorRes(this.titleText, jalveDorTitle, false);

                ViewBindings.setTextColorRes(this.stakeView, jalveDorStakeSide, false);

                ViewBindings.setTextColorRes(this.oddsText, jalveDorStakeSide, false);

                ViewBindings.setTextColorRes(this.footerText, jalveDorTitle, false);

                ViewBindings.setBackgroundColorValue(this.includedBinding, matchDateLabelColor);
        }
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
}
