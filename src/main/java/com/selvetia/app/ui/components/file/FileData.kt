/*
 * Carries a File together with its Uri through a Parcel. The File is written as a Serializable and
 * the Uri as a Parcelable, and CREATOR reads them back in that order.
 */
package com.selvetia.app.ui.components.file

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import java.io.File

data class FileData(
    val file: File,
    val uri: Uri
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeSerializable(file)
        writeParcelable(uri, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FileData> = object : Parcelable.Creator<FileData> {
            override fun createFromParcel(parcel: Parcel): FileData {
                return FileData(
                    file = parcel.readSerializable() as File,
                    uri = parcel.readParcelable(FileData::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<FileData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
