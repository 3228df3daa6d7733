/*
 * Binds a team row with a logo, located by id, and a text label. Ten variables are accepted
 * through setVariable, but only the title reaches a view. setTitle marks bit 0x8, notifies
 * property 256 and requests a rebind. executeBindings then writes the title into the label when
 * 0x8 or the full-refresh bit 0x400 is set. The other setters only store their value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selvetia.melbetgh.R;

import java.util.List;

public class TeamNameBinding extends SportHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The logo takes slot 2; the root container is slot 0 and the label is slot 1.
        viewsWithIds.put(R.id.team_logo, 2);
    }

    private final LinearLayout container;
    /**
     * Starts with all bits set until invalidateAll narrows it to 0x400.
     */
    private long dirtyFlags = -1;

    public TeamNameBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private TeamNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (TextView) bindings[1]
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x400 is also tested by the title check in executeBindings, so a full refresh
            // rewrites the label from the stored title.
            dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each id selects one setter, and an unknown id returns false. A null passed for an
        // Integer or Boolean id throws NullPointerException when unboxed into the setter's
        // primitive parameter, and a value of the wrong type throws ClassCastException.
        if (87 == variableId) {
            setItems((List) variable);
        } else if (191 == variableId) {
            setFirstIndex((Integer) variable);
        } else if (199 == variableId) {
            setSecondFlag((Boolean) variable);
        } else if (256 == variableId) {
            setTitle((String) variable);
        } else if (259 == variableId) {
            setSubtitle((String) variable);
        } else if (229 == variableId) {
            setSportId((Integer) variable);
        } else if (120 == variableId) {
            setThirdFlag((Boolean) variable);
        } else if (129 == variableId) {
            setSecondIndex((Integer) variable);
        } else if (276 == variableId) {
            setFirstFlag((Boolean) variable);
        } else if (137 == variableId) {
            setSportTitleRes((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItems(List Items) {
        this.items = Items;
    }

    public void setSportTitleRes(int SportTitleRes) {
        this.secondIndex = SportTitleRes;
    }

    @Override
    public void setThirdFlag(boolean ThirdFlag) {
        this.thirdFlag = ThirdFlag;
    }

    @Override
    public void setSecondIndex(int SecondIndex) {
        this.firstIndex = SecondIndex;
    }

    @Override
    public void setFirstIndex(int FirstIndex) {
        this.thirdIndex = FirstIndex;
    }

    @Override
    public void setSecondFlag(boolean SecondFlag) {
        this.secondFlag = SecondFlag;
    }

    @Override
    public void setTitle(String Title) {
        this.title = Title;
        // Example: setVariable(256, text) sets 0x8 here, so the next pass finds 0x408 dirty and
        // writes the text into the label.
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(256);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String Subtitle) {
        this.subtitle = Subtitle;
    }

    @Override
    public void setFirstFlag(boolean FirstFlag) {
        this.firstFlag = FirstFlag;
    }

    @Override
    public void setSportId(int SportId) {
        this.sportId = SportId;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String Title = this.title;
        // A null title is passed through as is, so the label ends up empty.
        if ((dirtyFlags & 0x408L) != 0) {
            // read Title
            TextViewBindingAdapter.setText(this.label, Title);
        }
    }
}
