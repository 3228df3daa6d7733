/*
 * Groups the stakes of one stake type under its id and name as read by Jackson, and renders every
 * field in toString.
 */
package com.selvetia.app.model.rest.data.response.home;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public final class StakeTypesItem {

	/**
	 * Declared as Object, so Jackson keeps whatever JSON shape "Groups" has: a Map for an object,
	 * a List for an array, or a plain value.
	 */
	@JsonProperty("Groups")
	private Object groups;

	@JsonProperty("IsC")
	private boolean isC;

	@JsonProperty("Id")
	private int id;

	@JsonProperty("Stakes")
	private List<StakesItem> stakes;

	@JsonProperty("N")
	private String N;

	public Object getGroups() {
		return groups;
	}

	public int getId() {
		return id;
	}

	public String getN() {
		return N;
	}

	public List<StakesItem> getStakes() {
		return stakes;
	}

	public boolean isIsC() {
		return isC;
	}

	public void setGroups(Object groups) {
		this.groups = groups;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIsC(boolean c) {
		isC = c;
	}

	public void setN(String n) {
		N = n;
	}

	public void setStakes(List<StakesItem> stakes) {
		this.stakes = stakes;
	}

	@NonNull
	@Override
	public String toString() {
		// Each field is quoted in the output. The stakes list appears through its own toString,
		// and a null field prints as the word null.
		return "StakeTypesItem{" +
				"groups = '" + groups + '\'' +
				",isC = '" + isC + '\'' +
				",id = '" + id + '\'' +
				",stakes = '" + stakes + '\'' +
				",N = '" + N + '\'' +
				"}";
	}
}
