package com.selvetia.data.response.app

import com.selvetia.data.configs.BuildConfigApp

/**
 * DTO класс для получения основных урлов проекта
 */

data class UrlsApp(

    val platformUrl: String = BuildConfigApp.BASE_PLATFORM_URL,

    val originUrl: String? = null,

    val localSettingImageUrl: String = "",

    val builderUrl: String = "",

    val campaignUrl: String? = null,

    val sportUrl: String = "",

    val oblaTixUrl: String = "",

    val megaBetSocketUrl: String = "",

    val relumUrl: String = "",

    val originSport: String = "",

    val webApiUT: String = "",

    val evneToUrl: String? = "wss://socket-service.example/websocketcreate",

    val cuSocketUrl: String? = null,

    val paymentUrl: String? = null,

    val thermsAndConditionUrl: String? = null,

    val supportPageUrl: String? = null,

    val jackpotUrl: String = "",
)
