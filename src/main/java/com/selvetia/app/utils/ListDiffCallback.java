/*
 * Adapts DiffUtil.Callback to two lists supplied through setLists: each position-based callback
 * looks up the old and new item at the given positions and hands the pair to an abstract hook that
 * a subclass implements. Call setLists before DiffUtil uses the callback, because both lists start
 * empty and both sizes are read from them.
 */
package com.selvetia.app.utils;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class ListDiffCallback<T> extends DiffUtil.Callback {

    /**
     * Both lists start empty, so both sizes report 0 until setLists is called. Items are read with
     * get, so a position past a list's size throws IndexOutOfBoundsException.
     */
    private List<T> oldList = new ArrayList<>();
    private List<T> newList = new ArrayList<>();

    protected ListDiffCallback() {
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        T oldItem = oldList.get(oldItemPosition);
        T newItem = newList.get(newItemPosition);

        return areItemsEqual(oldItem, newItem);
    }

    protected abstract boolean areItemsEqual(T oldItem, T newItem);

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        T oldItem = oldList.get(oldItemPosition);
        T newItem = newList.get(newItemPosition);

        return areContentsEqual(oldItem, newItem);
    }

    protected abstract boolean areContentsEqual(T oldItem, T newItem);

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        T oldItem = oldList.get(oldItemPosition);
        T newItem = newList.get(newItemPosition);

        return createChangePayload(oldItem, newItem);
    }

    protected abstract Object createChangePayload(T oldItem, T newItem);

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    public List<T> getNewList() {
        return newList;
    }

    /**
     * Keeps the given references as they are, with no copy, so getNewList returns the caller's own
     * list object.
     */
    public void setLists(List<T> oldList, List<T> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

}
