/*
 * Turns fixed drawable identifiers into Compose painters through top-level composable getters, so
 * screens ask for an icon by its role instead of holding resource ids. Each getter is a single
 * painterResource call and keeps no state of its own.
 */
package com.selvetia.casino.ui.icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import app.icons5.IconIds
import androidx.compose.ui.res.painterResource
import app.resources.DrawableResources

/**
 * Must be called from a composable. Icons up to getHistoryIcon come from DrawableResources; the
 * later ones use IconIds. All go through painterResource.
 */
@Composable
fun getSearchIcon(): Painter = painterResource(DrawableResources.ic_search)

@Composable
fun getRemoveIcon(): Painter = painterResource(DrawableResources.ic_remove_btn)

@Composable
fun getFilterIcon(): Painter = painterResource(DrawableResources.ic_filter)

@Composable
fun getComposeMessageIcon(): Painter = painterResource(DrawableResources.ic_compose_message)

@Composable
fun getHistoryIcon(): Painter = painterResource(DrawableResources.ic_history)

/**
 * Like, cu-like and favorites each have an outlined getter and a filled getter, and a caller
 * showing a toggled state picks one of the pair.
 */
@Composable
fun getLikeIconOutlined(): Painter = painterResource(IconIds.ic_like_outlined)

@Composable
fun getLikeIconFilled(): Painter = painterResource(IconIds.ic_like_filled)

@Composable
fun getCuLikeIconOutlined(): Painter = painterResource(IconIds.ic_cu_like_outlined)

@Composable
fun getCuLikeIconFilled(): Painter = painterResource(IconIds.ic_cu_like_filled)

@Composable
fun getFavoritesIconFilled(): Painter = painterResource(IconIds.ic_favorite_filled)

@Composable
fun getFavoritesIconOutlined(): Painter = painterResource(IconIds.ic_favorite_outlined)

/**
 * This getter and the next two leave "outlined" out of their names, yet they load the outlined
 * resource.
 */
@Composable
fun getUserProfileIcon(): Painter = painterResource(IconIds.ic_user_profile_outlined)

@Composable
fun getSupportIcon(): Painter = painterResource(IconIds.ic_support_outlined)

@Composable
fun getNotificationsIcon(): Painter = painterResource(IconIds.ic_notification_outlined)

/**
 * Deposits has only this filled variant here, with no outlined counterpart.
 */
@Composable
fun getDepositsFilledIcon(): Painter = painterResource(IconIds.ic_deposits_filled)
