/*
 * Maps a row of search_history, holding a searched text and a time, and exposes them through
 * Timestamped as getLabel and getTime. Equality and hashing take id, time and text, so two objects
 * for the same text with different times are not equal.
 */
package app.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import model.Timestamped;

/**
 * The unique index on text keeps one row per distinct text; time is indexed as well, but not
 * uniquely.
 */
@Entity(tableName = "search_history",
        indices = {@Index(value = "text", unique = true), @Index(value = "time")})
public class SearchEntity implements Timestamped {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id") public long id;

    public String text;
    public long time;

    @Override
    public String toString() {
        return new StringBuilder("SearchEntity(id=").append(getId()).append(", text=").append(getLabel()).append(", time=")
                .append(getTime()).append(")").toString();
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getLabel() {
        return text;
    }

    @Override
    public long getTime() {
        return time;
    }

    // equals calls this on the other object, so a subclass that overrides it can refuse equality
    // with a plain SearchEntity.
    public boolean canEqual(Object other) {
        return other instanceof SearchEntity;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SearchEntity)) {
            return false;
        }
        SearchEntity other = (SearchEntity) o;
        if (!other.canEqual(this)) {
            return false;
        }
        if (getId() != other.getId()) {
            return false;
        }
        if (getTime() != other.getTime()) {
            return false;
        }
        String text = getLabel();
        String otherText = other.getLabel();
        if (text == null ? otherText != null : !text.equals(otherText)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        long id = getId();
        long time = getTime();
        String text = getLabel();
        // Example: id 0, time 0 and null text give (59*59+0)*59+43 = 205422.
        return (((int) (id ^ id >>> 32) + 59) * 59 + (int) (time ^ time >>> 32)) * 59 + (text == null ? 43 : text.hashCode());
    }
}
