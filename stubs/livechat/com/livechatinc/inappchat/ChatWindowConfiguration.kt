/*
 * Stand-in for the LiveChat in-app chat window library (com.livechatinc.inappchat), which no
 * registry serves here; not LiveChat's code. Holds what the app hands the chat window: the licence,
 * the group and the visitor's details.
 */
package com.livechatinc.inappchat

class ChatWindowConfiguration(
    val licenceNumber: String,
    val groupId: String,
    val visitorName: String,
    val visitorEmail: String,
    val customVariables: Map<String, Any>? = null,
)
