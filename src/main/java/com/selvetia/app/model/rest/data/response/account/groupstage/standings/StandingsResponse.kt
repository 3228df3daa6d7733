/*
 * Jackson-mapped standings snapshot holding groups, events, a group, an external id, a language id
 * and an update time string, ignoring unknown keys and omitting nulls when written.
 */
package com.selvetia.app.model.rest.data.response.account.groupstage.standings

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
class StandingsResponse {

    @JsonProperty("Events")
    var events: List<Any>? = null
        /**
         * Setters are private, so code outside the class can only read these values.
         */
        private set

    @JsonProperty("ExternalId")
    var externalId: Int = 0
        private set

    /**
     * Events and Group are typed Any, so their content stays in whatever generic form the JSON
     * yields.
     */
    @JsonProperty("Group")
    var group: Any? = null
        private set

    @JsonProperty("Groups")
    var groups: List<GroupsItem>? = null
        private set

    /**
     * The two Int fields start at 0, so an absent key reads as 0 rather than null.
     */
    @JsonProperty("LanguageId")
    var languageId: Int = 0
        private set

    @JsonProperty("UpdateTime")
    var updateTime: String? = null
        private set
}
