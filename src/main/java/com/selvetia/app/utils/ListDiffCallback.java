package com.selvetia.app.utils;

import androidx.recyclerview.widget.j_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Both lists start empty, so every size and position method sees zero items until setLists is
 * called.
 */
public abstract class ListDiffCallback extends j_2.b_2 {

    private List oldList = new ArrayList();
    private List newList = new ArrayList();

    protected ListDiffCallback() {
    }

    @Override
    public boolean a(int oldItemPosition, int newItemPosition) {
        // Positions index straight into the lists, so an out-of-range position throws
        // IndexOutOfBoundsException from List.get.
        Object oldItem = oldList.get(oldItemPosition);
        Object newItem = newList.get(newItemPosition);

        return areItemsEqual(oldItem, newItem);
    }

    protected abstract boolean areItemsEqual(Object oldItem, Object newItem);

    @Override
    public boolean b(int oldItemPosition, int newItemPosition) {
        Object oldItem = oldList.get(oldItemPosition);
        Object newItem = newList.get(newItemPosition);

        return areContentsEqual(oldItem, newItem);
    }

    protected abstract boolean areContentsEqual(Object oldItem, Object newItem);

    @Override
    public Object c(int oldItemPosition, int newItemPosition) {
        Object oldItem = oldList.get(oldItemPosition);
        Object newItem = newList.get(newItemPosition);

        return createChangePayload(oldItem, newItem);
    }

    protected abstract Object createChangePayload(Object oldItem, Object newItem);

    @Override
    public int d() {
        // Counts come from whatever lists were last stored; a null list throws here.
        return newList.size();
    }

    @Override
    public int e() {
        return oldList.size();
    }

    public List getNewList() {
        return newList;
    }

    /**
     * Stores the given references without copying, so later changes to either list are seen by
     * every lookup.
     */
    public void setLists(List oldList, List newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

}
