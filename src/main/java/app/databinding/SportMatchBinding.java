/*
 * Defines typed access to a match row's two team icons and names, a badge, a label and two arrow
 * images. It also declares the bindable state a subclass renders: status, score text, sport id,
 * highlight, icon resource, color, subtitle, visibility, count, live and expanded flags, and a
 * markets list. Callers change state through the abstract setters, which a subclass implements.
 * The fields are protected, so only subclasses and code in this package touch them directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import java.util.List;

public abstract class SportMatchBinding extends ViewDataBinding {

    @NonNull
    public final ImageView awayIcon;

    @NonNull
    public final TextView awayName;

    @NonNull
    public final ImageView homeIcon;

    @NonNull
    public final TextView homeName;

    @NonNull
    public final ImageView leftBadge;

    @NonNull
    public final AppCompatImageView leftArrow;

    @NonNull
    public final AppCompatImageView rightArrow;

    @NonNull
    public final TextView rightLabel;

    @Bindable
    protected String mStatus;

    @Bindable
    protected String mScoreText;

    @Bindable
    protected int mSportId;

    @NonNull
    public final LinearLayoutCompat contentLayout;

    @Bindable
    protected boolean mHighlighted;

    @Bindable
    protected int mIconRes;

    @Bindable
    protected int mColor;

    @Bindable
    protected String mSubtitle;

    @Bindable
    protected boolean mVisible;

    @Bindable
    protected int mCount;

    @Bindable
    protected boolean mLive;

    /**
     * A raw List, so the element type of the markets is not checked at compile time.
     */
    @Bindable
    protected List mMarkets;

    @Bindable
    protected boolean mExpanded;

    /**
     * Views are stored by parameter name, not by position in the field list. A subclass must pass
     * them in this order: content layout, home icon and name, away icon and name, badge, label,
     * then left and right arrows.
     */
    protected SportMatchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayoutCompat contentLayout
        , ImageView homeIcon
            , TextView homeName
            , ImageView awayIcon
            , TextView awayName
            , ImageView leftBadge
            , TextView rightLabel
            , AppCompatImageView leftArrow
            , AppCompatImageView rightArrow
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.homeIcon = homeIcon;
        this.homeName = homeName;
        this.awayIcon = awayIcon;
        this.awayName = awayName;
        this.leftBadge = leftBadge;
        this.rightLabel = rightLabel;
        this.leftArrow = leftArrow;
        this.rightArrow = rightArrow;
    }

    /**
     * Each setter below is abstract, so the subclass decides how a new value reaches the views and
     * when a rebind is requested.
     */
    public abstract void setLive(boolean Live);

    public abstract void setSubtitle(@Nullable String Subtitle);

    public abstract void setExpanded(boolean Expanded);

    public abstract void setIconRes(int IconRes);

    public abstract void setColor(int Color);

    public abstract void setVisible(boolean Visible);

    public abstract void setScoreText(@Nullable String ScoreText);

    public abstract void setSportId(int SportId);

    public abstract void setStatus(@Nullable String Status);

    public abstract void setHighlighted(boolean isTeamName);

}
