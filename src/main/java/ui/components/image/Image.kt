package ui.components.image

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import c9.AsyncImage
import coil3.ImageLoader
import coil3.request.ImageRequest
import coil3.request.b_2
import coil3.request.c_2
import e2.ThemeShape
import f4.UiFormsRepository
import h9.GameFilter
import h9.LegacyGifDecoder
import n3.clip
import n9.g_2
import n9.m_2
import q3.CardColor
import q3.ImageBackground
import q3.ImageColorFilter
import app.ui.animation.shimmer
import r9.CacheMode
import r9.ImageError
import r9.ImageStatus
import resources.Drawables
import t2.AppTheme
import imagefetch.SourceFetcher
import app.bitmap.BitmapTransformation

@Composable
fun ImageLoader(
  model: Any?,
  modifier: Modifier = Modifier,
  placeholderRes: Int = Drawables.placeholder,
  showShimmer: Boolean = true,
  contentDescription: String? = null,
  contentScale: UiFormsRepository = UiFormsRepository.defaultScale(),
  shape: ImageBackground = AppTheme.shapes.imageShape,
  cacheEnabled: Boolean = true,
  animatePlacementEnabled: Boolean = true,
  tint: CardColor? = null,
  transformation: BitmapTransformation? = null,
  headers: Map<String, String?>? = null,
  onError: () -> Unit = {},
  onSuccess: (ImageStatus) -> Unit = {},
) {
  // Starts as loading only when the shimmer is wanted, and resets whenever showShimmer changes.
  var isLoading by remember(showShimmer) { mutableStateOf(showShimmer) }
  val context = LocalContext.current
  // Built once per composition and never rebuilt, even if the context changes.
  val imageLoader = remember {
    ImageLoader.Builder(context)
      .components {
        add(SourceFetcher.Factory())
        // The decoder depends on the platform version
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
          add(GameFilter.Factory())
        } else {
          add(LegacyGifDecoder.Factory())
        }
      }
      .build()
  }

  // The request is rebuilt only when model, transformation or headers change; the other parameters
  // and callbacks stay as captured at the last rebuild.
  val request =
    remember(model, transformation, headers) {
      b_2.b(
        c_2.d(
          c_2.r(
            ImageRequest.Builder(context).data(model),
            placeholderRes,
          ),
          placeholderRes,
        ),
        animatePlacementEnabled,
      )
        .apply {
          if (cacheEnabled) {
            // One policy is applied to all three settings; with caching off, none of them is set
            // here.
            val policy = CacheMode.ENABLED
            l(policy)
            f(policy)
            m(policy)
          }
          if (headers != null) {
            val headersBuilder = m_2.a_2()
            // Entries whose value is null or empty are skipped, so they are never sent; an empty
            // map still attaches an empty header set.
            headers.forEach { (key, value) ->
              if (value.isNullOrEmpty()) return@forEach
              headersBuilder.a(key, value)
            }
            g_2.d(this, headersBuilder.b())
          }
          if (transformation != null) {
            b_2.i(this, transformation)
          }
          // Keeps the loading state in step with the request for the shimmer overlay
          listener(
            object : ImageRequest.Listener {
              // Both the ImageStatus and ImageError callbacks clear loading, so the shimmer stops
              // on failure as well as success.
              override fun a(request: ImageRequest, result: ImageStatus) {
                isLoading = false
                onSuccess(result)
              }

              override fun b(request: ImageRequest, result: ImageError) {
                isLoading = false
                onError()
              }

              override fun c(request: ImageRequest) {
                isLoading = true
              }

              override fun d(request: ImageRequest) {
                isLoading = true
              }
            }
          )
        }
        .build()
    }

  // A transformation always overrides the caller's contentScale.
  val loadedContentScale =
    if (transformation != null) {
      UiFormsRepository.transformedScale()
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
            Modifier.shimmer()
          } else Modifier
        ),
    contentScale = loadedContentScale,
    colorFilter = loadedTint,
  )
}

@Composable
fun ShapedImage(
  model: String?,
  modifier: Modifier = Modifier,
  contentDescription: String? = null,
  shape: ThemeShape = AppTheme.shapes.imageShape,
  contentScale: UiFormsRepository = UiFormsRepository.defaultScale(),
) =
  ImageLoader(
    model = model,
    modifier = modifier,
    contentDescription = contentDescription,
    contentScale = contentScale,
    shape = shape,
  )
