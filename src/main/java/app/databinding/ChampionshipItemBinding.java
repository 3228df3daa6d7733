/*
 * Binds one Championship row: the championship's name goes into nameView, and on a full
 * invalidation the sport color theme sets the row background and the name color. Changes reach
 * executeBindings as bits in a long: bit 1 when the championship is replaced or reports that all
 * its properties changed, bit 2 for its property id 165, and bit 4 from invalidateAll. Theme
 * colors are applied only under bit 4, while the name is rewritten when any of the three bits is
 * set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selvetia.app.model.websocket.data.response.BaseData;
import com.selvetia.app.model.websocket.data.response.Championship;
import com.selvetia.melbetgh.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;

public class ChampionshipItemBinding extends LiveChampionshipItemBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Places the three views found by id at slots 2 to 4 of the mapped array; slots 0 and 1 are
     * filled without this map.
     */
    @Nullable
    private static final SparseIntArray indexByViewId;
    @NonNull
    private final FrameLayout rootLayout;
    /**
     * Read and written only under this object's lock; executeBindings takes the value and resets
     * it to 0 in one locked step.
     */
    private long dirtyFlags;

    static {
        indexByViewId = new SparseIntArray();
        indexByViewId.put(R.id.image_championship_icon, 2);
        indexByViewId.put(R.id.image_collapse, 3);
        indexByViewId.put(R.id.multi_checkbox, 4);
    }

    public ChampionshipItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root, the name text and the three id-mapped views.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, indexByViewId));
    }

    private ChampionshipItemBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 1,
                (ShapeableImageView) objects[2],
                (View) objects[3],
                (MaterialCheckBox) objects[4],
                (TextView) objects[1]);
        // Starts with every bit set, but the invalidateAll call at the end of the constructor
        // replaces it with 4.
        this.dirtyFlags = -1L;
        this.rootLayout = (FrameLayout) objects[0];
        // Clears the tags that mapBindings used to locate these views.
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so earlier bits are dropped; nothing is lost, because
            // the name check in executeBindings uses mask 7, which also matches 4.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }

        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed, which is the championship registered in setChampionship.
        if (localFieldId != 0) {
            return false;
        }
        return onChampionshipChanged((Championship) object, fieldId);
    }

    private boolean onChampionshipChanged(Championship championship, int fieldId) {
        // 0 means every property of the observed object changed
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 165) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 31 returns false to report it as unhandled.
        if (31 == variableId) {
            setChampionship((Championship) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setChampionship(@Nullable Championship championship) {
        // Moves the observation from the previous championship to this one, so its later property
        // changes arrive in onFieldChange as local field 0.
        updateRegistration(0, championship);
        this.mChampionship = championship;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the pending bits under the lock, so a change made during this pass
            // schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int textColor = 0;
        int backgroundColor = 0;
        BaseData championship = this.mChampionship;
        String championshipName = null;
        // Example: after setChampionship the flags are 1, so 1 & 4 is 0 and the colors are
        // skipped, while 1 & 7 is 1 and the name is set again.
        long hasColor = dirtyFlags & 4L;
        if (hasColor != 0L) {
            ColorTheme colorTheme = ThemeWrapper.getSportColors();
            // With no theme, both colors stay 0 and are still applied below.
            if (colorTheme != null) {
                textColor = colorTheme.getButtonBase();
                backgroundColor = colorTheme.getPlaceBetTone10();
            }
        }
        long hasChampionship = dirtyFlags & 7L;
        if (hasChampionship != 0L) {
            if (championship != null) {
                // A null championship leaves the name null, and setText then shows empty text.
                championshipName = championship.getName();
            }
        }

        if (hasColor != 0L) {
            ViewBindings.setBackgroundColorValue(this.rootLayout, backgroundColor);
            ViewBindings.setTextColorRes(this.nameView, textColor, false);
        }
        if (hasChampionship != 0L) {
            TextViewBindingAdapter.setText(this.nameView, championshipName);
        }
    }
}
