package app.menu2;

import com.selvetia.casino.routing.MenuRoute;

/**
 * Read-only contract for a menu entry: id, title, selection and route.
 */
public interface MenuItem2 {
    int getId();
    String getTitle();
    boolean isSelected();
    MenuRoute getRoute();

}
