/*
 * Lists three phases a group-stage match can be in; these entries carry no numeric code.
 */
package com.selvetia.app.model.rest.data.response.account.groupstage.enums

enum class GroupStageMatchType {
    PreMatch,
    Live,
    Finished
}
