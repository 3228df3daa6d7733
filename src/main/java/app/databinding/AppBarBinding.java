/*
 * Holds typed references to the views of a toolbar layout: two image views, a title text and the
 * toolbar, each assigned once in the constructor for a concrete subclass to use.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class AppBarBinding extends androidx.databinding.ViewDataBinding {

    public final AppCompatImageView iconFirst;

    public final AppCompatImageView iconSecond;

    public final MaterialToolbar toolbar;

    public final AppCompatTextView titleText;

    /**
     * The int is the observed local field count, passed straight on to ViewDataBinding.
     */
    protected AppBarBinding(Object obj, View view, int i, AppCompatImageView appCompatImageView, AppCompatImageView secondImageView, AppCompatTextView appCompatTextView, MaterialToolbar materialToolbar) {
        super(obj, view, i);
        this.iconFirst = appCompatImageView;
        this.iconSecond = secondImageView;
        this.titleText = appCompatTextView;
        this.toolbar = materialToolbar;
    }
}
