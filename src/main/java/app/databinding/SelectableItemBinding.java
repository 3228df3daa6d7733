/*
 * Abstract binding for an item with one image view and two text views. It declares two variables,
 * a GroupStageCountry item and an int position, and a subclass must implement both setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import groupstage.GroupStageCountry;

public abstract class SelectableItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView titleText;
    /**
     * Nullable, and stays null until assigned.
     */
    @Nullable
    protected GroupStageCountry item;
    public abstract void setItem(GroupStageCountry item);
    /**
     * As an int it defaults to 0 before any setPosition call, which is the same value as the first
     * position.
     */
    protected int position;
    public abstract void setPosition(int position);
    protected SelectableItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconView
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
