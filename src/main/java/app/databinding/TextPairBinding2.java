/*
 * Holds the LinearLayoutCompat root and four bindable text fields (primary, secondary, tertiary
 * and footer); no setters for them are declared here.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding2 extends ViewDataBinding {

    @NonNull
    public final LinearLayoutCompat rootLayout;

    /**
     * All four strings start null, as object fields do in Java.
     */
    @Bindable
    protected String mTertiaryText;

    @Bindable
    protected String mPrimaryText;

    @Bindable
    protected String mFooterText;

    @Bindable
    protected String mSecondaryText;

    protected TextPairBinding2(Object component,
            View root,
            int localFieldCount,
            LinearLayoutCompat rootLayout_) {
        super(component, root, localFieldCount);
        this.rootLayout = rootLayout_;
    }
}
