/*
 * Holds the views of a tournament group row: a ShapeableImageView picture, a name text, a count
 * text and two icons, arrow and chevron. One variable, a GetTournamentsByGroupIdResponse, enters
 * through the abstract setGroupTournaments, and the concrete subclass decides how it fills these
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.application.sports.tournamentgroups.datamodels.GetTournamentsByGroupIdResponse;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class TournamentsGroupBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView arrowIcon;

    @NonNull
    public final TextView countText;

    @NonNull
    public final ShapeableImageView groupImage;

    @androidx.annotation.NonNull
    public final TextView groupName;

    @androidx.annotation.Nullable
    protected GetTournamentsByGroupIdResponse groupTournaments;

    @androidx.annotation.NonNull
    public final AppCompatImageView chevronIcon;

    /**
     * Parameter order (image, name, arrow, count, chevron) differs from the field order; both
     * icons are AppCompatImageView, so swapping them still compiles.
     */
    protected TournamentsGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeableImageView groupImage, TextView groupName, AppCompatImageView arrowIcon, TextView countText, AppCompatImageView chevronIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupImage = groupImage;
        this.groupName = groupName;
        this.arrowIcon = arrowIcon;
        this.countText = countText;
        this.chevronIcon = chevronIcon;
    }

    public abstract void setGroupTournaments(@Nullable GetTournamentsByGroupIdResponse groupTournaments);

}
