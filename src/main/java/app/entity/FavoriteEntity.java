/*
 * Maps a row of the favorite table, which marks one word as a favorite by its word id. Equality
 * and hashing use both the row id and the word id.
 */
package app.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import model.Stamped;

/**
 * The unique index on word_id allows at most one favorite row per word; a second insert for the
 * same word conflicts with it.
 */
@Entity(tableName = "favorite",
        indices = {@Index("id"), @Index(value = "word_id", unique = true)})
public class FavoriteEntity implements Stamped {
    @PrimaryKey(autoGenerate = true)
    public long id;

    @ColumnInfo(name = "word_id")
    public long wordId;

    @Override
    public String toString() {
        return new StringBuilder("FavoriteEntity(id=").append(getId()).append(", wordId=").append(getWordId()).append(")")
                .toString();
    }

    // Only the word id is set; id stays 0 so Room generates it on insert.
    public FavoriteEntity(long wordId) {
        this.wordId = wordId;
    }

    // Returns the id of the favorited word
    @Override
    public long getWordId() {
        return wordId;
    }

    public boolean canEqual(Object other) {
        return other instanceof FavoriteEntity;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setWordId(long wordId) {
        this.wordId = wordId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FavoriteEntity)) {
            return false;
        }
        FavoriteEntity other = (FavoriteEntity) o;
        if (!other.canEqual(this)) {
            return false;
        }
        if (getId() != other.getId()) {
            return false;
        }
        return getWordId() == other.getWordId();
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public int hashCode() {
        long id = getId();
        long wordId = getWordId();
        // Example: id 1 and wordId 5 give (1+59)*59+5 = 3545.
        return ((int) (id ^ id >>> 32) + 59) * 59 + (int) (wordId ^ wordId >>> 32);
    }
}
