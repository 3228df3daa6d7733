package filtersheet

import com.selvetia.casino.routing.CUFilterSheetsRoute

/** One filter sheet the game list offers: its title and the route that opens it. */
data class FilterSheetItem(
    val id: Int,
    val title: String,
    val actionRoute: CUFilterSheetsRoute,
)
