/*
 * Binds a ConditionData item and the sport color theme to a card with a label, an image and a
 * LinearLayout container. setCondition stores the item, sets bit 0x1, notifies property id 45 and
 * requests a rebind; invalidateAll sets bit 0x2 for the theme. executeBindings snapshots the bits,
 * writes the condition's title into the label when either bit is set, and applies the card
 * background and label color only on a theme pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import app.binding.views.ViewBindings;

public class ItemSectionBinding extends GroupStageConditionBinding   {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The image and the LinearLayout have ids but no binding expressions, so they are placed by id
     * into slots 2 and 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.section_image, 2);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.conditionItems, 3);
    }
    /**
     * Root card from slot 0, held here because this class binds its background.
     */
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardView;

    // Long used to mark the views that will have a data change.
    private long mDirtyFlags = -1L;

    public ItemSectionBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: card root, label, image and container.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemSectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the theme bit; the label text still updates because its mask 0x3 includes
                // 0x2.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 45 is accepted; other ids return false, and a value of another type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        switch (variableId) {
            case 45 :
                setCondition((groupstage.ConditionData) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setCondition(@Nullable groupstage.ConditionData Condition) {
        this.mCondition = Condition;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copy and reset under the lock so a change made during the bind is kept for the next
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        groupstage.ConditionData condition = this.mCondition;
        int greyToneColor = 0;
        int buttonBaseColor = 0;
        java.lang.String conditionTitle = null;
        ColorTheme sportColors = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null condition leaves conditionTitle null, so the label is cleared.
                if (condition != null) {
                    // read condition.getTitle()
                    conditionTitle = condition.getTitle();
                }
        }
        // Theme colors are read only on a theme pass; if getSportColors() returns null both stay
        // 0, giving a transparent card background.
        if ((dirtyFlags & 0x2L) != 0) {


                    // read ThemeWrapper.getSportColors()
                    sportColors = ThemeWrapper.getSportColors();


                if((dirtyFlags & 0x2L) != 0) {
                    if(sportColors != null) {
                        // read ThemeWrapper.getSportColors().getButtonBase()
                        buttonBaseColor = sportColors.getButtonBase();
                        // read ThemeWrapper.getSportColors().getGreyTone()
                        greyToneColor = sportColors.getGreyTone();
                    }
                }
        }
        // Example: after setCondition alone the flags are 0x1; 0x1 & 0x3 is nonzero so the label
        // text updates, while 0x1 & 0x2 is zero and the colors are left as they were.
        if ((dirtyFlags & 0x3L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, conditionTitle);
        }
        if ((dirtyFlags & 0x2L) != 0) {

                this.cardView.setCardBackgroundColor(greyToneColor);
                ViewBindings.setTextColorRes(this.label, buttonBaseColor, false);
        }
    }
}
