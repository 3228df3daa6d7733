/*
 * Groups results under one country. It holds the country's id and name, the championship list from
 * JSON key CL, and a separate list of BaseData children built in code for an expandable list.
 * Jackson fills only the annotated fields. Children are added afterwards through addChildren,
 * addAllChildren or setChildList, and getChildList returns that same list object rather than a
 * copy. Each instance reports view type 2 and starts collapsed unless setInitialExpandState(true)
 * is called.
 */
package com.selvetia.app.model.rest.data.response.matches;

import android.os.Parcel;

import com.selvetia.app.model.rest.data.response.matches.results.FinishedEvent;
import com.selvetia.app.model.websocket.data.response.BaseData;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class CountryForResults extends BaseData implements expandable.ExpandableItem {

    @JsonProperty("Id")
    private int mId = 0;

    @JsonProperty("N")
    private String mName;

    @JsonProperty("CL")
    private ArrayList<ChampionshipForResults> mChampionships;

    /**
     * Starts as an empty list so adds work right away. The null checks in the add methods cover a
     * null passed to setChildList.
     */
    private List<BaseData> mChildren = new ArrayList<>();

    private boolean initialExpandState = false;

    public CountryForResults() {
    }

    private CountryForResults(Parcel in) {
        mId = in.readInt();
        mName = in.readString();
        mChampionships = in.createTypedArrayList(ChampionshipForResults.CREATOR);
    }

    /**
     * Appends FinishedEvent items, which the list accepts as BaseData. A null argument makes
     * addAll throw a NullPointerException.
     */
    public void addAllChildren(List<FinishedEvent> children) {
        if (mChildren == null) {
            mChildren = new ArrayList<>();
        }
        mChildren.addAll(children);
    }

    /**
     * Lazily recreates the list if setChildList cleared it, then appends the one child, which may
     * itself be null.
     */
    public void addChildren(BaseData child) {
        if (mChildren == null) {
            mChildren = new ArrayList<>();
        }
        mChildren.add(child);
    }

    public ArrayList<ChampionshipForResults> getChampionships() {
        return mChampionships;
    }

    @Override
    public List<BaseData> getChildList() {
        return mChildren;
    }

    @Override
    public int getId() {
        return mId;
    }

    @Override
    public String getName() {
        return mName;
    }

    /**
     * Returns the fixed view type 2 for every instance of this class.
     */
    @Override
    public int getViewType() {
        return 2;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return initialExpandState;
    }

    public void setChampionships(ArrayList<ChampionshipForResults> championships) {
        mChampionships = championships;
    }

    /**
     * Replaces the list by reference, so later changes the caller makes to the passed list show up
     * in getChildList.
     */
    public void setChildList(List<BaseData> childList) {
        mChildren = childList;
    }

    @Override
    public void setId(int id) {
        mId = id;
    }

    public void setInitialExpandState(boolean initiallyExpanded) {
        initialExpandState = initiallyExpanded;
    }

    @Override
    public void setName(String name) {
        mName = name;
    }
}
