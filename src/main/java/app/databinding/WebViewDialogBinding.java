/*
 * Connects a dialog layout with a FrameLayout root to the superclass's WebView and ImageButton,
 * which are found by view id. It keeps the dirty-flag cycle with nothing bound, so each pass only
 * resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvetia.melbetgh.R;

public class WebViewDialogBinding extends TelvonexPopupBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.webView, 1);
        viewsWithIds.put(R.id.closeButton, 2);
    }
    private final FrameLayout rootLayout;
    /**
     * -1 sets every bit, so the binding is pending from the start. invalidateAll in the
     * constructor replaces it with 0x1, the only flag this class uses.
     */
    private long dirtyFlags = -1;

    public WebViewDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    private WebViewDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageButton) bindings[2]
                , (WebView) bindings[1]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the tag that mapBindings matched on, and setRootTag then records this binding on
        // root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
        // The class has no variable fields; this stores nothing and returns true for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
