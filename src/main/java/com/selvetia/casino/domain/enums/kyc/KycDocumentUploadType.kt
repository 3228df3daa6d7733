/*
 * Each constant pairs a string resource for its label with a Material icon vector. icon wraps the
 * vector in a remembered painter, so it can only be read inside a composition.
 */
package com.selvetia.casino.domain.enums.kyc

import androidx.annotation.StringRes
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AccountBox
import androidx.compose.material.icons.outlined.Face
import androidx.compose.material.icons.automirrored.outlined.List
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import com.selvetia.melbetgh.R

/** Where a KYC document is taken from: the gallery, the files, or a new camera photo. */
enum class KycDocumentUploadType(@StringRes val textResId: Int, private val vector: ImageVector) {
    Gallery(R.string.choose_gallery, Icons.Outlined.AccountBox),
    FromFiles(R.string.choose_from_files, Icons.AutoMirrored.Outlined.List),
    TakeAPhoto(R.string.take_a_photo, Icons.Outlined.Face);

    val icon: Painter
        /**
         * rememberVectorPainter keeps the painter across recompositions at this call site instead
         * of building a new one each time.
         */
        @Composable get() = rememberVectorPainter(vector)
}
