/*
 * Decodes an SVG from an image source and renders it at a computed size. fetch takes the intrinsic
 * size from the view box or the size attributes, may scale it by density, fits it into a target
 * size from SizeCalculator and renders with the document stretched to 100%. Factory accepts
 * requests typed image/svg+xml or detected as SVG by content.
 */
package imagefetch

import xf0.CoroutineRunner
import app.decode.FetchResult
import app.decode.ImageFetcherFactory
import app.decode.ImageSource
import app.decode.SizeCalculator
import app.fetch.SourceRequest
import app.image.ImageOps
import app.request.Options
import app.size.isUnspecified
import app.svg.DensityUtil
import app.svg.SvgDecoder
import app.util.SizeUtil
import coil3.ImageLoader
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.roundToInt

class SourceFetcher(
    private val source: ImageSource,
    private val options: Options,
    private val useSourceSize: Boolean,
    private val useTransform: Boolean,
    private val scaleByDensity: Boolean,
) : ImageFetcherFactory {
    /**
     * Runs as an interruptible block, and use closes the source after decoding, even when decoding
     * throws.
     */
    override suspend fun fetch() = CoroutineRunner.runInterruptible(EmptyCoroutineContext) {
        val svg = source.source().use { SvgDecoder.decode(it) }

        val viewBox = svg.viewBox()
        var width: Float
        var height: Float
        
        if (useSourceSize && viewBox != null) {
            // Size is view box entry 2 minus entry 0 and entry 3 minus entry 1; without a view box
            // or with useSourceSize off, the attributes are used.
            width = viewBox[2] - viewBox[0]
            height = viewBox[3] - viewBox[1]
        } else {
            width = svg.width()
            height = svg.height()
        }
        
        // Applies only when the request gives no size; a width of 24 at density 2 becomes 48,
        // while non-positive dimensions stay unchanged.
        if (scaleByDensity && options.size().isUnspecified()) {
            val density = DensityUtil.density(options.context())
            if (width > 0) width *= density
            if (height > 0) height *= density
        }

        // Without an intrinsic size the SVG is rendered at 512 px.
        val dstSize = SizeCalculator.computeDstSize(
            if (width > 0) width.roundToInt() else 512,
            if (height > 0) height.roundToInt() else 512,
            options.size(),
            options.scale(),
            coil3.request.b_2.f(options),
        )
        
        var targetWidth = SizeUtil.width(dstSize)
        var targetHeight = SizeUtil.height(dstSize)

        if (width > 0 && height > 0) {
            val scale = SizeCalculator.computeSizeMultiplier(
                width,
                height,
                targetWidth,
                targetHeight,
                options.scale(),
            )
            // Intrinsic size times the multiplier is truncated, so width 48 with multiplier 0.5
            // gives 24; if either dimension is not positive the dstSize target is kept.
            targetWidth = (width * scale).toInt()
            targetHeight = (height * scale).toInt()
            
            if (viewBox == null) {
                // A view box of the intrinsic size is added only when none exists, giving the
                // drawing coordinates to map onto the render size once width and height become
                // 100%.
                svg.setViewBox(floatArrayOf(0f, 0f, width, height))
            }
        }

        svg.setWidth("100%")
        svg.setHeight("100%")
        svg.applyOptions(options)

        val image = svg.render(targetWidth, targetHeight)
        // With useTransform the image is converted through a bitmap, and the same flag goes to
        // FetchResult.
        val result = if (useTransform) {
            ImageOps.toImage(ImageOps.toBitmap(image))
        } else {
            image
        }
        
        FetchResult(
            result,
            useTransform,
        )
    }

    class Factory(
        private val allowSvg: Boolean = true,
        private val allowAnimated: Boolean = true,
        private val allowVideo: Boolean = false,
    ) : ImageFetcherFactory.Factory {
        private fun isSupported(request: SourceRequest): Boolean {
            if (request.mimeType() == "image/svg+xml") return true
            if (SvgDetector.isSvg(SizeCalculator.INSTANCE, request.source().source())) return true
            return false
        }
        
        override fun create(
            request: SourceRequest,
            options: Options,
            loader: ImageLoader,
        ) = if (isSupported(request)) {
            // allowSvg feeds useSourceSize, allowAnimated feeds useTransform and allowVideo feeds
            // scaleByDensity.
            SourceFetcher(
                source = request.source(),
                options = options,
                useSourceSize = allowSvg,
                useTransform = allowAnimated,
                scaleByDensity = allowVideo,
            )
        } else {
            null
        }
    }
}
