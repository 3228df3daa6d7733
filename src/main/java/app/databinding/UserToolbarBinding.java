/*
 * Holds a toolbar layout's back button, title, subtitle, logo and toolbar, plus a protected
 * UserData variable. setUser is abstract, so the concrete subclass decides how a user value
 * reaches the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.selvetia.app.model.rest.data.response.account.UserData;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

public abstract class UserToolbarBinding extends androidx.databinding.ViewDataBinding {

    public final ImageButton backButton;

    public final MaterialToolbar toolbar;

    public final AppCompatTextView titleText;

    public final MaterialTextView subtitleText;

    public final AppCompatImageView logoView;

    /**
     * Null until a subclass assigns it; nothing in this class sets it.
     */
    protected UserData user;

    protected UserToolbarBinding(Object obj, View view, int i, ImageButton imageButton, AppCompatTextView appCompatTextView, MaterialTextView materialTextView, AppCompatImageView appCompatImageView, MaterialToolbar materialToolbar) {
        super(obj, view, i);
        this.backButton = imageButton;
        this.titleText = appCompatTextView;
        this.subtitleText = materialTextView;
        this.logoView = appCompatImageView;
        this.toolbar = materialToolbar;
    }

    /**
     * Abstract, so what happens on a null argument depends entirely on the implementing subclass.
     */
    public abstract void setUser(UserData userData);
}
