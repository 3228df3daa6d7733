/*
 * Turns one MegaBet websocket message into a MegaBetMainWsResponse. MegaBetMainWsResponse names
 * this class as its deserializer, so Jackson hands over the whole message. The message is read as
 * a tree, and the header keys RR, RT, INF and EC are read straight from it. The DATA value is
 * taken as bytes, unpacked with MessagePack into an array and mapped by position onto
 * MegaBetMainResponseData.
 */
package com.selvetia.websocket.megabet

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.TreeNode
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.node.ObjectNode
import org.msgpack.core.MessagePack

class MegaBetMessageDeserializeParser : JsonDeserializer<MegaBetMainWsResponse>() {

    override fun deserialize(
        p: JsonParser,
        ctxt: DeserializationContext
    ): MegaBetMainWsResponse {
        val node: TreeNode = p.codec.readTree(p)
        // The cast throws ClassCastException when the message is not a JSON object.
        with(node as ObjectNode) {
            // An absent key gives null through the safe call.
            val status = this.get("RR")?.asInt()
            val responseType = this.get("RT")?.asInt()
            val infoText = this.get("INF")?.asText()
            val errorCode = this.get("EC")?.asInt()

            val dataJsonNode = this.get("DATA")

            // DATA holds a MessagePack-encoded array of the order fields
            val data =
                if (dataJsonNode != null && !dataJsonNode.isNull) {
                    // Jackson returns the bytes of a binary node and base64-decodes a text node.
                    val dataUnpacker = MessagePack.newDefaultUnpacker(dataJsonNode.binaryValue())
                    val dataUnpackerData = dataUnpacker.unpackValue().asArrayValue()

                    // The array is read by index 0 to 8, so a shorter array or a mismatched value
                    // type throws. Stamping the receipt time lets secondRemain count down from
                    // this moment.
                    MegaBetMainResponseData(orderNumber = dataUnpackerData[0].asIntegerValue().toLong(),
                        date = dataUnpackerData[1].toString(),
                        timeToLeave = dataUnpackerData[2].asIntegerValue().toLong(),
                        amount = dataUnpackerData[3].asFloatValue().toDouble(),
                        totalFactor = dataUnpackerData[4].asFloatValue().toDouble(),
                        status = dataUnpackerData[5].asIntegerValue().toInt(),
                        realOrderNumber = dataUnpackerData[6].asIntegerValue().toLong(),
                        offerAmount = dataUnpackerData[7].asFloatValue().toDouble(),
                        matchIds = if (dataUnpackerData[8].isNilValue) null
                        else dataUnpackerData[8].asArrayValue().toList().map { it.asIntegerValue().toInt() },
                        timeInMilesWhenGet = System.currentTimeMillis()
                    )
                }
                else null

            return MegaBetMainWsResponse(
                result = status,
                responseType = responseType,
                info = infoText,
                errorCode = errorCode,
                data = data
            )
        }
    }
}
