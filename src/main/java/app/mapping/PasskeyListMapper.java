package app.mapping;

import com.telbelia.dynamicsapi.data.response.player.passkey.PasskeyItemResponse;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.mapper.Mapper;

import passkey.model.PasskeysEntity;

public final class PasskeyListMapper implements Mapper<List<PasskeyItemResponse>, PasskeysEntity> {
    /**
     * Maps a list of PasskeyItemResponse to PasskeysEntity
     * @param list The list of passkey item responses
     * @return PasskeysEntity wrapper containing the converted passkeys
     */
    @Override
    public final PasskeysEntity map(List<PasskeyItemResponse> list) {
        ArrayList passkeys = null;
        if (list != null) {
            // The argument is a List, so this capacity is always its size; 10 would apply only to
            // a non-collection iterable.
            passkeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (PasskeyItemResponse response : list) {
                // A new mapper is made for each element; results keep the input order.
                PasskeyMapper mapper = new PasskeyMapper();
                passkeys.add(mapper.map(response));
            }
        }
        return new PasskeysEntity(passkeys);
    }

    @Override
    public List<PasskeysEntity> mapAll(List<? extends List<PasskeyItemResponse>> from) {
        return Mapper.DefaultImpls.mapAll(this, from);
    }
}
