package com.selvetia.casino.ui.icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import app.icons5.IconIds
import resources.icons.IconDrawables
import app.resources.DrawableResources

/**
 * Must be called from a composable. Icons up to getHistoryIcon come from DrawableResources; the
 * later ones use IconIds. All go through IconDrawables.drawable.
 */
@Composable
fun getSearchIcon(): Painter = IconDrawables.drawable(DrawableResources.ic_search)

@Composable
fun getRemoveIcon(): Painter = IconDrawables.drawable(DrawableResources.ic_remove_btn)

@Composable
fun getFilterIcon(): Painter = IconDrawables.drawable(DrawableResources.ic_filter)

@Composable
fun getComposeMessageIcon(): Painter = IconDrawables.drawable(DrawableResources.ic_compose_message)

@Composable
fun getHistoryIcon(): Painter = IconDrawables.drawable(DrawableResources.ic_history)

/**
 * Like icons come as outlined and filled pairs, so the caller picks one by state.
 */
@Composable
fun getLikeIconOutlined(): Painter = IconDrawables.drawable(IconIds.ic_like_outlined)

@Composable
fun getLikeIconFilled(): Painter = IconDrawables.drawable(IconIds.ic_like_filled)

/**
 * These are separate ids from the plain like icons above, not a tint of them.
 */
@Composable
fun getCuLikeIconOutlined(): Painter = IconDrawables.drawable(IconIds.ic_cu_like_outlined)

@Composable
fun getCuLikeIconFilled(): Painter = IconDrawables.drawable(IconIds.ic_cu_like_filled)

@Composable
fun getFavoritesIconFilled(): Painter = IconDrawables.drawable(IconIds.ic_favorite_filled)

@Composable
fun getFavoritesIconOutlined(): Painter = IconDrawables.drawable(IconIds.ic_favorite_outlined)

@Composable
fun getUserProfileIcon(): Painter = IconDrawables.drawable(IconIds.ic_user_profile_outlined)

@Composable
fun getSupportIcon(): Painter = IconDrawables.drawable(IconIds.ic_support_outlined)

@Composable
fun getNotificationsIcon(): Painter = IconDrawables.drawable(IconIds.ic_notification_outlined)

@Composable
fun getDepositsFilledIcon(): Painter = IconDrawables.drawable(IconIds.ic_deposits_filled)
