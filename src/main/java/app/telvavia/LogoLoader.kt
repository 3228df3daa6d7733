/*
 * Loads a favourite team's logo into an ImageView with Glide, trying the team logo URL first, then
 * the sport category icon, then a bundled default drawable.
 */
package app.telvavia

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.imageloading.LogoCategory
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.selvetia.app.utils.AppUrls
import com.selvetia.melbetgh.R
import favoriteteam.FavoriteTeamBaseData

object LogoLoader {

    fun loadLogo(item: FavoriteTeamBaseData, view: ImageView, isSportIcon: Boolean = false) {
        loadLogoInto(item, view, isSportIcon)
    }

    /**
     * The fallback chain makes at most two Glide requests. A failed team logo calls back in with
     * isSportIcon true, and a failed sport icon ends at the local resource, so the chain cannot
     * loop.
     */
    private fun loadLogoInto(item: FavoriteTeamBaseData, view: ImageView, isSportIcon: Boolean) {
        val logoUrl: String? = if (isSportIcon) {
            AppUrls.getSportCategoryIconUrl(item.sportId)
        } else {
            AppUrls.getLogoUrl(item.teamLogo, sportCategoryId = item.sportId, type = LogoCategory.TEAM)
        }

        Glide.with(view.context)
            .load(logoUrl)
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    view.setImageDrawable(resource)
                }

                // Nothing is cleared, so the view keeps its last drawable when Glide releases the
                // request.
                override fun onLoadCleared(placeholder: Drawable?) {}

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    // A missing team logo falls back to the sport icon, a missing sport icon to the default logo
                    super.onLoadFailed(errorDrawable)
                    if (isSportIcon) {
                        view.setImageResource(R.drawable.ic_team_default_logo)
                    } else {
                        loadLogo(item, view, true)
                    }
                }
            })
    }
}
