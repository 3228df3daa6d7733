/*
 * Abstract binding that exposes each view of the live match details screen as a public final
 * field: team names and scores, a badge and icons, three cards, a summary row, a video frame, an
 * event list, five stat texts and a footer card. The constructor copies each argument into the
 * field of the same name, so adding a view means adding a field, a parameter and an assignment
 * together. Bindable data enters only through the abstract setters, which a concrete subclass
 * implements.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.recyclerview.widget.RecyclerView;

import com.selvetia.app.model.websocket.data.response.LiveDetailsData;
import com.selvetia.app.model.websocket.data.response.Match;
import com.selvetia.app.model.websocket.data.response.Tournament;
import com.google.android.material.card.MaterialCardView;

/**
 * View references for the live details layout. Two SportMatchBinding includes and one
 * SportHeaderBinding include are bindings with their own variables, and each is bound separately.
 * Of the three bindable fields (liveDetails, tournament, match), setters exist here only for the
 * first two.
 */
public abstract class LiveDetailsBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Barrier helpers position other views from the views they reference and carry no bound data.
     */
    @NonNull
    public final Barrier liveBarrierTop;
    @NonNull
    public final Barrier liveBarrierBottom;
    /**
     * The home and away names share the TextView type, as do the two score views, so a swapped
     * pair of arguments still compiles.
     */
    @NonNull
    public final TextView liveHomeName;
    @NonNull
    public final TextView liveAwayName;
    @NonNull
    public final ConstraintLayout liveRoot;
    @NonNull
    public final AppCompatImageView liveBadge;
    @NonNull
    public final AppCompatTextView liveTitle;
    @NonNull
    public final ImageView liveIcon;
    @NonNull
    public final TextView liveInfoText;
    @NonNull
    public final TextView liveScoreHome;
    @NonNull
    public final TextView liveScoreAway;
    /**
     * The three card containers are separate ConstraintLayout fields, so code that shows or hides
     * cards must address each one by name.
     */
    @NonNull
    public final ConstraintLayout liveCardOne;
    @NonNull
    public final ConstraintLayout liveCardTwo;
    @NonNull
    public final AppCompatImageView liveCardIconOne;
    @NonNull
    public final AppCompatImageView liveCardIconTwo;
    @NonNull
    public final ConstraintLayout liveSummaryRoot;
    @NonNull
    public final LinearLayoutCompat liveSummaryRow;
    /**
     * This divider and liveFooterDivider are typed as plain View, so only generic View operations
     * apply to them.
     */
    @NonNull
    public final View liveDivider;
    @NonNull
    public final TextView liveEventTime;
    @NonNull
    public final ConstraintLayout liveCardThree;
    /**
     * An empty FrameLayout slot; this class never adds any child to it.
     */
    @NonNull
    public final FrameLayout liveVideoFrame;
    /**
     * Home and away market sections share the type SportMatchBinding. The constructor fills home
     * from the first of the two and away from the second.
     */
    @NonNull
    public final SportMatchBinding liveMarketsHome;
    @NonNull
    public final SportMatchBinding liveMarketsAway;
    @Bindable
    protected LiveDetailsData liveDetails;
    @Bindable
    protected Tournament tournament;
    @Bindable
    protected Match match;
    @NonNull
    public final ConstraintLayout liveInfoRoot;
    /**
     * Set the included header's own variables on this binding object, not on the outer one.
     */
    @NonNull
    public final SportHeaderBinding liveStatsPanel;
    /**
     * ImageFilterView is the ConstraintLayout image widget, so any rounding or filtering set on it
     * applies to the logo.
     */
    @NonNull
    public final ImageFilterView liveTeamLogo;
    /**
     * This class sets neither an adapter nor a layout manager on the list.
     */
    @NonNull
    public final RecyclerView liveEventList;
    @NonNull
    public final LinearLayoutCompat liveFooterRow;
    @NonNull
    public final FrameLayout liveFooterFrame;
    @NonNull
    public final LinearLayoutCompat liveFooterActions;
    @NonNull
    public final TextView liveFooterText;
    @NonNull
    public final View liveFooterDivider;
    @NonNull
    public final TextView liveEventScore;
    @NonNull
    public final LinearLayoutCompat liveSummaryRowEnd;
    @NonNull
    public final TextView liveCardTitle;
    @NonNull
    public final MaterialCardView liveFooterCard;
    /**
     * The five stat texts are separate fields rather than a collection, so code filling them must
     * name each one in turn.
     */
    @NonNull
    public final TextView liveStatOne;
    @NonNull
    public final TextView liveStatTwo;
    @NonNull
    public final TextView liveStatThree;
    @NonNull
    public final TextView liveStatFour;
    @NonNull
    public final TextView liveStatFive;
    @NonNull
    public final TextView liveEventName;

    /**
     * Parameters come in a different order from the field declarations above; each is assigned by
     * name, so callers must follow this parameter list.
     */
    protected LiveDetailsBinding(
            Object component,
            View root,
            int index,
            TextView liveHomeName,
            TextView liveAwayName,
            ConstraintLayout liveRoot,
            Barrier liveBarrierTop,
            Barrier liveBarrierBottom,
            AppCompatTextView liveTitle,
            ImageView liveIcon,
            TextView liveScoreHome,
            TextView liveScoreAway,
            ConstraintLayout liveInfoRoot,
            TextView liveInfoText,
            ImageFilterView liveTeamLogo,
            AppCompatImageView liveBadge,
            SportMatchBinding liveMarketsHome,
            SportMatchBinding liveMarketsAway,
            SportHeaderBinding liveStatsPanel,
            FrameLayout liveVideoFrame,
            ConstraintLayout liveSummaryRoot,
            LinearLayoutCompat liveSummaryRow,
            LinearLayoutCompat liveSummaryRowEnd,
            View liveDivider,
            ConstraintLayout liveCardOne,
            ConstraintLayout liveCardTwo,
            ConstraintLayout liveCardThree,
            TextView liveCardTitle,
            AppCompatImageView liveCardIconOne,
            AppCompatImageView liveCardIconTwo,
            RecyclerView liveEventList,
            TextView liveEventTime,
            TextView liveEventName,
            TextView liveEventScore,
            TextView liveStatOne,
            TextView liveStatTwo,
            TextView liveStatThree,
            TextView liveStatFour,
            TextView liveStatFive,
            LinearLayoutCompat liveFooterRow,
            FrameLayout liveFooterFrame,
            MaterialCardView liveFooterCard,
            TextView liveFooterText,
            LinearLayoutCompat liveFooterActions,
            View liveFooterDivider
    ) {
        // index reaches ViewDataBinding as its count of local observable fields.
        super(component, root, index);
        this.liveHomeName = liveHomeName;
        this.liveAwayName = liveAwayName;
        this.liveRoot = liveRoot;
        this.liveBarrierTop = liveBarrierTop;
        this.liveBarrierBottom = liveBarrierBottom;
        this.liveTitle = liveTitle;
        this.liveIcon = liveIcon;
        this.liveScoreHome = liveScoreHome;
        this.liveScoreAway = liveScoreAway;
        this.liveInfoRoot = liveInfoRoot;
        this.liveInfoText = liveInfoText;
        this.liveTeamLogo = liveTeamLogo;
        this.liveBadge = liveBadge;
        // Both parameters have the type SportMatchBinding, so a call with the two swapped still
        // compiles and quietly exchanges the sections.
        this.liveMarketsHome = liveMarketsHome;
        this.liveMarketsAway = liveMarketsAway;
        this.liveStatsPanel = liveStatsPanel;
        this.liveVideoFrame = liveVideoFrame;
        this.liveSummaryRoot = liveSummaryRoot;
        this.liveSummaryRow = liveSummaryRow;
        this.liveSummaryRowEnd = liveSummaryRowEnd;
        this.liveDivider = liveDivider;
        this.liveCardOne = liveCardOne;
        this.liveCardTwo = liveCardTwo;
        this.liveCardThree = liveCardThree;
        this.liveCardTitle = liveCardTitle;
        // The parameters liveCardIconOne and liveCardIconTwo fill the fields liveCardIconOne and
        // liveCardIconTwo.
        this.liveCardIconOne = liveCardIconOne;
        this.liveCardIconTwo = liveCardIconTwo;
        this.liveEventList = liveEventList;
        this.liveEventTime = liveEventTime;
        this.liveEventName = liveEventName;
        this.liveEventScore = liveEventScore;
        this.liveStatOne = liveStatOne;
        this.liveStatTwo = liveStatTwo;
        this.liveStatThree = liveStatThree;
        this.liveStatFour = liveStatFour;
        this.liveStatFive = liveStatFive;
        this.liveFooterRow = liveFooterRow;
        this.liveFooterFrame = liveFooterFrame;
        this.liveFooterCard = liveFooterCard;
        this.liveFooterText = liveFooterText;
        this.liveFooterActions = liveFooterActions;
        this.liveFooterDivider = liveFooterDivider;
    }

    /**
     * Has no nullability annotation, so whether null is accepted depends on the implementing
     * subclass.
     */
    public abstract void setLiveDetails(LiveDetailsData value);

    /**
     * Sets the value behind the tournament field, with the same open nullability contract.
     */
    public abstract void setTournament(Tournament value);
}
