/*
 * Pairs a control id and an id with a nested Option object read from the ControlId, Id and Option
 * keys; unknown keys are skipped and a null option is left out when written.
 */
package com.selvetia.app.model.rest.data.response.account.payment;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public final class PropertiesItem{

	@JsonProperty("ControlId")
	private int controlId;

	@JsonProperty("Id")
	private int id;

	/**
	 * Stays null when the Option key is absent.
	 */
	@JsonProperty("Option")
	private Option option;

	public int getControlId() {
		return controlId;
	}

	public int getId() {
		return id;
	}

	public Option getOption(){
		return option;
	}

	public void setControlId(int controlId) {
		this.controlId = controlId;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setOption(Option option) {
		this.option = option;
	}
}
