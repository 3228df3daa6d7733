/*
 * Fills in a splash screen once. One text view's visibility comes from a boolean resource, and
 * another text view shows a formatted version string. There are no variables or observed fields,
 * so the constructor's invalidateAll is the only trigger and the first executeBindings does all
 * the work. The logo, the progress text and the progress bar are found through the id table and
 * are only passed to the superclass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.views.ViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SplashBinding extends ProgressInfoBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;
    static {
        includes = null;
        viewIds = new SparseIntArray();
        viewIds.put(com.selvetia.melbetgh.R.id.selvetia_logo, 3);
        viewIds.put(com.selvetia.melbetgh.R.id.text_progress, 4);
        viewIds.put(com.selvetia.melbetgh.R.id.progressBar, 5);
    }
    private long dirtyFlags = -1L;
    private final ConstraintLayout mainLayout;

    public SplashBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots are mapped: the root layout at 0, the two bound text views at 1 and 2, and the
        // id-only views at 3 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
    }

    private SplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ProgressBar) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
        );
        // The root layout is kept here because the superclass takes only the five child views.
        this.mainLayout = (ConstraintLayout) bindings[0];
        this.mainLayout.setTag(null);
        textLabel.setTag(null);
        textPercent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 1;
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
    public boolean setVariable(int variableId, Object variable)  {

        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            View textLabelView = this.textLabel;
            // The flag is read from resources at bind time, so a resource qualifier decides
            // whether the label shows without any code change.
            ViewBindings.setVisibleFlag(textLabelView, textLabelView.getResources().getBoolean(com.selvetia.melbetgh.R.bool.isToto));
            TextView textPercentView = this.textPercent;
            // The resource string is used as a format pattern with one argument, the literal
            // below; a pattern with no specifier drops it, and a numeric specifier such as %d
            // throws at bind time.
            TextViewBindingAdapter.setText(textPercentView,
                    String.format(textPercentView.getResources().getString(com.selvetia.melbetgh.R.string.label_app_version),
                    "2.1.15"));
        }
    }
}
