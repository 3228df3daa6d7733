/*
 * Binds a card made of four copies of one included layout, one each for days, hours, minutes and
 * seconds. Four string setters store a value, set that unit's dirty bit and request a rebind.
 * executeBindings pushes the changed labels into the matching included bindings and then runs each
 * child's pending bindings. A full invalidation (bit 0x10) also sets each unit's fixed name,
 * colour and checked state. invalidateAll and hasPendingBindings both reach into all four
 * children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class WorldCupTimerBinding extends TextPairBinding2  {

    @NonNull
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots match the six-entry bindings array; the includes sit inside the view in slot
        // 1, and their bindings land in slots 2 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1,
            new String[] {"layout_home_world_cup_time", "layout_home_world_cup_time", "layout_home_world_cup_time", "layout_home_world_cup_time"},
            new int[] {2, 3, 4, 5},
            new int[] {com.selvetia.melbetgh.R.layout.layout_home_world_cup_time,
                com.selvetia.melbetgh.R.layout.layout_home_world_cup_time,
                com.selvetia.melbetgh.R.layout.layout_home_world_cup_time,
                com.selvetia.melbetgh.R.layout.layout_home_world_cup_time});
        // No views are looked up by id, so every slot comes from tags or includes.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final NamedItemBinding dayBinding;
    @NonNull
    private final NamedItemBinding hoursBinding;
    @NonNull
    private final NamedItemBinding minutesBinding;
    @NonNull
    private final NamedItemBinding secondsBinding;

    public WorldCupTimerBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WorldCupTimerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayoutCompat) bindings[1]
            );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.dayBinding = (NamedItemBinding) bindings[2];
        // setContainedBinding links each child to this binding, so a child's requestRebind
        // schedules this binding's rebind instead of its own.
        setContainedBinding(this.dayBinding);
        this.hoursBinding = (NamedItemBinding) bindings[3];
        setContainedBinding(this.hoursBinding);
        this.minutesBinding = (NamedItemBinding) bindings[4];
        setContainedBinding(this.minutesBinding);
        this.secondsBinding = (NamedItemBinding) bindings[5];
        setContainedBinding(this.secondsBinding);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 marks a full rebind; the four children are invalidated too, so their
                // views are refreshed when executeBindingsOn runs them.
                mDirtyFlags = 0x10L;
        }
        dayBinding.invalidateAll();
        hoursBinding.invalidateAll();
        minutesBinding.invalidateAll();
        secondsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child counts as pending here, since those children are executed only
        // through this binding.
        if (dayBinding.hasPendingBindings()) {
            return true;
        }
        if (hoursBinding.hasPendingBindings()) {
            return true;
        }
        if (minutesBinding.hasPendingBindings()) {
            return true;
        }
        if (secondsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value that is not a String throws ClassCastException; null is accepted and passed on
        // as the label.
        if (160 == variableId) {
            setMinutesValue((java.lang.String) variable);
        }
        else if (201 == variableId) {
            setSecondsValue((java.lang.String) variable);
        }
        else if (58 == variableId) {
            setDayValue((java.lang.String) variable);
        }
        else if (103 == variableId) {
            setHoursValue((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDayValue(@Nullable java.lang.String DayValue) {
        // Days are kept in the inherited mPrimaryText; hours, minutes and seconds use
        // mSecondaryText, mTertiaryText and mFooterText.
        this.mPrimaryText = DayValue;
        synchronized(this) {
            // Bit 0x4 belongs to the day label; hours use 0x8, minutes 0x1 and seconds 0x2.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    public void setHoursValue(@Nullable java.lang.String HoursValue) {
        this.mSecondaryText = HoursValue;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    public void setMinutesValue(@Nullable java.lang.String MinutesValue) {
        this.mTertiaryText = MinutesValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }
    public void setSecondsValue(@Nullable java.lang.String SecondsValue) {
        this.mFooterText = SecondsValue;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(201);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All four values are read after the flags are cleared, and each is applied only when its
        // own bit or the full-rebind bit is set.
        java.lang.String minutesValue = mTertiaryText;
        java.lang.String secondsValue = mFooterText;
        java.lang.String dayValue = mPrimaryText;
        java.lang.String hoursValue = mSecondaryText;

        // Only a full invalidation sets the fixed parts: each unit gets a name from a string
        // resource and a colour passed to setBadgeCount. Seconds use the secondary colour and an
        // unchecked state, while the other three use the onBackground colour and are checked.
        if ((dirtyFlags & 0x10L) != 0) {
            this.dayBinding.setBadgeCount(getColorFromResource(getRoot(), com.selvetia.melbetgh.R.color.onBackground));
            this.dayBinding.setName(getRoot().getResources().getString(com.selvetia.melbetgh.R.string.euro_2020_day));
            this.dayBinding.setChecked(true);
            this.hoursBinding.setBadgeCount(getColorFromResource(getRoot(), com.selvetia.melbetgh.R.color.onBackground));
            this.hoursBinding.setName(getRoot().getResources().getString(com.selvetia.melbetgh.R.string.euro_2020_hours));
            this.hoursBinding.setChecked(true);
            this.minutesBinding.setBadgeCount(getColorFromResource(getRoot(), com.selvetia.melbetgh.R.color.onBackground));
            this.minutesBinding.setName(getRoot().getResources().getString(com.selvetia.melbetgh.R.string.euro_2020_min));
            this.minutesBinding.setChecked(true);
            this.secondsBinding.setBadgeCount(getColorFromResource(getRoot(), com.selvetia.melbetgh.R.color.secondary));
            this.secondsBinding.setName(getRoot().getResources().getString(com.selvetia.melbetgh.R.string.euro_2020_sec));
            this.secondsBinding.setChecked(false);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.dayBinding.setLabel(dayValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.hoursBinding.setLabel(hoursValue);
        }
        // Mask 0x11 is bit 0x10 or bit 0x1. After setMinutesValue("05"), dirtyFlags is 0x1, so
        // only this label is pushed, while the day, hours and seconds tests (0x14, 0x18, 0x12)
        // fail.
        if ((dirtyFlags & 0x11L) != 0) {
            this.minutesBinding.setLabel(minutesValue);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.secondsBinding.setLabel(secondsValue);
        }
        // Children run last so that the names and labels set above reach their views in this same
        // pass.
        executeBindingsOn(dayBinding);
        executeBindingsOn(hoursBinding);
        executeBindingsOn(minutesBinding);
        executeBindingsOn(secondsBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
