package com.selvetia.app.model.rest.data.response.account.payment;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One entry of a withdrawal method's "PaymentSystemControls"; no field of it is read, so every key
 * is ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class PaymentSystemControlsItem {
}
