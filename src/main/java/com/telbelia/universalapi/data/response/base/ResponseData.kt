/*
 * Wraps each API reply: a numeric code, an optional payload of the caller's type, and error or
 * description text; getError folds that text into one string.
 */
package com.telbelia.universalapi.data.response.base

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class ResponseData<DATA>(
    @field:JsonProperty("ResponseCode")
    val responseCode: Int = -1,
    @field:JsonProperty("Message")
    val message: String? = null,
    @field:JsonProperty("ResponseObject")
    val data: DATA? = null,
    @field:JsonProperty("ErrorObject")
    @field:JsonDeserialize(using = ErrorListDeserializer::class)
    val errorEntryList: List<ErrorEntry>? = null,
    @field:JsonProperty("Description")
    val descList: List<String>? = null) {
    /**
     * Entry messages win when the list has any; otherwise descriptions are used, and with neither
     * the result is an empty string.
     */
    fun getError(): String = errorMessage() ?: descListText()

    /**
     * Only 0 counts as success, so a reply without ResponseCode keeps the default -1 and fails.
     */
    fun isSuccess(): Boolean = responseCode == 0

    private fun errorMessage(): String? = errorMessageList()

    private fun errorMessageList(): String? {
        val sb = StringBuilder()
        return if (!errorEntryList.isNullOrEmpty()) {
            val count = errorEntryList.size
            for (i in 0 until count) {
                sb.append(errorEntryList[i].value)
                // Newlines go only between items, so messages A and B give "A\nB" with no trailing
                // break.
                if (i < errorEntryList.size - 1) sb.append("\n")
            }
            sb.toString()
        } else null
    }

    private fun descListText(): String {
        val textBuilder = StringBuilder()
        descList?.let {
            for (i in it.indices) {
                textBuilder.append(it[i])
                if (i < it.size - 1) textBuilder.append("\n")
            }
        }
        return textBuilder.toString()
    }
}
