/*
 * Binds a sport list row. The Sport is observed at slot 0, and each pass shows either its set
 * event count or its initial events count, depending on isAiSport. Secondary theme colors are
 * applied to both texts only on full invalidation. Bit 0x1 means the sport was replaced or fully
 * changed, 0x2 means its property 111 changed, and 0x4 comes from invalidateAll. executeBindings
 * adds 0x8 or 0x10 to pick which count to read.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.model.websocket.data.response.Sport;
import com.google.android.material.textview.MaterialTextView;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SportItemBinding extends SportTypeItemBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.appsflyer.R.id.image, 3);
    }

    private long dirtyFlags = -1L;

    public SportItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, sViewsWithIds));
    }

    private SportItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the registration slot that setSport fills. bindings[2] is
        // passed as titleText and bindings[1] as countText.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[0]
                , (MaterialTextView) bindings[2]
                , (AppCompatImageView) bindings[3]
                , (MaterialTextView) bindings[1]
        );
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.countText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x4 is set, but the 0x7 mask includes it, so invalidation refreshes both the
            // count text and the colors.
            this.dirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSport((Sport) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSport(Sport Sport, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 111) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Sport sport = this.sport;
        boolean isAiSport = false;

        if ((dirtyFlags & 0x7L) != 0) {

            // A null Sport counts as not AI, so the initial-count branch (0x8) is taken.
            isAiSport = (sport != null) ? sport.isAiSport() : false;
            if ((dirtyFlags & 0x7L) != 0) {
                if (isAiSport) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        long themeDirty = dirtyFlags & 0x4L;
        ColorTheme theme;
        int secondaryTextColor;
        if (themeDirty != 0 && (theme = ThemeWrapper.getSportColors()) != null) {
            secondaryTextColor = theme.getSecondaryTextColor();
        } else {
            secondaryTextColor = 0;
        }
        String eventsCountText = null;
        // Each count is turned into a string only on its own branch. For example, a non-AI Sport
        // with initialEventsCount 12 yields "12", and a null Sport yields "0".
        String initialEventsCountText = (dirtyFlags & 0x8L) != 0
                ? String.valueOf(sport != null ? sport.getInitialEventsCount() : 0) : null;
        String settedEventCountText = (dirtyFlags & 0x10L) != 0
                ? String.valueOf(sport != null ? sport.getSettedEventCount() : 0) : null;
        if ((dirtyFlags & 0x7L) != 0) {

            eventsCountText = ((isAiSport) ? (settedEventCountText) : (initialEventsCountText));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The chosen count goes into titleText, and both texts then get the same secondary
            // color below.
            TextViewBindingAdapter.setText(titleText, eventsCountText);
        }
        if (themeDirty != 0) {
            ViewBindings.setTextColorRes(titleText, secondaryTextColor, false);
            ViewBindings.setTextColorRes(countText, secondaryTextColor, false);
        }
    }

    @Override
    public boolean setVariable(int variableId,  Object value) {
        boolean variableSet = true;
        // 226 is the id that setSport passes to notifyPropertyChanged, and other ids return false.
        if (226 == variableId) {
            setSport((Sport) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSport( Sport Sport) {
        // updateRegistration sends changes in the new Sport to onChangeSport and drops the
        // listener on the previous one.
        updateRegistration(0, Sport);
        this.sport = Sport;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(226);
        super.requestRebind();
    }

}
