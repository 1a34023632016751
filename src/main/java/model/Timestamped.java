/*
 * Contract for a labeled record that carries an id and a time value.
 */
package model;

public interface Timestamped {
    long getId();
    String getLabel();
    long getTime();
}
