/*
 * Holds one expert favourite match read from JSON under short keys such as N, HT and AT, with its
 * stakes as ExpertStake items.
 */
package com.selvetia.app.model.rest.data.response.home

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class ExpertFavoriteMatch {
    @JsonProperty("MatchID")
    var id: Int = 0
        /**
         * Private setters mean Kotlin code outside the class can only read these values once
         * deserialization has filled them.
         */
        private set
    @JsonProperty("N")
    var fullName: String? = null
        private set
    @JsonProperty("HT")
    var homeTeamName: String? = null
        private set
    @JsonProperty("AT")
    var awayTeamName: String? = null
        private set
    @JsonProperty("D")
    var date: String? = null
        private set
    @JsonProperty("EventNumber")
    var eventNumber: Int? = null
        private set
    @JsonProperty("Priority")
    var priority: Int = 0
        private set
    @JsonProperty("Stake")
    val stakes: List<ExpertStake> = emptyList()
}
