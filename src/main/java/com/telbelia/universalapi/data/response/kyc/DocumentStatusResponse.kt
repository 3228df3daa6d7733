/*
 * Describes the state of one document read from JSON, keyed by Id, with integer codes for status,
 * document type and uploader type.
 */
package com.telbelia.universalapi.data.response.kyc

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Status and DocumentTypeId fall back to 0 when absent, while UploaderTypeId is nullable, so a
 * missing uploader code stays distinct from a real 0.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
data class DocumentStatusResponse(
    @field:JsonProperty("Id")
    val id: Long=0L,
    @field:JsonProperty("Status")
    val status: Int=0,
    @field:JsonProperty("DocumentTypeId")
    val documentTypeId: Int=0,
    @field:JsonProperty("CreationTime")
    val creationTime: String?=null,
    @field:JsonProperty("UploaderTypeId")
    val uploaderTypeId: Int?=null,
    @field:JsonProperty("Note")
    val note: String?=null
)
