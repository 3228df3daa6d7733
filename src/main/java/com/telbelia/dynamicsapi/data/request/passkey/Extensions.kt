package com.telbelia.dynamicsapi.data.request.passkey

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Data class for WebAuthn extension inputs.
 */
data class Extensions(
    @JsonProperty("appid")
    val appid: Boolean? = true,
    @JsonProperty("authnSel")
    val authnSel: Boolean? = true,
    @JsonProperty("example.extension")
    val exampleExtension: String? = null,
    @JsonProperty("exts")
    val exts: List<String>? = emptyList(),
    @JsonProperty("uvm")
    val uvm: List<List<Int>>? = emptyList()
)
