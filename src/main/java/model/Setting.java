/*
 * Contract for a settings row: its text, icon, category, click callback and an optional checked
 * state.
 */
package model;

public interface Setting {
    String getDescription();
    int getIcon();
    String getTitle();
    SettingItem.ClickListener getListener();
    String getCategory();
    boolean isCheckable();
    boolean isChecked();
}
