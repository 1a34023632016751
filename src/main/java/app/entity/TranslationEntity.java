/*
 * Maps a row of translation_history, a word with its translation between a from and a to value and
 * the time it was stored, and exposes these through Article. Equality compares only word,
 * translation, from and to, so the same translation saved twice compares equal, and hashCode uses
 * those same four fields to stay consistent with equals.
 */
package app.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import model.Article;

/**
 * The time index matches the time-ordered and time-cutoff queries in the history DAO, and the word
 * index matches lookup by word; neither is unique, so the same word may appear in many rows.
 */
@Entity(tableName = "translation_history",
        indices = {@Index(value = "time"), @Index(value = "word")})
public class TranslationEntity implements Article {
    // Left at 0 for a new row: the DAO insert binds it through nullif, so SQLite assigns the next
    // rowid.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id") public long id;
    public String word;
    @ColumnInfo(name = "Translation") public String translation; // keep the same column name with DB
    public String from;
    public String to;
    // Compared against a cutoff when old history is deleted, and used to pick the newest rows.
    public long time;

    // Each Article getter returns the field of the same name.
    @Override
    public String toString() {
        return new StringBuilder("TranslationEntity(id=").append(getId()).append(", word=").append(getWord())
                .append(", Translation=").append(getTranslation()).append(", from=").append(getFrom()).append(", to=").append(getTo())
                .append(", time=").append(getTime()).append(")").toString();
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getWord() {
        return word;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public String getFrom() {
        return from;
    }

    @Override
    public String getTranslation() {
        return translation;
    }

    @Override
    public String getTo() {
        return to;
    }

    public boolean canEqual(Object other) {
        return other instanceof TranslationEntity;
    }

    // Id and time are not part of equality
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TranslationEntity)) {
            return false;
        }
        TranslationEntity other = (TranslationEntity) o;
        if (!other.canEqual(this)) {
            return false;
        }
        String word = getWord();
        String otherWord = other.getWord();
        if (word == null ? otherWord != null : !word.equals(otherWord)) {
            return false;
        }
        String translation = getTranslation();
        String otherTranslation = other.getTranslation();
        if (translation == null ? otherTranslation != null : !translation.equals(otherTranslation)) {
            return false;
        }
        String from = getFrom();
        String otherFrom = other.getFrom();
        if (from == null ? otherFrom != null : !from.equals(otherFrom)) {
            return false;
        }
        String to = getTo();
        String otherTo = other.getTo();
        if (to == null ? otherTo != null : !to.equals(otherTo)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String word = getWord();
        // Example: all four fields null gives 43+59 = 102, then 102*59+43 = 6061, 6061*59+43 =
        // 357642 and 357642*59+43 = 21100921.
        int result = (word == null ? 43 : word.hashCode()) + 59;
        String translation = getTranslation();
        result = result * 59 + (translation == null ? 43 : translation.hashCode());
        String from = getFrom();
        result = result * 59 + (from == null ? 43 : from.hashCode());
        String to = getTo();
        return result * 59 + (to != null ? to.hashCode() : 43);
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
