/*
 * Abstract binding base holding a LinearLayoutCompat container and a VeilRecyclerFrameView from
 * the androidveil library, both passed in by the subclass constructor and kept in final fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class VeilListBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.LinearLayoutCompat container;
    public final com.skydoves.androidveil.VeilRecyclerFrameView veilView;

    protected VeilListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.LinearLayoutCompat container
            , com.skydoves.androidveil.VeilRecyclerFrameView veilView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.veilView = veilView;
    }

}
