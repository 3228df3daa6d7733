package com.selvetia.app.model.websocket.data.payload

import com.fasterxml.jackson.annotation.JsonProperty

/**
 *  CMD:1007,
 *  MID:224,
 *  DATA: { "IsLive":false,
 *              "Subscriptions":[{"MatchId":21341057,
 *              "StakeIds":[ 808442290 ]}]
 *          }
 */
data class PellaDexPayload(
    @field:JsonProperty(value = "CMD") val commandCode: Int = 1007,
    @field:JsonProperty(value = "MID") val messageId: Int = 224,
    @field:JsonProperty(value = "DATA") val data: PellaDexSubscribe
)
