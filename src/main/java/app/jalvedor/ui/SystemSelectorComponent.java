/*
 * Single-method contract that SystemSelectorFragment's inject step uses to fill its dependencies.
 */
package app.jalvedor.ui;

public interface SystemSelectorComponent {

    void inject(SystemSelectorFragment fragment);
}
