/*
 * Turns edited cheque stake items into Stake objects tagged with a bet item type, and provides
 * resource-name lookups for market names and id arrays plus deduplicated id lists. buildStakes
 * converts each item and adds its replacement right after it as an added stake. It then links
 * replaced stakes to an added one through referenceStakeId. getIdArray maps a gId to an int array
 * resource, falling back to {1}, and getResourceId and collectSportIds build on it.
 */
package com.selvetia.app.managers;

import android.content.Context;
import android.content.res.Resources;

import com.selvetia.app.model.rest.data.response.bet.redact.ChequeRedactStakeItem;
import com.selvetia.app.model.websocket.data.response.BaseData;
import com.selvetia.app.model.websocket.data.response.Stake;
import com.selvetia.data.prefs.TranslationsPrefService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class StakeUtils2 {

    private static Stake toStake(ChequeRedactStakeItem item) {
        Stake stake = new Stake();
        stake.setFactor(item.getFactor());
        stake.setFactorUpdate(item.getFactor());
        stake.setActive(item.isActive());
        stake.setArgument(item.getArgument());
        stake.setId(item.getId());
        stake.setMatchId(item.getMatchId());
        stake.setStakeTypeName(item.getStakeTypeName());
        stake.setStakeTypeId(item.getStakeTypeId());
        stake.setFullName(item.getStakeFullName());
        stake.setShortName(item.getStakeName());
        stake.setName(item.getEventName());
        stake.setStakeCode(item.getStakeCode());
        stake.setCashout(item.isIsCashoutEnabled());
        // This second setActive overwrites the value from isActive above, so isActiveForReplace
        // decides the active flag.
        stake.setActive(item.isActiveForReplace());
        stake.setLive(item.isLiveNow());
        stake.setBetItemType(resolveBetItemType(item));
        return stake;
    }

    // 1 = added, 2 = removed, 3 = replaced
    private static int resolveBetItemType(ChequeRedactStakeItem item) {
        // A replaced item with no replacement counts as removed before isAdded is checked, so an
        // item that is both replaced and added, with no replacement, gives 2.
        if (item.isReplaced()) {
            if (item.getReplacedStakeItem() == null) {
                return 2;
            }
        }

        if (item.isAdded()) {
            return 1;
        }

        // An item that is not added but carries a replacement is the replaced side, 3; anything
        // else falls to 2.
        if (item.getReplacedStakeItem() != null) {
            return 3;
        }

        return 2;
    }

    public static List<Stake> buildStakes(List<ChequeRedactStakeItem> source) {
        List<Stake> result = new ArrayList<>(source.size());

        for (ChequeRedactStakeItem item : source) {
            result.add(toStake(item));

            ChequeRedactStakeItem replaced = item.getReplacedStakeItem();
            if (replaced != null) {
                Stake replacedStake = toStake(replaced);
                // The replacement is always marked added, whatever its own flags say.
                replacedStake.setBetItemType(1);
                result.add(replacedStake);
            }
        }

        // Each type-3 stake ends up with the id of the last type-1 stake anywhere in the list,
        // because every match overwrites the one before. For [A(3), A2(1), B(1)], A's reference is
        // B's id.
        for (int i = 0; i < result.size(); i++) {
            if(result.get(i).getBetItemType() == 3) {
                for (int i1 = 0; i1 < result.size(); i1++) {
                    if(result.get(i1).getBetItemType() == 1) {
                        result.get(i).setReferenceStakeId(result.get(i1).getId());
                    }
                }
            }
        }

        return result;
    }

    public static String getMarketName(Context context, int stakeTypeId) {
        if (stakeTypeId == -1) {
            return null;
        }

        // For stakeTypeId 12 the string resource looked up is market_name_12; a missing resource
        // gives id 0.
        String key = "market_name_" + stakeTypeId;
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier(key, "string", context.getPackageName());

        // The resource text is used as a translation key, and only once a translation map is
        // present; otherwise the same fallback translation is returned.
        if (resourceId != 0 && AppSessionState.getTranslationMap() != null) {
            return AppSessionState.translateKey(resources.getString(resourceId));
        } else {
            return TranslationsPrefService.getSportTranslations().getDraveNorAll();
        }
    }

    public static int getResourceId(Context context, String gId) {
        return getIdArray(context, gId)[0];
    }

    public static int[] getIdArray(Context context, String gId) {
        if (context == null) {
            return new int[]{1};
        }

        // Dashes become underscores, so gId ab-cd looks up the array resource id_ab_cd.
        String key = "id_" + gId.replaceAll("-", "_");
        Resources res = context.getResources();
        int arrayId = res.getIdentifier(key, "array", context.getPackageName());

        return arrayId != 0 ? res.getIntArray(arrayId) : new int[]{1};
    }

    public static List<Integer> collectSportIds(Context context, List<Integer> itemIds) {
        Set<String> gIdsSet = new HashSet<>();
        Set<Integer> sportIds = new HashSet<>();

        // These two ids are always in the result, even when itemIds is empty.
        sportIds.add(80);
        sportIds.add(217797);

        for (int id : itemIds) {
            BaseData baseData = SocketDataManager.getInstance().getSportByItemId(id);

            if (baseData == null) continue;

            String gId = baseData.getGId();

            if (gId == null) continue;

            // Set.add returns false for a gId already seen, so each gId's resources are looked up
            // once.
            if (gIdsSet.add(gId)) {
                int[] ids = getIdArray(context, gId);

                if (ids.length > 0) sportIds.add(ids[0]);
            }
        }

        // Built from a HashSet, so the order of the returned ids is not defined.
        return new ArrayList<>(sportIds);
    }

    public static List<Integer> getStakeTypeIds(List<Stake> stakes) {
        Set<Integer> ids = new HashSet<>();

        for (Stake stake : stakes) {
            ids.add(stake.getStakeTypeId());
        }

        return new ArrayList<>(ids);
    }

}
