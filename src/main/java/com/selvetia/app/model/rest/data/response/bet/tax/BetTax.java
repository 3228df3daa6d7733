/*
 * Carries the tax section of a bet response: a ShowTaxRules flag and a TaxRules list of
 * TaxRulesItem rows, with unknown JSON keys skipped.
 */
package com.selvetia.app.model.rest.data.response.bet.tax;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class BetTax {

    @JsonProperty("ShowTaxRules")
    private boolean showTaxRules;
    @JsonProperty("TaxRules")
    private List<TaxRulesItem> taxRules;

    public List<TaxRulesItem> getTaxRules() {
        return taxRules;
    }

    public boolean isShowTaxRules() {
        return showTaxRules;
    }

    public void setShowTaxRules(boolean showTaxRules) {
        this.showTaxRules = showTaxRules;
    }

    public void setTaxRules(List<TaxRulesItem> taxRules) {
        this.taxRules = taxRules;
    }
}
