package app.menu

import com.selvetia.casino.domain.enums.FormInputType
import kotlinx.coroutines.flow.Flow

/** The footer (information) menu, as form inputs built from the back end's control tree. */
interface FooterMenuSource {
    suspend fun loadFooterMenu(): Flow<List<FormInputType>>
}
