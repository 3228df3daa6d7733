/*
 * Pairs a sport id with its name. The pair can be read from JSON under either the Id/N keys or the
 * SportID/SportName aliases, and it can be passed between Android components as a Parcelable.
 */
package com.selvetia.app.model.rest.data.response.home;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class TopSport implements Parcelable {

    /**
     * JsonAlias also accepts SportID on input, while output always writes the value as Id.
     */
    @JsonAlias("SportID")
    @JsonProperty("Id")
    private int mId;

    @JsonAlias("SportName")
    @JsonProperty("N")
    private String mName;

    public TopSport() {
    }

    /**
     * Reads in the same order that writeToParcel writes, int id first and then the name string.
     * Changing one order without the other corrupts restored objects.
     */
    private TopSport(Parcel in) {
        mId = in.readInt();
        mName = in.readString();
    }

    /**
     * Factory that Android calls to rebuild instances from a parcel and to allocate typed arrays
     * of them.
     */
    public static final Creator<TopSport> CREATOR = new Creator<TopSport>() {
        @Override
        public TopSport createFromParcel(Parcel in) {
            return new TopSport(in);
        }

        @Override
        public TopSport[] newArray(int size) {
            return new TopSport[size];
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

    /**
     * The id is written before the name to match the read order in the Parcel constructor.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeInt(mId);
        dest.writeString(mName);
    }

}
