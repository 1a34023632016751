/*
 * Contract for a record tied to a word through its word id, with an id of its own.
 */
package model;

public interface Stamped {
    long getId();
    long getWordId();
}
