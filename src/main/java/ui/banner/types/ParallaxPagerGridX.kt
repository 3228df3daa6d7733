package ui.banner.types

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import language.LanguageCode
import sizing.ItemSize
import ui.banner.defaults.BannerDefaults
import ui.banner.utils.groupByLayout

/**
 * Radio de las esquinas de las tarjetas.
 */
private val cornerRadius: Dp by lazy { 20.dp }

/**
 * Forma redondeada con la que se recortan las tarjetas y las grillas.
 */
private val cardShape: RoundedCornerShape by lazy { RoundedCornerShape(cornerRadius) }

/**
 * Agrupa los datos según el layout; sin layout, cada página lleva un solo elemento.
 */
private fun groupItems(layout: List<Any>?, data: List<Any>): List<List<Any>> =
    if (!layout.isNullOrEmpty()) groupByLayout(data, layout) else data.chunked(1)

/**
 * Escala de las páginas de un solo elemento: crece con el desplazamiento, entre 1 y 1.3.
 */
private fun computeScalableScale(f: Float): Float = (abs(f) * 0.5f + 1f).coerceIn(1f, 1.3f)

/**
 * Escala de las celdas de la grilla: nunca supera 1.
 */
private fun computeGridScale(f: Float): Float = (1.05f - f).coerceAtMost(1f)

/**
 * Envuelve el contenido en un `Surface` recortado y le aplica escala y traslación.
 *
 * @param item Elemento a mostrar.
 * @param modifier Modificador del `Surface`.
 * @param heightScale Escala vertical.
 * @param widthScale Escala horizontal.
 * @param offsetX Traslación horizontal.
 * @param content Contenido que dibuja el elemento.
 */
@NonRestartableComposable
@Composable
private fun CanvasWrapper(
    item: Any,
    modifier: Modifier = Modifier,
    heightScale: Float = 1.0f,
    widthScale: Float = 1.0f,
    offsetX: Float = 0.0f,
    content: @Composable (Any, LanguageCode, ItemSize) -> Unit
) {
    Surface(modifier = modifier) {
        // The rounded clip runs before graphicsLayer, so the card outline stays at its unscaled
        // size while the content inside is scaled. A page scaled to 1.3 zooms within its frame
        // instead of spilling past the rounded corners.
        Box(
            modifier = Modifier
                .clip(cardShape)
                .graphicsLayer {
                    clip = true
                    scaleX = widthScale
                    scaleY = heightScale
                    translationX = offsetX
                }
        ) {
            // Every item is drawn with the same style and size, whether it sits alone on a page or
            // in a grid cell.
            content(item, LanguageCode.STANDARD, ItemSize.Small)
        }
    }
}

/**
 * Reparte los elementos de una página en filas de igual altura.
 *
 * @param list Elementos de la página.
 * @param modifier Modificador de la columna.
 * @param pageOffset Desplazamiento de la página respecto a la posición actual.
 * @param columns Cantidad de elementos por fila.
 * @param content Contenido que dibuja cada elemento.
 */
@NonRestartableComposable
@Composable
private fun GridContent(
    list: List<Any>,
    modifier: Modifier = Modifier,
    pageOffset: Float = 0.0f,
    columns: Int = 2,
    content: @Composable (Any, LanguageCode, ItemSize) -> Unit
) {
    // The width comes from the current configuration, so a configuration change recomposes the
    // grid with the new value.
    val screenWidthDp = LocalConfiguration.current.screenWidthDp
    val spacing = BannerDefaults.ItemSpacing
    Column(
        modifier = modifier.clip(cardShape).clipToBounds(),
        verticalArrangement = Arrangement.spacedBy(spacing)
    ) {
        // Each row gets equal weight, so all rows share the height. With 5 items and 2 columns the
        // rows hold 2, 2 and 1. The lone last cell is weighted alone and spans the full width.
        list.chunked(columns).forEach { rowItems ->
            Row(
                modifier = Modifier.fillMaxWidth().weight(1f),
                horizontalArrangement = Arrangement.spacedBy(spacing)
            ) {
                rowItems.forEach { item ->
                    GridItemContent(
                        item = item,
                        pageOffset = pageOffset,
                        modifier = Modifier.weight(1f).fillMaxSize().graphicsLayer {
                            // The raw screenWidthDp number is used as a pixel translation. With a
                            // 400 dp wide screen, offset 0.5 shifts each cell by 200 px.
                            translationX = pageOffset * screenWidthDp
                        },
                        content = content
                    )
                }
            }
        }
    }
}

/**
 * Celda de la grilla cuya escala vertical se reduce al alejarse la página.
 *
 * @param item Elemento a mostrar.
 * @param pageOffset Desplazamiento de la página respecto a la posición actual.
 * @param modifier Modificador de la celda.
 * @param content Contenido que dibuja el elemento.
 */
