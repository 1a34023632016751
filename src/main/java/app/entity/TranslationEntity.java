package app.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import model.Article;

/**
 * Room entity for translation_history. The time index serves the newest-first read and the cutoff
 * delete. The word index serves lookups by word.
 */
@Entity(tableName = "translation_history",
        indices = {@Index(value = "time"), @Index(value = "word")})
public class TranslationEntity implements Article {
    // An id of 0 means unsaved. The insert adapter binds it through nullif, so a new key is
    // assigned.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id") public long id;
    public String word;
    @ColumnInfo(name = "Translation") public String translation; // keep the same column name with DB
    public String from;
    public String to;
    public long time;

    // The Article getters map onto the fields: headline is word, body is Translation, summary is
    // from, footer is to.
    @Override
    public String toString() {
        return new StringBuilder("TranslationEntity(id=").append(getId()).append(", word=").append(getHeadline())
                .append(", Translation=").append(getBody()).append(", from=").append(getSummary()).append(", to=").append(getFooter())
                .append(", time=").append(getTime()).append(")").toString();
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getHeadline() {
        return word;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public String getSummary() {
        return from;
    }

    @Override
    public String getBody() {
        return translation;
    }

    @Override
    public String getFooter() {
        return to;
    }

    public boolean canEqual(Object other) {
        return other instanceof TranslationEntity;
    }

    // Id and time are not part of equality
    @Override
    public boolean equals(Object o) {
        // Two rows with the same text and language fields compare equal even when they were saved
        // at different times.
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
        String word = getHeadline();
        String otherWord = other.getHeadline();
        if (word == null ? otherWord != null : !word.equals(otherWord)) {
            return false;
        }
        String translation = getBody();
        String otherTranslation = other.getBody();
        if (translation == null ? otherTranslation != null : !translation.equals(otherTranslation)) {
            return false;
        }
        String from = getSummary();
        String otherFrom = other.getSummary();
        if (from == null ? otherFrom != null : !from.equals(otherFrom)) {
            return false;
        }
        String to = getFooter();
        String otherTo = other.getFooter();
        if (to == null ? otherTo != null : !to.equals(otherTo)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String word = getHeadline();
        // Uses the same four fields as equals. With all four null: 102, then 6061, then 357642,
        // then 21100921.
        int result = (word == null ? 43 : word.hashCode()) + 59;
        String translation = getBody();
        result = result * 59 + (translation == null ? 43 : translation.hashCode());
        String from = getSummary();
        result = result * 59 + (from == null ? 43 : from.hashCode());
        String to = getFooter();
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
