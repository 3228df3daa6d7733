/*
 * Jackson-mapped stake type that adds a list of dynamic stake types (DST), a duplicate-priority
 * flag (DMP) and an attached promotion item to the inherited base data. Its display name comes
 * from the base name or, failing that, the first dynamic type. Two instances are equal exactly
 * when their ids match, and hashCode is built from the same id, so the pair stays consistent in
 * hash-based collections.
 */
package com.selvetia.app.model.websocket.data.response;

import com.selvetia.app.model.rest.data.response.telvavia.PromotionInfoItem;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;
import java.util.Objects;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"ID", "ORD", "NM", "DMP", "DST"})
public final class StakeType extends BaseData {

    public List<DynamicStakeTypes> getDynamicStakeTypes() {
        return dynamicStakeTypes;
    }

    public void setDynamicStakeTypes(List<DynamicStakeTypes> dynamicTypes) {
        dynamicStakeTypes = dynamicTypes;
    }

    @JsonProperty("DST")
    private List<DynamicStakeTypes> dynamicStakeTypes;

    @JsonProperty("DMP")
    private boolean duplicatePriority = false;

    // Set only through its setter here; no JSON key is declared for it and it plays no part in
    // equality.
    PromotionInfoItem promotionInfoItem = null;

    @Override
    public int getViewType() {
        return 6;
    }

    // Prefers the base name when it is non-empty, otherwise the first dynamic type's name, and
    // returns an empty string rather than null when neither exists; for example an empty mName
    // with DST [X, Y] gives X's name.
    @Override
    public String getName() {
        if (mName != null && !mName.isEmpty()) return mName;

        if (dynamicStakeTypes != null && !dynamicStakeTypes.isEmpty() && dynamicStakeTypes.get(0) != null) {
            return dynamicStakeTypes.get(0).getName();
        }
        return "";
    }

    @JsonProperty("DMP")
    public boolean isDuplicatePriority() {
        return duplicatePriority;
    }

    @JsonProperty("DMP")
    public void setDuplicatePriority(boolean duplicatePriority) {
        this.duplicatePriority = duplicatePriority;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && StakeType.class == obj.getClass()) {
            StakeType that = (StakeType) obj;
            return this.getId() == that.getId();
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(getId());
    }

    public PromotionInfoItem getPromotionInfoItem() {
        return promotionInfoItem;
    }

    public void setPromotionInfoItem(PromotionInfoItem promotionInfoItem) {
        this.promotionInfoItem = promotionInfoItem;
    }
}
