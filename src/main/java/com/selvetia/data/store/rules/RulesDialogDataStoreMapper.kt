/*
 * Converts BusinessRulesDialogParamsData to and from JSON text with Gson.
 */
package com.selvetia.data.store.rules

import com.google.gson.Gson

class RulesDialogDataStoreMapper {

    /**
     * Null, empty or unparseable JSON yields null, because parse exceptions are caught.
     */
    fun fromJson(json: String?): BusinessRulesDialogParamsData? {
        return if (json.isNullOrEmpty()) {
            null
        } else {
            runCatching {
                Gson().fromJson(json, BusinessRulesDialogParamsData::class.java)
            }.getOrNull()
        }
    }

    fun toJson(data: BusinessRulesDialogParamsData): String {
        return Gson().toJson(data)
    }
}
