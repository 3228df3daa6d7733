/*
 * Stand-in for the LiveChat in-app chat window library (com.livechatinc.inappchat), which no
 * registry serves here; not LiveChat's code. A message that arrived in the chat window.
 */
package com.livechatinc.inappchat.models

class NewMessageModel(val text: String?)
