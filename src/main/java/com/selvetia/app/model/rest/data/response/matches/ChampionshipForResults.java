/*
 * Holds a championship's id and name from the JSON keys Id and N, and can be written to and
 * restored from an Android Parcel.
 */
package com.selvetia.app.model.rest.data.response.matches;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class ChampionshipForResults implements Parcelable {

    /**
     * Starts at 0, and that value remains as the id when the JSON has no Id key.
     */
    @JsonProperty("Id")
    private int mId = 0;

    @JsonProperty("N")
    private String mName;

    public ChampionshipForResults() {}

    /**
     * Must read in the same order that writeToParcel writes, int id then name string, or restored
     * fields get swapped or corrupted.
     */
    private ChampionshipForResults(Parcel in) {
        mId = in.readInt();
        mName = in.readString();
    }

    /**
     * Creator that the Parcelable contract requires; Android calls it to rebuild instances and to
     * allocate typed arrays.
     */
    public static final Creator<ChampionshipForResults> CREATOR = new Creator<ChampionshipForResults>() {
        @Override
        public ChampionshipForResults createFromParcel(Parcel in) {
            return new ChampionshipForResults(in);
        }

        @Override
        public ChampionshipForResults[] newArray(int size) {
            return new ChampionshipForResults[size];
        }
    };

    @Override
    public int describeContents() {
        return 1;
    }

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public void setId(int id) {
        mId = id;
    }

    public void setName(String name) {
        mName = name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mId);
        dest.writeString(mName);
    }
}
