package app.imageloading

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.utils.AppUrls
import com.selvetia.melbetgh.R
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

object TeamLogoLoader {

    /**
     * Failure shows the default logo for type; a null id goes to getCountryLogoUrl as it is.
     */
    fun loadImage(id: Int?, view: ImageView, type: LogoCategory) {
        Glide.with(view)
            .load(AppUrls.getCountryLogoUrl(id))
            .into(object : CustomTarget<Drawable?>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable?>?,
                ) {
                    view.setImageDrawable(resource)
                }

                // Left empty, so clearing this request does not change what the view shows.
                override fun onLoadCleared(placeholder: Drawable?) {}

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    setDefaultLogo(view, type)
                }
            })
    }

    /**
     * TEAM and LEAGUE both fall into else, so only COUNTRY gets the country default.
     */
    fun loadPlaceholder(id: Int?, imageView: ImageView, type: LogoCategory) {
        val defaultRes = when (type) {
            LogoCategory.COUNTRY -> R.drawable.ic_default_country
            else -> R.drawable.ic_team_default_logo

        }
        Glide.with(imageView)
            .load(AppUrls.getCountryLogoUrl(id))
            .placeholder(defaultRes)
            .error(defaultRes)
            .centerInside()
            .into(imageView)
    }

    /**
     * Tries teamLogoId first; if that load fails, or teamLogoId is null, it falls back to
     * loadTeamLogoById with the same view and ids.
     */
    fun loadTeamLogo(
        teamLogo: ImageView,
        itemId: Int?,
        logoId: Int?,
        teamLogoId: Int?,
        type: LogoCategory,
    ) {
        // A teamLogoId of 0 is still tried here, unlike logoId in loadTeamLogoById.
        if (teamLogoId != null) {
            Glide.with(teamLogo.context)
                .load(AppUrls.getSportCategoryIconUrl(teamLogoId))
                .into(object : CustomTarget<Drawable?>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable?>?,
                    ) {
                        teamLogo.setImageDrawable(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        loadTeamLogoById(teamLogo, itemId, logoId, type)
                    }
                })

        } else {
            loadTeamLogoById(teamLogo, itemId, logoId, type)
        }
    }

    /**
     * Clears the view, then loads the team logo by its id or falls back to [loadLogoByType]
     */
    fun loadLogoWithFallback(
        imageView: ImageView,
        itemId: Int?,
        logoId: Int?,
        teamLogoId: Int?,
        type: LogoCategory,
    ) {
        // Clear the ImageView first
        Glide.with(imageView).clear(imageView)

        // Check if we have team logo ID
        if (teamLogoId != null) {
            val teamLogoUrl = AppUrls.getSportCategoryIconUrl(teamLogoId)
            Glide.with(imageView).load(teamLogoUrl).placeholder(R.drawable.ic_team_default_logo)
                .error(R.drawable.ic_team_default_logo).centerInside().into(imageView)
        } else {
            resetLogo(imageView, itemId, logoId, type)
        }
    }

    /**
     * Loads the logo by logo id or item id
     */
    private fun resetLogo(
        view: ImageView,
        itemId: Int?,
        logoId: Int?,
        type: LogoCategory,
    ) {
        loadLogoByType(view, itemId, logoId, type)
    }

    /**
     * Order of tries: logoId, then the id of the sport found for itemId, then the default logo for
     * type.
     */
    fun loadTeamLogoById(
        teamLogo: ImageView,
        itemId: Int?,
        logoId: Int?,
        type: LogoCategory,
    ) {
        var resolvedTeamLogoId = logoId

        // If no logo id is given, try to get it from SocketDataManager
        if (resolvedTeamLogoId == null || resolvedTeamLogoId == 0) {
            // A null itemId, or no sport for it, leaves the id null and leads to the default logo.
            resolvedTeamLogoId = if (itemId != null &&
                SocketDataManager.getInstance().getSportByItemId(itemId) != null
            ) {
                SocketDataManager.getInstance().getSportByItemId(itemId)?.id
            } else {
                null
            }
        }

        if (resolvedTeamLogoId != null) {
            val smallEventTeamLogoUrl = AppUrls.getSportCategoryIconUrl(resolvedTeamLogoId)

            Glide.with(teamLogo.context)
                .load(smallEventTeamLogoUrl)
                .into(
                    object : CustomTarget<Drawable?>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable?>?,
                        ) {
                            teamLogo.setImageDrawable(resource)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                            setDefaultLogo(teamLogo, type)
                        }
                    }
                )
        } else {
            // If both methods fail, load default logo for the specific type
            setDefaultLogo(teamLogo, type)
        }
    }

    /**
     * Loads the logo by logo id, else by the id found for the item,
     * else sets the default logo for the type
     */
    fun loadLogoByType(
        imageView: ImageView,
        itemId: Int?,
        logoId: Int?,
        type: LogoCategory,
    ) {
        var fallbackLogoId = logoId

        // Check if logoId is valid (not null and not 0)
        if (fallbackLogoId == null || fallbackLogoId == 0) {
            // Try to get it from SocketDataManager
            fallbackLogoId =
                if (itemId != null) SocketDataManager.getInstance().getSportByItemId(itemId)?.id
                else null
        }

        // Determine default resource based on type
        val defaultRes = when (type) {
            LogoCategory.COUNTRY -> R.drawable.ic_default_country
            LogoCategory.TEAM, LogoCategory.LEAGUE -> R.drawable.ic_team_default_logo
        }

        if (fallbackLogoId != null) {
            val fallbackUrl = AppUrls.getSportCategoryIconUrl(fallbackLogoId)
            Glide.with(imageView)
                .load(fallbackUrl)
                .placeholder(defaultRes)
                .error(defaultRes)
                .centerInside()
                .into(imageView)
        } else {
            // If both fail, load default logo based on type
            imageView.setImageResource(defaultRes)
        }
    }

    /**
     * Loads the logo through [loadLogoUrl] without a team logo id
     */
    @JvmStatic
    fun loadLogoImage(
        logoUrl: String?,
        view: ImageView?,
        type: LogoCategory,
        itemId: Int?,
        logoId: Int?,
        countryId: Int?
    ) {
        loadLogoUrl(logoUrl, view, type, itemId, logoId, countryId)
    }

    /**
     * Load logo with fallback logic:
     * 1. Load from URL (if provided)
     * 2. If no URL: for TEAM - use getSportCategoryIconUrl, for COUNTRY - use getCountryLogoUrl
     * 3. If URL fails: for TEAM - fallback to the team logo ids, for LEAGUE - default logo,
     *    for COUNTRY - fallback to the country logo
     *
     * @param logoUrl The primary URL to load
     * @param view The ImageView target
     * @param type LogoCategory (determines fallback strategy)
     * @param itemId Item ID (for TEAM)
     * @param logoId Logo ID (for TEAM)
     * @param countryId Country ID (for COUNTRY)
     * @param teamLogoId Team logo ID (for TEAM)
     */
    @JvmStatic
    fun loadLogoUrl(
        logoUrl: String?,
        view: ImageView?,
        type: LogoCategory,
        itemId: Int? = null,
        logoId: Int? = null,
        countryId: Int? = null,
        teamLogoId: Int? = null,
    ) {
        // A null view makes the call a no-op.
        if (view == null) return

        // Special case: TEAM with no URL - use getSportCategoryIconUrl
        if (type == LogoCategory.TEAM && logoUrl == null) {
            loadTeamLogo(view, itemId, logoId, teamLogoId, type)
            return
        }

        // Build the full URL
        val url = AppUrls.getLogoUrl(logoUrl, itemId, logoId, countryId, type)

        // If no URL available, perform fallback based on type
        if (logoUrl.isNullOrEmpty() || url.isNullOrEmpty()) {
            loadLogoForType(view, type, itemId, logoId, teamLogoId, countryId)
            return
        }

        Glide.with(view).load(url).into(object : CustomTarget<Drawable?>() {
            override fun onResourceReady(
                resource: Drawable,
                transition: Transition<in Drawable?>?,
            ) {
                view.setImageDrawable(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {}

            // The fallback may start a second request against the same view.
            override fun onLoadFailed(errorDrawable: Drawable?) {
                // Fallback based on type when URL fails
                loadLogoForType(view, type, itemId, logoId, teamLogoId, countryId)
            }
        })
    }

    /**
     * Same steps as loadLogoUrl, but each path clears the view first. The final load always uses
     * the team default, even for COUNTRY.
     */
    fun loadLogoWithUrl(
        logoUrl: String?,
        view: ImageView?,
        type: LogoCategory,
        itemId: Int? = null,
        logoId: Int? = null,
        countryId: Int? = null,
        teamLogoId: Int? = null,
    ) {
        if (view == null) return

        // Clear previous image
        Glide.with(view).clear(view)

        // Special case: TEAM with no URL - use getSportCategoryIconUrl
        if (type == LogoCategory.TEAM && logoUrl == null) {
            loadLogoWithFallback(view, itemId, logoId, teamLogoId, type)
            return
        }

        // Build the full URL
        val url = AppUrls.getLogoUrl(logoUrl, itemId, logoId, countryId, type)

        // If no URL available, perform fallback based on type
        if (logoUrl.isNullOrEmpty() || url.isNullOrEmpty()) {
            loadLogoFallbackForType(view, type, itemId, logoId, teamLogoId, countryId)
            return
        }

        Glide.with(view).load(url).placeholder(R.drawable.ic_team_default_logo)
            .error(R.drawable.ic_team_default_logo).centerInside().into(view)
    }

    /**
     * Bind match logos for home and away teams
     * Hides both logos when both names contain "_"
     */
    fun bindMatchLogos(
        itemId: Int,
        logoId: Int?,
        logoUrl: String?,
        awayName: String?,
        homeTeamId: Int?,
        awayTeamId: Int?,
        imageViewHome: ImageView,
        imageViewAway: ImageView,
    ) {
        // Both names contain "_": hide the logos
        if (awayName?.contains("_") == true && logoUrl?.contains("_") == true) {
            imageViewHome.visibility = View.GONE
            imageViewAway.visibility = View.GONE
            return
        }

        // Needed because a view hidden by an earlier call stays GONE unless it is set back here.
        imageViewHome.visibility = View.VISIBLE
        imageViewAway.visibility = View.VISIBLE

        // Load home logo
        loadLogoUrl(logoUrl, imageViewHome, LogoCategory.TEAM, itemId, logoId, teamLogoId = homeTeamId)

        // Load away logo
        loadLogoUrl(awayName, imageViewAway, LogoCategory.TEAM, itemId, logoId, teamLogoId = awayTeamId)
    }

    /**
     * Load logo image based on category type
     * Used as fallback when URL fails to load
     */
    fun loadLogoForType(
        imageView: ImageView,
        type: LogoCategory,
        itemId: Int?,
        logoId: Int?,
        teamLogoId: Int?,
        countryId: Int?,
    ) {
        // LEAGUE never goes to the network. COUNTRY uses only countryId, and TEAM ignores
        // countryId.
        when (type) {
            LogoCategory.TEAM -> {
                loadTeamLogo(imageView, itemId, logoId, teamLogoId, type)
            }

            LogoCategory.LEAGUE -> {
                setDefaultLogo(imageView,type)
            }

            LogoCategory.COUNTRY -> {
                loadImage(countryId, imageView,type)
            }
        }
    }

    fun loadLogoFallbackForType(
        imageView: ImageView,
        type: LogoCategory,
        itemId: Int?,
        logoId: Int?,
        teamLogoId: Int?,
        countryId: Int?,
    ) {
        when (type) {
            LogoCategory.TEAM -> {
                loadLogoWithFallback(imageView, itemId, logoId, teamLogoId, type)
            }
            LogoCategory.LEAGUE ->{
                imageView.setImageResource(R.drawable.ic_team_default_logo)
            }
            LogoCategory.COUNTRY -> {
                loadPlaceholder(countryId, imageView, type)
            }
        }
    }

    /**
     * A null view does nothing.
     */
    fun setDefaultLogo(view: ImageView?, logoImageType: LogoCategory) {
        when (logoImageType) {
            LogoCategory.COUNTRY -> view?.setImageResource(R.drawable.ic_default_country)
            LogoCategory.TEAM, LogoCategory.LEAGUE -> {
                view?.setImageResource(R.drawable.ic_team_default_logo)
            }
        }
    }
}
