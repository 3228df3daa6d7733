/*
 * Gives typed access to the bet slip type bottom sheet views and declares no layout variables, so
 * callers set texts, icons and click handlers on the fields directly. Both inflate overloads end
 * in inflateInternal with bottom_sheet_bet_slip_type, and the short one forwards null as bindings.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.card.MaterialCardView;

/**
 * Bottom sheet for choosing a bet slip type: a drag handle, a header, and one card each for the
 * regular bet slip (autoBetTypeCardView) and the auto-bet slip (autoBetRoot), each with its check
 * icon, title and text.
 */
public abstract class JalveDorTypeBottomSheetBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView autoBetRoot;
    @NonNull
    public final ImageView autoBetStatusIcon;
    @NonNull
    public final TextView autoBetStatusText;
    @NonNull
    public final MaterialCardView autoBetTypeCardView;
    @NonNull
    public final ImageView autoBetTypeStatusIcon;
    @NonNull
    public final TextView autoBetTypeStatusTitle;
    @NonNull
    public final TextView autoBetTypeTitle;
    @NonNull
    public final TextView editBetTextView;
    @NonNull
    public final TextView editMaxBetTextView;
    /**
     * The Material drag handle lets the user drag the enclosing sheet and, with accessibility
     * services on, expand or collapse it by a click.
     */
    @NonNull
    public final BottomSheetDragHandleView headerDragHandle;
    @NonNull
    public final MaterialCardView autoBetTypeLayout;

    /**
     * Three MaterialCardView, two ImageView and five TextView parameters share types, so the
     * subclass call must keep this exact order; a swapped pair compiles and wires a field to the
     * wrong view.
     */
    protected JalveDorTypeBottomSheetBinding(Object bindings, View root, int localFieldCount
        , MaterialCardView autoBetRoot
        , ImageView autoBetStatusIcon
        , TextView autoBetStatusText
        , MaterialCardView autoBetTypeCardView
        , ImageView autoBetTypeStatusIcon
        , TextView autoBetTypeStatusTitle
        , TextView autoBetTypeTitle
        , TextView editBetTextView
        , TextView editMaxBetTextView
        , BottomSheetDragHandleView headerDragHandle
        , MaterialCardView autoBetTypeLayout
    ) {
        super(bindings, root, localFieldCount);
        this.autoBetRoot = autoBetRoot;
        this.autoBetStatusIcon = autoBetStatusIcon;
        this.autoBetStatusText = autoBetStatusText;
        this.autoBetTypeCardView = autoBetTypeCardView;
        this.autoBetTypeStatusIcon = autoBetTypeStatusIcon;
        this.autoBetTypeStatusTitle = autoBetTypeStatusTitle;
        this.autoBetTypeTitle = autoBetTypeTitle;
        this.editBetTextView = editBetTextView;
        this.editMaxBetTextView = editMaxBetTextView;
        this.headerDragHandle = headerDragHandle;
        this.autoBetTypeLayout = autoBetTypeLayout;
    }

    @NonNull
    public static JalveDorTypeBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Discards the default component and forwards null, so this overload behaves like the
        // four-argument one called with null.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static JalveDorTypeBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindings) {
        // The cast succeeds only if the generated binding for bottom_sheet_bet_slip_type extends
        // this class. With a non-null root and attachToRoot true, the sheet view is added to root.
        return (JalveDorTypeBottomSheetBinding)ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.bottom_sheet_bet_slip_type, root, attachToRoot, bindings);
    }

}
