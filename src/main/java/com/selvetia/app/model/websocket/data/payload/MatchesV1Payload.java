/*
 * Body of a match query or subscription, sent as the DATA of a BasePayload. Callers fill a Builder
 * with match ids, stake type ids and five boolean flags, then call buildMatch or buildMatches.
 * Both methods copy those values into a new payload and wrap it with command code 9 or 10 and the
 * builder's message id. The public no-argument constructor and setters let Jackson create and fill
 * an instance directly. NON_NULL drops id lists that are absent. The flags are primitives, so they
 * are always written, as false by default.
 */
package com.selvetia.app.model.websocket.data.payload;

import com.fasterxml.jackson.annotation.JsonIgnoreType;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class MatchesV1Payload {

    @JsonProperty("MIds")
    private List<Integer> matchIds;

    @JsonProperty("STPIds")
    private List<Integer> stakeTypeIds;


    @JsonProperty("FPrd")
    private boolean periods;

    @JsonProperty("FSTP")
    private boolean stakeTypes;

    @JsonProperty("FS")
    private boolean stakes;

    @JsonProperty("FOC")
    private boolean stakesCount;

    @JsonProperty("Sb")
    private boolean subscribe;

    public MatchesV1Payload() {
    }

    /**
     * Copies each builder field by reference. A list passed to the builder and then changed
     * afterwards also changes every payload already built from it.
     */
    private MatchesV1Payload(Builder builder) {
        this.periods = builder.periods;
        this.stakeTypes = builder.stakeTypes;
        this.stakes = builder.stakes;
        this.stakesCount = builder.stakesCount;
        this.subscribe = builder.subscribe;
        this.matchIds = builder.matchIds;
        this.stakeTypeIds = builder.stakeTypeIds;
    }


    public List<Integer> getMatchIds() {
        return this.matchIds;
    }

    public List<Integer> getStakeTypeIds() {
        return this.stakeTypeIds;
    }

    public boolean isPeriods() {
        return periods;
    }

    public boolean isStakeTypes() {
        return stakeTypes;
    }

    public boolean isStakes() {
        return stakes;
    }

    public boolean isStakesCount() {
        return stakesCount;
    }

    public boolean isSubscribe() {
        return subscribe;
    }

    public void setMatchIds(List<Integer> matchIds) {
        this.matchIds = matchIds;
    }

    public void setPeriods(boolean periods) {
        this.periods = periods;
    }

    public void setStakeTypeIds(List<Integer> stakeTypeIds) {
        this.stakeTypeIds = stakeTypeIds;
    }

    public void setStakeTypes(boolean stakeTypes) {
        this.stakeTypes = stakeTypes;
    }

    public void setStakes(boolean stakes) {
        this.stakes = stakes;
    }

    public void setStakesCount(boolean stakesCount) {
        this.stakesCount = stakesCount;
    }

    public void setSubscribe(boolean subscribe) {
        this.subscribe = subscribe;
    }

    @JsonIgnoreType
    public static final class Builder {

        /**
         * The message id is not stored in the payload. It becomes only the MID of the BasePayload
         * returned by the build methods.
         */
        private final Integer messageId;

        private List<Integer> matchIds;
        private List<Integer> stakeTypeIds;

        private boolean periods = false;
        private boolean stakeTypes = false;
        private boolean stakes = false;
        private boolean stakesCount = false;
        private boolean subscribe = false;

        public Builder(int messageId) {
            this.messageId = messageId;
        }

        public Builder setMatchIds(final List<Integer> matchIds) {
            this.matchIds = matchIds;
            return this;
        }

        public Builder setPeriods(boolean periods) {
            this.periods = periods;
            return this;
        }

        public Builder setStakeTypeIds(final List<Integer> stakeTypeIds) {
            this.stakeTypeIds = stakeTypeIds;
            return this;
        }

        public Builder setStakeTypes(boolean stakeTypes) {
            this.stakeTypes = stakeTypes;
            return this;
        }

        public Builder setStakes(boolean stakes) {
            this.stakes = stakes;
            return this;
        }

        public Builder setStakesCount(boolean stakesCount) {
            this.stakesCount = stakesCount;
            return this;
        }

        public Builder setSubscribe(boolean subscribe) {
            this.subscribe = subscribe;
            return this;
        }

        /**
         * Each call makes a new payload from the builder's current values, so one builder can
         * produce several messages. For example, new
         * Builder(5).setMatchIds(ids).setSubscribe(true).buildMatch() gives CMD 9 and MID 5, with
         * MIds set to ids, Sb true and the other flags false.
         */
        public BasePayload<MatchesV1Payload> buildMatch() {
            return new BasePayload<>(9, messageId, new MatchesV1Payload(this));
        }

        /**
         * Works like buildMatch but uses command code 10 instead of 9.
         */
        public BasePayload<MatchesV1Payload> buildMatches() {
            return new BasePayload<>(10, messageId, new MatchesV1Payload(this));
        }
    }

}
