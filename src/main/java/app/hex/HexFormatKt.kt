/*
 * Formats bytes as lowercase hex and renders an ExtensionValue as readable text.
 */
package app.hex

import extension.ExtensionValue

/**
 * toUByte maps negative bytes to 128..255, so -1 gives "ff"; padStart turns 10 into "0a".
 */
fun Byte.toHex(): String =
    this.toUByte().toString(16).padStart(2, '0')
fun ByteArray.toHex(): String =
    joinToString("") { it.toHex() }
fun ExtensionValue.toDisplayString(): String =
    "{type = ${type.toInt()}, extTypeId = ${extTypeId.toInt()}, data = ${
        data.toHex()
    }}"
