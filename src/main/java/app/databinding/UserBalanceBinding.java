/*
 * Holds the views of a user header: a Toolbar, an avatar, a profile card, username and subtitle
 * texts, a menu icon and a BalanceView inside a LinearLayout. Two inputs arrive through abstract
 * setters: UserData and whether the balance is visible. The concrete subclass turns them into view
 * state.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.base.view.widgets.BalanceView;
import com.selvetia.app.model.rest.data.response.account.UserData;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class UserBalanceBinding extends ViewDataBinding {

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final LinearLayout balanceLayout;

    @NonNull
    public final AppCompatImageView menuIcon;

    @androidx.annotation.NonNull
    public final Toolbar toolbar;

    @androidx.annotation.NonNull
    public final MaterialCardView profileCard;

    /**
     * Null until setUserData runs, and the setter accepts null.
     */
    @androidx.annotation.Nullable
    protected UserData userData;

    @NonNull
    public final BalanceView balanceView;

    @androidx.annotation.NonNull
    public final TextView usernameText;

    /**
     * Named for hiding while its setter takes a visible flag; the abstract setter leaves the
     * mapping between the two to the subclass.
     */
    protected boolean balanceHidden;

    @androidx.annotation.NonNull
    public final MaterialTextView subtitleText;

    /**
     * Parameter order differs from the field order, with subtitleText last.
     */
    protected UserBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatarImage, LinearLayout balanceLayout, BalanceView balanceView, AppCompatImageView menuIcon, MaterialCardView profileCard, TextView usernameText, Toolbar toolbar, MaterialTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.balanceLayout = balanceLayout;
        this.balanceView = balanceView;
        this.menuIcon = menuIcon;
        this.profileCard = profileCard;
        this.usernameText = usernameText;
        this.toolbar = toolbar;
        this.subtitleText = subtitleText;
    }

    public abstract void setBalanceVisible(boolean balanceVisible);

    public abstract void setUserData(@Nullable UserData userData);
}
