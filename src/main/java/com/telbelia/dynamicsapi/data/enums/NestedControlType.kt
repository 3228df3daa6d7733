/*
 * Lists nested UI control kinds with numeric codes that skip values, jumping from 13 to 19 and
 * then 25.
 */
package com.telbelia.dynamicsapi.data.enums

import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import com.telbelia.dynamicsapi.data.response.control.MyEnumDeserializer

/**
 * Jackson reads this type through MyEnumDeserializer instead of its default name matching.
 */
@JsonDeserialize(using = MyEnumDeserializer::class)
enum class NestedControlType(val code: Int) {
    NONE(0),
    MENU_GROUP(1),
    MENU_ITEM(2),
    CONTAINER(3),
    ICO(4),
    TEXT(5),
    INPUT_TEXT(6),
    RADIO(7),
    CHECKBOX(8),
    SELECT(9),
    ROW(10),
    COLUMN(11),
    DATE_PICKER(12),
    LOGO(13),
    CAPTCHA(19),
    IMAGE_BLOCK_GROUP(25)
}
