package images

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import ui.components.image.ImageLoader

/**
 * An image loaded from a url (or any model the image loader takes), clipped to shape.
 * reuseComposition keeps the loaded image in the caches, so a recomposed or re-shown item reuses
 * it; requestHeaders go with the request.
 */
@Composable
fun NetworkImage(
    data: Any?,
    modifier: Modifier = Modifier,
    imageContentDescription: String? = null,
    shape: Shape = MaterialTheme.shapes.small,
    contentScale: ContentScale = ContentScale.Crop,
    crossfade: Boolean = true,
    reuseComposition: Boolean = true,
    requestHeaders: Map<String, String>? = null,
    onError: () -> Unit = {},
) {
    ImageLoader(
        model = data,
        modifier = modifier,
        contentDescription = imageContentDescription,
        contentScale = contentScale,
        shape = shape,
        cacheEnabled = reuseComposition,
        animatePlacementEnabled = crossfade,
        headers = requestHeaders,
        onError = onError,
    )
}
