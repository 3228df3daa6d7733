/*
 * Abstract base for response items that Jackson maps from JSON, holding the shared GID, ID, NM and
 * ORD keys. Keys with no matching property are stored in a map through the any-setter and written
 * back out through the any-getter, so they survive a round trip. Subclasses supply a view type.
 * The class extends BaseObservable so setters can notify data-binding observers. Identity rests on
 * GID: two distinct objects are equal only when both carry the same non-empty GID.
 */
package com.selvetia.app.model.websocket.data.response;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "ORD",
        "GID",
        "NM"
})
public abstract class BaseData extends BaseObservable {

    @JsonProperty("GID")
    String mGId;

    @JsonProperty("ID")
    int mId;

    @JsonProperty("NM")
    String mName;

    @JsonProperty("ORD")
    int mOrder;

    // Filled by setAdditionalProperty for each unknown key; when a key repeats, the last value
    // wins.
    @JsonIgnore
    @NonNull
    private final Map<String, Object> additionalProperties = new HashMap<>();

    // Null-safe equality: two nulls are equal, and a null never equals a non-null value.
    static boolean equalsObjects(Object object, Object anotherObject) {
        return object == anotherObject || object != null && object.equals(anotherObject);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof BaseData)) {
            return false;
        }
        BaseData data = (BaseData) object;
        // A distinct object with a null or empty GID is never equal to anything, not even another
        // object with an empty GID.
        if (TextUtils.isEmpty(mGId)) {
            return false;
        }
        return mGId != null && mGId.equals(data.mGId);
    }

    @JsonAnyGetter
    @NonNull
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    public String getGId() {
        return mGId;
    }

    @JsonProperty("ID")
    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public int getOrder() {
        return mOrder;
    }

    public abstract int getViewType();

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    public void setGId(String id) {
        mGId = id;
    }

    @JsonProperty("ID")
    public void setId(int id) {
        this.mId = id;
    }

    public void setName(String name) {
        mName = name;
        notifyPropertyChanged(165);
    }

    public void setOrder(int order) {
        mOrder = order;
    }
}
