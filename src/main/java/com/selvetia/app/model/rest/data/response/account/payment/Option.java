package com.selvetia.app.model.rest.data.response.account.payment;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The "Option" object of a payment property; no field of it is read, so every key is ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class Option {
}
