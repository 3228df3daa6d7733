package com.selvetia.casino.feature.information.detail

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize

/**
 * Information detail data with the title and base URL.
 * The items are held in a body property and are not written to the parcel.
 */
@Stable
@Parcelize
data class InformationDetailData(
    val title: String,
    val baseUrl: String,
) : Parcelable {
    /**
     * Body property: Parcelize skips it, so it is empty after restore, and equals and copy ignore
     * it.
     */
    var items: List<Any> = emptyList()
}
