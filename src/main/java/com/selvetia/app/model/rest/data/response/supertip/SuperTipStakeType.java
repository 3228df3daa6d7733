/*
 * A super-tip market: a named stake type holding its outcome stakes, with helpers that turn it
 * into the websocket Market, StakeType and Stake models. asMarket and getOriginalStakes walk the
 * stakes list, which must be non-null when they run.
 */
package com.selvetia.app.model.rest.data.response.supertip;

import com.selvetia.app.model.websocket.data.response.Market;
import com.selvetia.app.model.websocket.data.response.Stake;
import com.selvetia.app.model.websocket.data.response.StakeType;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import kotlin.collections.CollectionsKt;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SuperTipStakeType {

    @JsonProperty("Id")
    private int id;
    @JsonProperty("N")
    private String name;
    @JsonProperty("Stakes")
    private List<SuperTipStake> stakes;
    @JsonProperty("IsC")
    private boolean isCashOut;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<SuperTipStake> getStakes() {
        return stakes;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStakes(List<SuperTipStake> stakes) {
        this.stakes = stakes;
    }

    /**
     * Builds the outcome-name array in the same order as stakes, so index i in the Market matches
     * stakes.get(i); an empty list gives a zero-length array.
     */
    public Market asMarket() {
        String[] names = new String[stakes.size()];
        for (int i = 0; i < stakes.size(); i++) {
            names[i] = stakes.get(i).getName();
        }
        return new Market(names, name);
    }

    /**
     * Copies only the id and name; the cash-out flag is not carried over.
     */
    public StakeType asStakeType() {
        StakeType type = new StakeType();
        type.setId(id);
        type.setName(name);
        return type;
    }

    /**
     * Kotlin's map returns a new list with one Stake per SuperTipStake, in the same order, each
     * given the same matchId.
     */
    public List<Stake> getOriginalStakes(int matchId) {
        return CollectionsKt.map(stakes, stake -> stake.asStake(matchId));
    }

    public boolean isCashOut() {
        return isCashOut;
    }

    public void setCashOut(boolean cashOut) {
        isCashOut = cashOut;
    }
}
