/*
 * Builds msgpack error messages through factory functions only, since the constructor is private.
 * Read-side failures go through d, which adds a view of the bytes around the current index from i.
 * Write-side failures go through o, which adds the bytes written so far from j. Both end in c,
 * which prints the whole buffer as hex together with the reason and that view. Extension
 * mismatches go through g, which names the extension with toDisplayString.
 */
package com.welretor.kotlinx.serialization.msgpack.exceptions

import buffers.AppComponent
import buffers.BetSlipCalculator
import buffers.BetSlipSelection
import extension.Extension
import hex.toDisplayString
import hex.toHex
import kotlinx.serialization.SerializationException

class MsgPackSerializationException private constructor(
    override val message: String?
) : SerializationException() {

    companion object {
        /**
         * m uses this for overflow; building the view in i calls subList, which throws if index()
         * is above the byte count.
         */
        fun d(
            buffer: BetSlipSelection,
            reason: String
        ): MsgPackSerializationException {
            return c(
                buffer,
                i(buffer),
                reason
            )
        }

        fun e(reason: String): MsgPackSerializationException {
            return MsgPackSerializationException("MsgPack Dynamic Serialization failure! Reason: $reason")
        }

        /**
         * f and h differ only in the final label, Serialized versus Deserialized, so the message
         * shows which direction failed.
         */
        fun f(
            extension: Extension,
            shouldBe: Byte,
            fromInput: Byte
        ): MsgPackSerializationException {
            return g(
                extension,
                "Expected extension type ${shouldBe.toHex()} but found ${fromInput.toHex()}. Serialized extension: $extension"
            )
        }

        fun h(
            extension: Extension,
            shouldBe: Byte,
            fromInput: Byte
        ): MsgPackSerializationException {
            return g(
                extension,
                "Expected extension type ${shouldBe.toHex()} but found ${fromInput.toHex()}. Deserialized extension: $extension"
            )
        }

        fun m(
            buffer: BetSlipSelection
        ): MsgPackSerializationException {
            return d(buffer, "Overflow error!")
        }

        fun n(
            reason: String
        ): MsgPackSerializationException {
            return MsgPackSerializationException("MsgPack Serialization failure while packing value! Reason: $reason")
        }

        private fun g(
            extension: Extension,
            reason: String
        ): MsgPackSerializationException {
            return MsgPackSerializationException("MsgPack Serialization failure while serializing: ${extension.toDisplayString()}\nReason: $reason")
        }

        fun o(
            buffer: BetSlipCalculator,
            reason: String
        ): MsgPackSerializationException {
            return c(
                buffer,
                j(buffer),
                reason
            )
        }

        /**
         * Takes AppComponent so both buffer kinds share one format, with the full buffer hex on
         * the first line and describeBuffer placed after the position header.
         */
        private fun c(
            buffer: AppComponent,
            describeBuffer: String,
            reason: String
        ): MsgPackSerializationException {
            return MsgPackSerializationException(
                """
                MsgPack Serialization failure while serializing: ${buffer.bytes().toHex()}
                Reason: $reason
                Current position:
                
                $describeBuffer
                """.trimIndent()
            )
        }

        // Shows the bytes around the current read position with a marker line below them.
        private fun i(buffer: BetSlipSelection): String {
            // With three bytes and index 1, left is the hex of byte 0, the current byte sits in
            // brackets, and right holds byte 2.
            val allElements = buffer.bytes().toList()
            val left = allElements.subList(0, buffer.index()).toByteArray().toHex()
            val around = buffer.currentByte()
            // minOf caps the start at the size, so an index at or past the last byte gives an
            // empty right side instead of throwing.
            val right = allElements.subList(
                minOf(buffer.index() + 1, allElements.size), allElements.size
            )
            // Each indicator adds two spaces per byte on its side, so the marker line tracks the
            // byte counts left and right of the index.
            val leftIndicator = (0 until buffer.index()).joinToString("") { "  " }
            val rightIndicator =
                ((buffer.index() + 1) until allElements.size).joinToString("") { "  " }
            return """
                $left[$around]$right
                $leftIndicator} ^^ $rightIndicator
                """.trimIndent()
        }

        /**
         * For example, three written bytes give their hex followed by "Size: 3 bytes".
         */
        private fun j(calculator: BetSlipCalculator): String {
            val toHex = calculator.bytes().toHex()
            return "Written so far: $toHex\nSize: ${calculator.bytes().size} bytes"
        }
    }
}
