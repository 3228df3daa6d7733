package app.menu2;

/**
 * Adds display flags and a payload to MenuItem2; getData is an untyped Object.
 */
public interface MenuItemState extends MenuItem2 {
    public boolean isEnabled();
    public boolean isExpanded();
    public boolean isLocked();
    public boolean isVisible();
    public Object getData();
    public int getType();
    public String getValue();

}
