/*
 * Declares the typed view fields for a bottom sheet that shows match or tournament info, plus
 * static factories that inflate it. The constructor sets the fields once from the views a concrete
 * binding maps. Both inflate overloads return whatever binding the data-binding runtime creates
 * for that layout, cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;

public abstract class MatchInfoBottomSheetBinding extends ViewDataBinding {

    
    @NonNull
    public final BottomSheetDragHandleView dragHandle;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final Group contentGroup;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView infoView;
    @NonNull
    public final Group secondaryGroup;
    @NonNull
    public final TextView footnoteView;
    @NonNull
    public final ImageView iconView;

    /**
     * The local field count is passed on to the base class, which sizes its observable
     * registrations by it.
     */
    protected MatchInfoBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BottomSheetDragHandleView dragHandle, TextView titleView, Group contentGroup
        , TextView subtitleView, TextView infoView, Group secondaryGroup, TextView footnoteView
        , ImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dragHandle = dragHandle;
        this.titleView = titleView;
        this.contentGroup = contentGroup;
        this.subtitleView = subtitleView;
        this.infoView = infoView;
        this.secondaryGroup = secondaryGroup;
        this.footnoteView = footnoteView;
        this.iconView = iconView;
    }

    @NonNull
    public static MatchInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Passing a null component means no custom binding component is supplied to the runtime.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static MatchInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and creates its binding. The cast holds only if that
        // layout's binding class extends this one.
        return (MatchInfoBottomSheetBinding)ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.bottom_sheet_match_and_tournament_info, root, attachToRoot, bindingComponent);
    }

}
