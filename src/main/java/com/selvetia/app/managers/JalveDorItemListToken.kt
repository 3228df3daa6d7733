package com.selvetia.app.managers

import com.selvetia.app.application.betslipnew.datamodels.JalveDorItem
import com.google.gson.reflect.TypeToken

/**
 * The anonymous subclass keeps the generic List<JalveDorItem?> type, which erasure would otherwise
 * lose.
 */
internal class JalveDorItemListToken : TypeToken<List<JalveDorItem?>?>()
