/*
 * Binds a summary row: an action button and four included items, two of one type on the left and
 * right and two of another on the top and bottom. Four variables feed it. Each setter stores its
 * value, raises its own bit from 0x10 to 0x80 and requests a rebind. The included bindings are
 * handled as local fields 0 to 3. A whole-object change to one of them raises a bit from 0x1 to
 * 0x8. executeBindings takes a snapshot of the flags and clears them. It recomputes only the
 * values whose bits are set, pushes them into the included bindings, and then runs each included
 * binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding.views.ViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.google.android.material.button.MaterialButton;

import java.util.Locale;

public class JalvedorSummaryBinding3 extends ActionButtonBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = new ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(0, new String[]{"view_label_light_medium", "view_yellow_text_with_bg", "view_label_light_medium", "view_yellow_text_with_bg"}
            , new int[]{2, 3, 4, 5}, new int[]{com.selvetia.melbetgh.R.layout.view_label_light_medium, com.selvetia.melbetgh.R.layout.view_yellow_text_with_bg, com.selvetia.melbetgh.R.layout.view_label_light_medium, com.selvetia.melbetgh.R.layout.view_yellow_text_with_bg});
        viewsWithIds = null;
    }
    private long dirtyFlags = -1L;

    public JalvedorSummaryBinding3(DataBindingComponent bindingComponent, View root) {
        // Six slots are mapped: the root layout at 0, the button at 1, and the four included
        // bindings at 2 to 5, as the include table lists them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private JalvedorSummaryBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (MaterialButton) bindings[1]
            , (SingleTextBinding6) bindings[2]
            , (SingleTextBinding6) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (TextValueBinding) bindings[3]
            , (TextValueBinding) bindings[5]
        );
        actionButton.setTag(null);
        this.setContainedBinding(leftItem);
        this.setContainedBinding(rightItem);
        rootLayout.setTag(null);
        this.setContainedBinding(topItem);
        this.setContainedBinding(bottomItem);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 256 is 0x100, one bit above the four variable bits (0x10 to 0x80) and the four
                // include bits (0x1 to 0x8).
                dirtyFlags = 256;
        }
        // Each included binding is invalidated too, so a full rebind also refreshes the child
        // views.
        leftItem.invalidateAll();
        topItem.invalidateAll();
        rightItem.invalidateAll();
        bottomItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding counts as pending for this row.
        if (leftItem.hasPendingBindings()) {
            return true;
        }
        if (topItem.hasPendingBindings()) {
            return true;
        }
        if (rightItem.hasPendingBindings()) {
            return true;
        }
        if (bottomItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Each known id goes to its typed setter and any other id returns false; a null Boolean or
        // Integer fails when it is unboxed for setActive or setColor.
        if (269 == variableId) {
            setActive((Boolean) variable);
        }
        else if (267 == variableId) {
            setLabel((String) variable);
        }
        else if (268 == variableId) {
            setSubtitle((String) variable);
        }
        else if (266 == variableId) {
            setColor((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        leftItem.setLifecycleOwner(lifecycleOwner);
        topItem.setLifecycleOwner(lifecycleOwner);
        rightItem.setLifecycleOwner(lifecycleOwner);
        bottomItem.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeIncludedYellowFirst(TextValueBinding IncludedYellowFirst, int fieldId) {
        // Only field id 0 counts as a change to the included binding; any other field id returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedLabelFirst(SingleTextBinding6 IncludedLabelFirst, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedYellowSecond(TextValueBinding IncludedYellowSecond, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedLabelSecond(SingleTextBinding6 IncludedLabelSecond, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedYellowFirst((TextValueBinding) object, fieldId);
            case 1 :
                return onChangeIncludedLabelFirst((SingleTextBinding6) object, fieldId);
            case 2 :
                return onChangeIncludedYellowSecond((TextValueBinding) object, fieldId);
            case 3 :
                return onChangeIncludedLabelSecond((SingleTextBinding6) object, fieldId);
        }
        return false;
    }

    public void setActive(boolean Active) {
        // The value is stored in the superclass field enabled; bit 0x10 then drives the visibility
        // of the button and of the right and bottom items.
        this.enabled = Active;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(269);
        super.requestRebind();
    }

    @Override
    public void setLabel(String Label) {
        this.label = Label;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(267);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(268);
        super.requestRebind();
    }

    @Override
    public void setColor(int Color) {
        this.color = Color;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(266);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean enabled = false;
        String discountText = null;
        boolean buttonVisible = false;
        String subtitle = null;
        String colorString = null;
        int color = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        enabled = this.enabled;
        discountText = this.label;
        subtitle = this.subtitle;
        color = this.color;
        // 0x100 is set by invalidateAll; the lower bits mark the changed variables
        if ((dirtyFlags & 0x110L) != 0) {
            // Example: setActive(true) shows the action button and hides the right and bottom
            // items; setActive(false) does the reverse.
            buttonVisible = !enabled;
        }
        String jalvedorTotalBetsValue = null;
        String jalvedorDeleteAllValue = null;
        if ((dirtyFlags & 0x100L) != 0) {
            // Translations are read only on a full invalidate, not when a variable changes; a null
            // translations object leaves the button text and the left subtitle null.
            SportTranslationsData sportTranslationsObj = TranslationsPrefService.getSportTranslations();
            if(sportTranslationsObj != null) {
                jalvedorTotalBetsValue = sportTranslationsObj.getJalvedorTotalBets();
                jalvedorDeleteAllValue = sportTranslationsObj.getJalvedorDeleteAll();
            }
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // The color int is written as decimal digits with the English locale, so red,
            // 0xFFFF0000, becomes "-65536" rather than a hex string.
            colorString = String.format(Locale.ENGLISH, "%d", color);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, jalvedorDeleteAllValue);
            this.leftItem.setSubtitle(jalvedorTotalBetsValue);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            ViewBindings.setVisibleFlag(this.actionButton, enabled);
            ViewBindings.setVisibleFlag(this.rightItem.getRoot(), buttonVisible);
            View viewBottomItemGetRoot = this.bottomItem.getRoot();
            ViewBindings.setVisibleFlag(viewBottomItemGetRoot, buttonVisible);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            // The label variable goes into the right item's subtitle.
            this.rightItem.setSubtitle(discountText);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            this.topItem.setText(colorString);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            this.bottomItem.setText(subtitle);
        }
        // Included bindings run last, so the values just pushed into them are applied in this same
        // pass.
        executeBindingsOn(this.leftItem);
        executeBindingsOn(this.topItem);
        executeBindingsOn(this.rightItem);
        executeBindingsOn(this.bottomItem);
    }
}
