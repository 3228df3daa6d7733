package app.format

import androidx.annotation.DrawableRes
import com.selvetia.app.utils.SportIcons

/**
 * Drawables shared between the bonus screens: a sport's icon in the icon set the app config
 * selects.
 */
class ShareableDrawableUtils {

    @DrawableRes
    fun sportImageIdFor(sportId: Int): Int = SportIcons.getSportIcon(sportId)
}
