/*
 * Holds a complaint form's values, including an optional attached File and a captcha key and text,
 * as a plain data class with no serialization annotations.
 */
package com.telbelia.dynamicsapi.data.request.player.complaints

import java.io.File

/**
 * Every field is nullable and defaults to null, except userName, which defaults to the literal
 * "UserName" unless the caller passes another value.
 */
data class ComplaintsFormEntity(
    val category: Int? = null,
    val replyChannel: Int? = null,
    val fullName: String? = null,
    val email: String? = null,
    val address: String? = null,
    val description: String? = null,
    val birthDate: Long? = null,
    val documentNumber: String? = null,
    val file: File? = null,
    val userName: String? = "UserName",
    val captchaKey: String? = null,
    val captchaText: String? = null
)
