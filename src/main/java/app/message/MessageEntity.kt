package app.message

/**
 * Carries one page of messages with a total count and whether more exist. The messages list may be
 * null.
 */
data class MessageEntity(val messages : MutableList<MessageUiModel>?, val count : Int, val hasNext : Boolean)