@NonRestartableComposable
@Composable
private fun GridItemContent(
    item: Any,
    pageOffset: Float,
    modifier: Modifier = Modifier,
    content: @Composable (Any, LanguageCode, ItemSize) -> Unit
) {
    // The grid cell height scale is min(1.05 - |offset| * 0.2, 1). Offset 0.5 gives 0.95 and
    // offset 1 gives 0.85. Cells stay at full height until |offset| passes 0.25.
    val fade = abs(pageOffset) * 0.2f
    // The derived state reads no snapshot state, so the pageOffset key alone decides when the
    // scale is recomputed.
    val scale by remember(pageOffset) {
        derivedStateOf { computeGridScale(fade) }
    }

    CanvasWrapper(
        item = item,
        modifier = modifier,
        heightScale = scale,
        widthScale = 1.0f,
        offsetX = 0.0f,
        content = content
    )
}

/**
 * Página con un solo elemento.
 *
 * @param o Elemento a mostrar.
 * @param modifier Modificador del elemento.
 * @param f Desplazamiento de la página respecto a la posición actual.
 * @param content Contenido que dibuja el elemento.
 */
@NonRestartableComposable
@Composable
private fun SingleItemContent(
    o: Any,
    modifier: Modifier = Modifier,
    f: Float = 0.0f,
    content: @Composable (Any, LanguageCode, ItemSize) -> Unit
) {
    val p1 = o
    val p2 = modifier
    val p3 = f
    val p4 = content
    ParallaxScalableContent(
        o = p1,
        pageOffset = p3,
        modifier = p2,
        content = p4
    )
}

/**
 * Carrusel horizontal de páginas con efecto parallax; cada página muestra un elemento o una grilla.
 *
 * @param data Elementos a mostrar; si está vacía no se dibuja nada.
 * @param layout Agrupación de los elementos en páginas; si falta o está vacía, un elemento por página.
 * @param modifier Modificador del pager.
 * @param infiniteScroll Repite las páginas para simular un desplazamiento sin fin.
 * @param contentPadding Relleno del pager.
 * @param userScrollEnabled Permite desplazar el pager con gestos.
 * @param pageSpacing Espacio entre páginas.
 * @param aspectRatio Relación de aspecto de cada página.
 * @param content Contenido que dibuja cada elemento.
 */
@Composable
fun ParallaxPagerGridX(
    data: List<Any>,
    layout: List<Any>?,
    modifier: Modifier = Modifier,
    infiniteScroll: Boolean = false,
    contentPadding: PaddingValues = BannerDefaults.ContentPadding,
    userScrollEnabled: Boolean = true,
    pageSpacing: Dp = BannerDefaults.ItemSpacing,
    aspectRatio: Float = 1.528037405014038f,
    content: @Composable (Any, LanguageCode, ItemSize) -> Unit
) {
    // Empty data creates no pager, so the modulo by groupCount below never runs with a zero count.
    if (data.isNotEmpty()) {
        val groups by remember(layout) {
            derivedStateOf { groupItems(layout, data) }
        }

        val groupCount = groups.size
        val pageCount = if (infiniteScroll) {
            // Infinite mode repeats the group sequence 100 times. Three groups give 300 pages.
            groupCount * 100
        } else {
            groupCount
        }
        val initialPage = if (infiniteScroll) {
            pageCount / 2
        } else {
            0
        }
        val pagerState = rememberPagerState(initialPage = initialPage) { pageCount }
        HorizontalPager(
            state = pagerState,
            modifier = modifier.fillMaxWidth(),
            contentPadding = contentPadding,
            pageSize = PageSize.Fill,
            pageSpacing = pageSpacing,
            verticalAlignment = Alignment.CenterVertically,
            userScrollEnabled = userScrollEnabled
        ) { page ->
            val index = if (infiniteScroll) page % groupCount else page
            val items = groups[index]
            val pageOffset = (pagerState.currentPage - page) + pagerState.currentPageOffsetFraction
            // Only a page with exactly one item gets uniform scaling. Every other page is laid out
            // as a grid.
            if (items.size == 1) {
                SingleItemContent(
                    o = items.first(),
                    modifier = Modifier.aspectRatio(aspectRatio).fillMaxSize(),
                    f = pageOffset,
                    content = content
                )
            } else {
                GridContent(
                    list = items,
                    modifier = Modifier.aspectRatio(aspectRatio).fillMaxSize(),
                    pageOffset = pageOffset,
                    content = content
                )
            }
        }
    }
}

/**
 * Elemento que se agranda de forma uniforme según el desplazamiento de la página.
 *
 * @param o Elemento a mostrar.
 * @param pageOffset Desplazamiento de la página respecto a la posición actual.
 * @param modifier Modificador del elemento.
 * @param content Contenido que dibuja el elemento.
 */
@NonRestartableComposable
@Composable
private fun ParallaxScalableContent(
    o: Any,
    pageOffset: Float,
    modifier: Modifier = Modifier,
    content: @Composable (Any, LanguageCode, ItemSize) -> Unit
) {
    // Scale is |offset| * 0.5 + 1, clamped to 1..1.3. Offset 0 gives 1, offset 0.4 gives 1.2, and
    // any offset of 0.6 or more gives 1.3. The centred page stays at natural size and grows as it
    // moves away.
    val scale by remember(pageOffset) {
        derivedStateOf { computeScalableScale(pageOffset) }
    }

    CanvasWrapper(
        item = o,
        modifier = modifier,
        heightScale = scale,
        widthScale = scale,
        content = content
    )
}
