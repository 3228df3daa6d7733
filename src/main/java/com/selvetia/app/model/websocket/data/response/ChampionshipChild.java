/*
 * Marks response items that can sit in a championship's flat child list.
 */
package com.selvetia.app.model.websocket.data.response;

public abstract class ChampionshipChild extends BaseData {
}
