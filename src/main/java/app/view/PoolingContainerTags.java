/*
 * Resource ids used as view tag keys, assigned in the static initializer and therefore read at run
 * time.
 */
package app.view;

public abstract class PoolingContainerTags {

    public static final int is_pooling_container_tag;

    public static final int pooling_container_listener_holder_tag;

    static {
        is_pooling_container_tag = 2131297263;
        pooling_container_listener_holder_tag = 2131297672;
    }
}
