/*
 * Binds a group stage standings header: a header title text, a background layout and six included
 * cell layouts showing translated column labels. The constructor maps nine views, registers the
 * six included bindings as contained children and schedules a full bind. The dirty-flag word has
 * six child-change bits (0x1 to 0x20), a header title bit (0x40) and a full invalidation bit
 * (0x80). executeBindings reads translations and the sport theme only on full invalidation, sets
 * the header text when either of the last two bits is set, and then always runs each child's
 * pending bindings.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.selvetia.melbetgh.R;

public class StandingsTableBinding extends StandingsBindingBase {

    private static final ViewDataBinding.IncludedLayouts BINDING_INCLUDES;

    /**
     * Null because every view here is reached through a binding tag or an include slot, and none
     * through a plain view id.
     */
    private static final SparseIntArray BINDING_VIEW_IDS;

    static {
        BINDING_INCLUDES =
                new ViewDataBinding.IncludedLayouts(9);
        // All six layouts are included under slot 2. Slot 7 uses the big layout, so it must stay
        // the one TitleTextBinding cast in the constructor.
        BINDING_INCLUDES.setIncludes(2,
                new String[]{"layout_group_stage_text_result",
                            "layout_group_stage_text_result",
                            "layout_group_stage_text_result",
                            "layout_group_stage_text_result",
                            "layout_group_stage_text_result_big",
                            "layout_group_stage_text_result"},
                new int[]{3,4,5,6,7,8},
                new int[]{R.layout.layout_group_stage_text_result,
                            R.layout.layout_group_stage_text_result,
                            R.layout.layout_group_stage_text_result,
                            R.layout.layout_group_stage_text_result,
                            R.layout.layout_group_stage_text_result_big,
                            R.layout.layout_group_stage_text_result});
        BINDING_VIEW_IDS = null;
    }

    /**
     * Starts at -1, so all bits read as dirty until the constructor's invalidateAll narrows it to
     * 128.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout groupStageLayout;

    public StandingsTableBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Nine slots: 0 is the root LinearLayout, 1 a TextView, 2 the inner LinearLayout holding
        // the includes, and 3 to 8 the included bindings from the table above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, BINDING_INCLUDES, BINDING_VIEW_IDS));
    }

    private StandingsTableBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The local field count of 6 matches the six child bindings observed through onFieldChange
        // cases 0 to 5.
        super(bindingComponent, view, 6
                , (TextValueBinding2) bindings[5]
                , (TextValueBinding2) bindings[3]
                , (TitleTextBinding) bindings[7]
                , (android.widget.TextView) bindings[1]
                , (TextValueBinding2) bindings[6]
                , (TextValueBinding2) bindings[8]
                , (android.widget.LinearLayout) bindings[2]
                , (TextValueBinding2) bindings[4]
                );
        // Registering a child as contained routes its rebind requests through this binding, so
        // parent and children run in one pass.
        this.setContainedBinding(firstCell);
        this.setContainedBinding(secondCell);
        this.setContainedBinding(rankCell);
        this.nameText.setTag(null);
        this.setContainedBinding(thirdCell);
        this.groupStageLayout = (android.widget.LinearLayout) bindings[0];
        this.groupStageLayout.setTag(null);
        this.setContainedBinding(fourthCell);
        this.headerRow.setTag(null);
        this.setContainedBinding(fifthCell);
        this.setRootTag(view);
        invalidateAll();
    }

    /**
     * 128 is 0x80, the full-bind bit. Each child is invalidated too, so one call refreshes the
     * whole tree.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 128;
        }
        secondCell.invalidateAll();
        fifthCell.invalidateAll();
        firstCell.invalidateAll();
        thirdCell.invalidateAll();
        rankCell.invalidateAll();
        fourthCell.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked first, then each child in turn; the first child
        // with pending work returns true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (secondCell.hasPendingBindings()) {
            return true;
        }
        if (fifthCell.hasPendingBindings()) {
            return true;
        }
        if (firstCell.hasPendingBindings()) {
            return true;
        }
        if (thirdCell.hasPendingBindings()) {
            return true;
        }
        if (rankCell.hasPendingBindings()) {
            return true;
        }
        if (fourthCell.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id from 0 to 5 maps to one child's handler. Any other id returns false,
        // so no rebind is requested for it.
        switch (localFieldId) {
            case 0 :
                return onChangeRowPosition((TextValueBinding2) object, fieldId);
            case 1 :
                return onChangeRowGoals((TextValueBinding2) object, fieldId);
            case 2 :
                return onChangeRowPoints((TextValueBinding2) object, fieldId);
            case 3 :
                return onChangeRowWinsLabel((TextValueBinding2) object, fieldId);
            case 4 :
                return onChangeRowDrawsLabel((TextValueBinding2) object, fieldId);
            case 5 :
                return onChangeRowTitle((TitleTextBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 counts as a change; any other field id returns false and leaves the flags
     * untouched.
     */
    private boolean onChangeRowWinsLabel(TextValueBinding2 RowWinsLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowDrawsLabel(TextValueBinding2 RowDrawsLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowTitle(TitleTextBinding RowTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bits 0x1 to 0x20 are set by these handlers, but executeBindings tests only 0x80 and 0xc0. A
     * child change alone therefore updates none of this binding's views; the children are still
     * rebound through executeBindingsOn.
     */
    private boolean onChangeRowPosition(TextValueBinding2 RowPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowGoals(TextValueBinding2 RowGoals, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRowPoints(TextValueBinding2 RowPoints, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 86 is accepted and passed to setHeaderTitle; any other id returns
        // false. A non-String value for id 86 throws ClassCastException at the cast.
        if (86 == variableId) {
            setHeaderTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only 0x40, so the next pass skips the translation and theme work. For example, with
     * flags 0x40: 0x40 & 0x80 is 0, so the labels are not re-read, and 0x40 & 0xc0 is 0x40, so
     * nameText gets the new title.
     */
    @Override
    public void setHeaderTitle(@Nullable String HeaderTitle) {
        this.headerTitle = HeaderTitle;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and reset under the lock, so a change during the pass sets new
        // bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The title is read once, so a single value is used for the whole pass even if the setter
        // runs concurrently.
        java.lang.String headerTitle = this.headerTitle;
        int colorBackground = 0;
        java.lang.String standingsGroupStageG = null;
        java.lang.String standingsGroupStageP = null;
        java.lang.String standingsGroupStageD = null;
        java.lang.String standingsGroupStagePts = null;
        java.lang.String standingsGroupStageW = null;
        java.lang.String standingsGroupStageTranslationsL = null;
        int rowGoalsBottomLineColor = 0;
        SportTranslationsData standingsGroupStageTranslations = null;
        ColorTheme colorTheme = null;

        if ((dirtyFlags & 0x80L) != 0) {
                standingsGroupStageTranslations = TranslationsPrefService.getSportTranslations();
                colorTheme = ThemeWrapper.getSportColors();

                // With null translations every label stays null, and each cell receives null as
                // its value or title.
                if (standingsGroupStageTranslations != null) {
                    // read standingsGroupStageTranslations.l
                    standingsGroupStageTranslationsL = standingsGroupStageTranslations.getGsStandingsL();
                    // read standingsGroupStageTranslations.w
                    standingsGroupStageW = standingsGroupStageTranslations.getGsStandingsW();
                    // read standingsGroupStageTranslations.pts
                    standingsGroupStagePts = standingsGroupStageTranslations.getGsStandingsPts();
                    // read standingsGroupStageTranslations.P
                    standingsGroupStageP = standingsGroupStageTranslations.getGsStandingsP();
                    // read standingsGroupStageTranslations.G
                    standingsGroupStageG = standingsGroupStageTranslations.getGsStandingsG();
                    // read standingsGroupStageTranslations.D
                    standingsGroupStageD = standingsGroupStageTranslations.getGsStandingsD();
                }
                // With a null theme both colors stay 0 and are still applied, so the name text and
                // background get color value 0.
                if (colorTheme != null) {
                    rowGoalsBottomLineColor = colorTheme.getTextColor();
                    colorBackground = colorTheme.getMainBase();
                }
        }
        if ((dirtyFlags & 0x80L) != 0) {
            this.firstCell.setValue(standingsGroupStageD);
            this.secondCell.setValue(standingsGroupStageP);
            this.rankCell.setTitle(standingsGroupStageG);
            ViewBindings.setTextColorRes(this.nameText, rowGoalsBottomLineColor, false);
            this.thirdCell.setValue(standingsGroupStageTranslationsL);
            ViewBindings.setBackgroundColorValue(this.groupStageLayout, colorBackground);
            this.fourthCell.setValue(standingsGroupStagePts);
            this.fifthCell.setValue(standingsGroupStageW);
        }
        // 0xc0 combines 0x40 and 0x80, so the header text is set on a full bind and on a title
        // change alone.
        if ((dirtyFlags & 0xc0L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, headerTitle);
        }
        // The children are always executed after this binding's own views, in the same order used
        // by invalidateAll and hasPendingBindings.
        executeBindingsOn(this.secondCell);
        executeBindingsOn(this.fifthCell);
        executeBindingsOn(this.firstCell);
        executeBindingsOn(this.thirdCell);
        executeBindingsOn(this.rankCell);
        executeBindingsOn(this.fourthCell);
    }
}
