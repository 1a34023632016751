/*
 * Contract for a translated word entry with its source and target, an id and a time.
 */
package model;

public interface Article {
    String getTranslation();
    String getTo();
    String getWord();
    String getFrom();

    @Override
    boolean equals(Object obj);
    long getId();
    long getTime();
}
