/*
 * Wraps Coil's AsyncImage in a composable that builds its own image loader with SVG and
 * animated-image decoders, plus an ImageRequest carrying the caller's placeholder, cache, header
 * and transformation settings. A listener on the request updates a remembered loading flag. That
 * flag decides whether the shimmer modifier is layered over the clipped image. ShapedImage is a
 * thin entry point that forwards a string model and shape to ImageLoader.
 */
package ui.components.image

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color as CardColor
import androidx.compose.ui.graphics.ColorFilter as ImageColorFilter
import androidx.compose.ui.graphics.Shape as ImageBackground
import androidx.compose.ui.graphics.Shape as ThemeShape
import androidx.compose.ui.layout.ContentScale as UiFormsRepository
import app.resources.DrawableResources
import coil3.ImageLoader
import coil3.compose.AsyncImage
import coil3.gif.AnimatedImageDecoder as GameFilter
import coil3.gif.GifDecoder as LegacyGifDecoder
import coil3.network.NetworkHeaders
import coil3.network.httpHeaders
import coil3.request.CachePolicy as CacheMode
import coil3.request.ErrorResult as ImageError
import coil3.request.ImageRequest
import coil3.request.SuccessResult as ImageStatus
import coil3.request.crossfade
import coil3.request.error
import coil3.request.placeholder
import coil3.request.transformations
import coil3.transform.Transformation as BitmapTransformation
import effects.shimmerEffect
import coil3.svg.SvgDecoder

@Composable
fun ImageLoader(
  model: Any?,
  modifier: Modifier = Modifier,
  placeholderRes: Int = DrawableResources.ic_upload_document_placeholder,
  showShimmer: Boolean = true,
  contentDescription: String? = null,
  contentScale: UiFormsRepository = UiFormsRepository.Crop,
  shape: ImageBackground = MaterialTheme.shapes.small,
  cacheEnabled: Boolean = true,
  animatePlacementEnabled: Boolean = true,
  tint: CardColor? = null,
  transformation: BitmapTransformation? = null,
  headers: Map<String, String?>? = null,
  onError: () -> Unit = {},
  onSuccess: (ImageStatus) -> Unit = {},
) {
  // Keyed on showShimmer, so toggling it resets the flag. When showShimmer is false the flag
  // starts false, and the shimmer check below fails anyway.
  var isLoading by remember(showShimmer) { mutableStateOf(showShimmer) }
  val context = LocalContext.current
  // Remembered with no keys, so the loader and its decoder set are built once and keep the context
  // captured on first composition.
  val imageLoader = remember {
    ImageLoader.Builder(context)
      .components {
        add(SvgDecoder.Factory())
        // The decoder depends on the platform version
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
          // From API 28 GameFilter.Factory is added, and on older versions
          // LegacyGifDecoder.Factory is added instead, so exactly one of the two is registered.
          add(GameFilter.Factory())
        } else {
          add(LegacyGifDecoder.Factory())
        }
      }
      .build()
  }

  // Only model, transformation and headers rebuild the request. A change to just placeholderRes,
  // cacheEnabled, animatePlacementEnabled or the callbacks keeps the earlier request and its
  // captured values.
  val request =
    remember(model, transformation, headers) {
      ImageRequest.Builder(context).data(model)
        .placeholder(placeholderRes)
        .error(placeholderRes)
        .crossfade(animatePlacementEnabled)
        .apply {
          // With cacheEnabled false, no policy is set and the request keeps Coil's defaults.
          if (cacheEnabled) {
            val policy = CacheMode.ENABLED
            memoryCachePolicy(policy)
            diskCachePolicy(policy)
            networkCachePolicy(policy)
          }
          if (headers != null) {
            val headersBuilder = NetworkHeaders.Builder()
            headers.forEach { (key, value) ->
              if (value.isNullOrEmpty()) return@forEach
              headersBuilder.add(key, value)
            }
            httpHeaders(headersBuilder.build())
          }
          if (transformation != null) {
            transformations(transformation)
          }
          // Keeps the loading state in step with the request for the shimmer overlay
          listener(
            object : ImageRequest.Listener {
              override fun onSuccess(request: ImageRequest, result: ImageStatus) {
                isLoading = false
                onSuccess(result)
              }

              override fun onError(request: ImageRequest, result: ImageError) {
                isLoading = false
                onError()
              }

              override fun onStart(request: ImageRequest) {
                isLoading = true
              }

              // Cancellation sets the flag back to true, so the shimmer stays on until a later
              // request succeeds or fails.
              override fun onCancel(request: ImageRequest) {
                isLoading = true
              }
            }
          )
        }
        .build()
    }

  // Whenever a transformation is given, the result is stretched to fill the bounds, whatever
  // contentScale the caller passed.
  val loadedContentScale =
    if (transformation != null) {
      UiFormsRepository.FillBounds
    } else contentScale

  val loadedTint =
    if (tint != null) {
      ImageColorFilter.tint(tint)
    } else null

  AsyncImage(
    model = request,
    contentDescription = contentDescription,
    imageLoader = imageLoader,
    modifier =
      modifier
        .clip(shape)
        .then(
          if (isLoading && showShimmer) {
            Modifier.shimmerEffect()
          } else Modifier
        ),
    contentScale = loadedContentScale,
    colorFilter = loadedTint,
  )
}

/**
 * Every other ImageLoader default is kept, including the shimmer, caching and the upload-document
 * placeholder used for both loading and errors.
 */
@Composable
fun ShapedImage(
  model: String?,
  modifier: Modifier = Modifier,
  contentDescription: String? = null,
  shape: ThemeShape = MaterialTheme.shapes.small,
  contentScale: UiFormsRepository = UiFormsRepository.Crop,
) =
  ImageLoader(
    model = model,
    modifier = modifier,
    contentDescription = contentDescription,
    contentScale = contentScale,
    shape = shape,
  )
