package com.selvetia.app.model.rest.data.response.mivolia

/**
 * ----__MivoLia Period__----
 *
 * (The period in which, the prizes will be given.)
 *
 * @property period: Integer value of periods. (1, 2, 3)
 */
enum class MivoLiaPeriod(val period: Int) {
    /**
     * ----__DAILY__----
     *
     * (The user will receive prizes only for his daily places.)
     */
    DAILY(1),

    /**
     * ----__FINAL__----
     *
     *(The user will receive prizes only for his final place.)
     */
    FINAL(2),

    /**
     * ----__DAILY_AND_FINAL__----
     *
     *(The user will receive prizes for his daily and his final places.)
     */
    DAILY_AND_FINAL(3)
}
