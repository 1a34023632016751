/*
 * Contract for a named, categorized entry that has an id and can be enabled or disabled.
 */
package model;

public interface Item {
    @Override
    boolean equals(Object obj);
    String getCategory();
    long getId();
    String getName();
    boolean isEnabled();
}
