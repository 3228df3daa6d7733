/*
 * Holds two compile-time int constants, read as AnimationIds fields.
 */
package app.resources;

public abstract class AnimationIds {

    public final static int favorite_lottie_anim               =2131820563;
    public final static int like_lottie_anim              =2131820566;
}
