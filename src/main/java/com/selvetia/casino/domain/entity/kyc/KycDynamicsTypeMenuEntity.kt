/*
 * Describes one KYC document choice: a document option and type, a page count and an optional
 * numeric status, exposed through the KycItem menu contract. The BuildConfigApp.IS_NEW_PLAT flag
 * picks which of two status enums resolves the status id, and that enum supplies both the status
 * text and its composable color. Selection lives in Compose state, and the four constructor values
 * round-trip through a Parcel.
 */
package com.selvetia.casino.domain.entity.kyc

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import com.selvetia.casino.domain.enums.kyc.KycDocumentOption
import com.selvetia.casino.domain.enums.kyc.KycStatus
import com.selvetia.casino.domain.enums.kyc.KycUniversalStatus
import com.selvetia.data.configs.BuildConfigApp
import com.telbelia.dynamicsapi.data.enums.KycDocumentType
import kyc.entity.KycItem

data class KycDynamicsTypeMenuEntity(
    val documentOption: KycDocumentOption,
    val documentType: KycDocumentType,
    val documentPageCount: Int,
    val documentStatus: Int? = null,
) : KycItem, Parcelable {
    private val newStatusLazy = lazy { documentStatus?.let { KycStatus.findById(it) } }
    private val universalStatusLazy = lazy { documentStatus?.let { KycUniversalStatus.findById(it) } }

    private val isNewPlatform = BuildConfigApp.IS_NEW_PLAT
    /**
     * Not a constructor value, so selection is left out of equals, copy and the parcel; a copy or
     * a restored instance starts unselected, and composables reading isSelected recompose when
     * setSelected changes it.
     */
    private val selectedState = mutableStateOf(false)

    override val name: String
        get() = documentOption.titleText

    private val newStatus: KycStatus?
        get() = newStatusLazy.value
    private val universalStatus: KycUniversalStatus?
        get() = universalStatusLazy.value
    /**
     * Evaluated once at construction, which forces one of the two lazies right away;
     * getStatusColor instead reads the chosen enum on every call.
     */
    override val statusText: String? = if (isNewPlatform) {
        newStatus?.text
    } else {
        universalStatus?.text
    }

    override val isSelected: Boolean
        get() = selectedState.value
    override val optionId: Int
        get() = documentOption.id
    override val typeId: Int
        get() = documentType.id

    @Composable
    override fun getStatusColor(): Color? {
        return if (isNewPlatform) {
            newStatus?.color
        } else {
            universalStatus?.color
        }
    }

    override fun setSelected(isSelected: Boolean) {
        selectedState.value = isSelected
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A nullable status is written as a presence int and then the value: status 3 becomes 1, 3,
     * while null becomes a single 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(documentOption.name)
        parcel.writeString(documentType.name)
        parcel.writeInt(documentPageCount)
        if (documentStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(documentStatus)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<KycDynamicsTypeMenuEntity> {
            override fun createFromParcel(parcel: Parcel): KycDynamicsTypeMenuEntity {
                // Reads in the same order as writeToParcel; the enum names go through valueOf,
                // which throws on a name the enum does not have.
                return KycDynamicsTypeMenuEntity(
                    KycDocumentOption.valueOf(parcel.readString() as String),
                    KycDocumentType.valueOf(parcel.readString() as String),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<KycDynamicsTypeMenuEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
