/*
 * Holds typed references to the views of the item_bet_type layout, looked up once so callers avoid
 * repeated searches. inflate builds the view tree without attaching it, adds it to the parent if
 * asked, and hands the root to bind. bind looks up each required child by id and either creates
 * the immutable holder or fails with a NullPointerException naming the first id it could not find.
 * There are no variables, dirty flags or rebinding here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvetia.melbetgh.R;
import com.google.android.material.textview.MaterialTextView;

public final class ItemBetTypeBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Holds the same ConstraintLayout object as layout; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final View balanceViewDot;
    @NonNull
    public final AppCompatImageView checkIcon;
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final RelativeLayout imageContainer;
    @NonNull
    public final MaterialTextView label;
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final MaterialTextView tournamentStartText;

    /**
     * Takes tournamentStartText before layout, which differs from the field declaration order;
     * bind passes its arguments in this parameter order.
     */
    private ItemBetTypeBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull View balanceViewDot,
            @NonNull AppCompatImageView checkIcon,
            @NonNull AppCompatImageView image,
            @NonNull RelativeLayout imageContainer,
            @NonNull MaterialTextView label,
            @NonNull MaterialTextView tournamentStartText,
            @NonNull ConstraintLayout layout) {
        this.rootLayout =
                rootLayout;
        this.balanceViewDot =
                balanceViewDot;
        this.checkIcon =
                checkIcon;
        this.image =
                image;
        this.imageContainer =
                imageContainer;
        this.label =
                label;
        this.tournamentStartText =
                tournamentStartText;
        this.layout =
                layout;
    }

    @NonNull
    public static ItemBetTypeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false leaves attaching to the addView call below, so when attachToParent is true
        // the parent must not be null.
        View root =
                inflater.inflate(
                        R.layout.item_bet_type,
                        parent,
                        false);
        if (attachToParent) {
            parent.addView(
                    root);
        }
        return bind(
                root);
    }

    @NonNull
    public static ItemBetTypeBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before its lookup, so when a lookup returns null and control
        // breaks out of this block, id still holds the missing view's id for the error message.
        missingId:
        {
            // balanceViewDot is kept as a plain View, so unlike the other lookups it needs no
            // cast.
            id = R.id.balanceViewDot;
            View balanceViewDot =
                    androidx.viewbinding.ViewBindings.findChildViewById(
                            rootView,
                            id);
            if (balanceViewDot == null) {
                break missingId;
            }

            id = R.id.check_icon;
            AppCompatImageView checkIcon =
                    (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(
                            rootView,
                            id);
            if (checkIcon == null) {
                break missingId;
            }

            id = com.appsflyer.R.id.image;
            AppCompatImageView image =
                    (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(
                            rootView,
                            id);
            if (image == null) {
                break missingId;
            }

            id = R.id.image_container;
            RelativeLayout imageContainer =
                    (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(
                            rootView,
                            id);
            if (imageContainer == null) {
                break missingId;
            }

            id = R.id.label;
            MaterialTextView label =
                    (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(
                            rootView,
                            id);
            if (label == null) {
                break missingId;
            }

            id = R.id.tournamentStartText;
            MaterialTextView tournamentStartText =
                    (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(
                            rootView,
                            id);
            if (tournamentStartText == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so bind throws ClassCastException for a root
            // that is not a ConstraintLayout; the same object fills both rootLayout and layout.
            ConstraintLayout layout =
                    (ConstraintLayout) rootView;

            return new ItemBetTypeBinding(
                    (ConstraintLayout) rootView,
                    balanceViewDot,
                    checkIcon,
                    image,
                    imageContainer,
                    label,
                    tournamentStartText,
                    layout);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        String missingId =
                rootView.getResources()
                        .getResourceName(
                                id);
        throw new NullPointerException("Missing required view with ID: ".concat(
                missingId));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
