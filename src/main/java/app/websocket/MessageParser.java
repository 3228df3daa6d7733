/*
 * Decodes one binary frame from the jackpot socket. The frame is a MessagePack array whose first
 * element is an integer kind and whose second is a binary blob holding a nested MessagePack array.
 * Kind 2 yields a JackpotInfo; any other kind yields a list of JackpotItem.
 */
package app.websocket;

import android.util.SparseArray;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okio.ByteString;
import org.msgpack.core.MessagePack;
import org.msgpack.value.ArrayValue;
import org.msgpack.value.ImmutableArrayValue;

abstract class MessageParser {

    synchronized static void parse(ByteString message,
                                   JackpotListener dataListener,
                                   CompleteListener completeListener,
                                   SparseArray requestCallbacks,
                                   JackpotConnection.ItemsCallback itemsCallback) throws IOException {
        final ArrayValue data = MessagePack.newDefaultUnpacker(message.toByteArray()).unpackValue().asArrayValue();
        // Frames whose first element isn't an integer, or whose second isn't binary, are dropped
        // silently.
        if (!data.get(0).isIntegerValue()) return;

        int mid = data.get(0).asIntegerValue().toInt();
        if (!data.get(1).isBinaryValue()) return;

        if (mid == 2) {
            final ArrayValue unpack = (ImmutableArrayValue) MessagePack.newDefaultUnpacker(data.get(1).asBinaryValue().asByteArray()).unpackValue();

            JackpotInfo info = new JackpotInfo();
            // A value of the wrong type at any position throws a runtime cast exception, which the
            // IOException catch in JackpotConnection.handleMessage does not handle.
            info.setMode(unpack.get(0).asIntegerValue().toInt());
            info.setStage(unpack.get(1).asIntegerValue().toInt());
            info.setCount(unpack.get(2).asIntegerValue().toInt());
            info.setActive(unpack.get(3).asBooleanValue().getBoolean());
            info.setAmount(unpack.get(4).asFloatValue().toDouble());

            if (dataListener != null) {
                dataListener.onInfo(info);
            }

            // The complete listener fires only for info frames, after onInfo.
            if (completeListener != null) {
                completeListener.onComplete();
            }

        } else {

            final ArrayValue unpack = MessagePack.newDefaultUnpacker(data.get(1).asBinaryValue().asByteArray()).unpackValue().asArrayValue();

            List<JackpotItem> items = new ArrayList<>();
            for (int i = 0; i < unpack.size(); i++) {

                ArrayValue itemArray = unpack.get(i).asArrayValue();

                JackpotItem item = new JackpotItem();
                // Example: [1, 4, 2, 0.5, 9] gives tier 1, slot 4, group 2 and ratio 0.5; the
                // fifth value is ignored.
                for (int j = 0; j < itemArray.size(); j++) {
                    if (j == 0) {
                        item.setTier(itemArray.get(j).asIntegerValue().toInt());
                    } else if (j == 1) {
                        item.setSlot(itemArray.get(j).asIntegerValue().toInt());
                    } else if (j == 2) {
                        item.setGroup(itemArray.get(j).asIntegerValue().toInt());
                    } else if (j == 3) {
                        item.setRatio(itemArray.get(j).asFloatValue().toDouble());
                    }
                }

                items.add(item);
            }

            // The connection stores the list before dataListener sees it, so getItems already
            // returns the new list inside onItems.
            itemsCallback.onItems(items);

            if (dataListener != null) {
                dataListener.onItems(items);
            }
        }
    }
}
