package com.selvetia.casino.domain.enums

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import app.icons5.IconIds

/**
 * A support contact kind of the info sheet: its label, icon and button colour. The values of the
 * infos_order array are indexes into entries, so the order here is the order those values mean.
 */
enum class InfoType(val text: String, private val iconId: Int, val color: Color) {
    Phone("Call", IconIds.ic_phone_filled, Color(0xFF2E7D32)),
    WhatsApp("WhatsApp", IconIds.ic_whatsapp_filled, Color(0xFF25D366)),
    WebSite("Website", IconIds.ic_support_filled, Color(0xFF1565C0)),
    Twitter("Twitter", IconIds.ic_twitter_filled, Color(0xFF1DA1F2)),
    Facebook("Facebook", IconIds.ic_facebook_filled, Color(0xFF1877F2)),
    Telegram("Telegram", IconIds.ic_telegram_filled, Color(0xFF229ED9)),
    Instagram("Instagram", IconIds.ic_instagram_filled, Color(0xFFC13584)),
    YouTube("YouTube", IconIds.ic_youtube_filled, Color(0xFFFF0000)),
    Viber("Viber", IconIds.ic_viber_filled, Color(0xFF7360F2)),
    Email("Email", IconIds.ic_support_outlined, Color(0xFF6D4C41)),
    Manager("Manager", IconIds.ic_user_filled, Color(0xFF455A64)),
    Messenger("Messenger", IconIds.ic_messenger_filled, Color(0xFF0084FF));

    val icon: Painter
        @Composable get() = painterResource(iconId)
}
