/*
 * Abstract data binding holding a container, a title and a veil-capable list view for its layout,
 * all passed in through the constructor. It has no bindable variables or inflate helpers.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.skydoves.androidveil.VeilRecyclerFrameView;

public abstract class VeilRecyclerBinding extends ViewDataBinding {

    public final LinearLayoutCompat container;

    public final TextView titleText;

    public final VeilRecyclerFrameView veilList;

    protected VeilRecyclerBinding(Object bindingComponent, View view, int localFieldCount,
        LinearLayoutCompat container,
        TextView titleText,
        VeilRecyclerFrameView veilList) {
        // The observable slot count goes to the base class, and the three view references are kept
        // as final fields.
        super(bindingComponent, view, localFieldCount);

        this.container = container;
        this.titleText = titleText;
        this.veilList = veilList;
    }
}
