/*
 * Holds a title, subtitle and footer text. It keeps each text's value in a bindable field, and a
 * concrete subclass's setters write those fields and bind the texts. The views are final and set
 * once in the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Base binding of three texts, a title, a subtitle and a footer, each set through its variable.
 */
public abstract class TitleSubtitleBinding2 extends ViewDataBinding {

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialTextView footerText;

    /**
     * Protected, so the subclass setters store into it before binding. It may hold null, since the
     * setters accept null.
     */
    @Bindable
    protected String titleValue;

    @Bindable
    protected String subtitleValue;

    @Bindable
    protected String footerValue;

    protected TitleSubtitleBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialTextView titleText,
            MaterialTextView subtitleText,
            MaterialTextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    /**
     * Abstract, so how a value reaches titleText is decided by the subclass.
     */
    public abstract void setTitle(@Nullable String title);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setFooter(@Nullable String footer);
}
