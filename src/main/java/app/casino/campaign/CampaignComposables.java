/*
 * Holds one composable lambda that wraps BackIconContent. It is created once, when the class
 * loads, under the same key 349885667 that the lambda's own trace event uses, and the getter
 * returns it.
 */
package app.casino.campaign;

import composable.ComposableLambdaFactory;

import kotlin.jvm.functions.Function2;

public final class CampaignComposables {

    public static final CampaignComposables instance = new CampaignComposables();
    public static Function2 backIconContent = ComposableLambdaFactory.create(349885667, false, BackIconContent.instance);

    public final Function2 getBackIconContent() {
        return backIconContent;
    }
}
