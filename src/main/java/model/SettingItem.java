/*
 * Plain Setting implementation. Lombok @Data generates the getters Setting expects, including
 * isCheckable and isChecked for the boolean fields.
 */
package model;

import lombok.Data;

@Data
public class SettingItem implements Setting {
    public interface ClickListener { void onClick(); }
    public String title;
    public String description;
    public String category;
    public int icon;
    public boolean checkable;
    public boolean checked;
    public ClickListener listener;
}
