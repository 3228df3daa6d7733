/*
 * One method that injects dependencies into a NotificationsBottomSheet instance.
 */
package app.fragment2;

public interface Injector {
    void inject(NotificationsBottomSheet notificationsBottomSheet);
}
