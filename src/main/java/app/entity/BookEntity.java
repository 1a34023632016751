/*
 * Maps a row of the books table and exposes it through Item, where isEnabled reports the
 * subscription flag. Equality and hashing cover id, subscription, category and name, so two
 * objects for the same row stop being equal once any of these differs.
 */
package app.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import model.Item;

@Entity(tableName = "books")
public class BookEntity implements Item {
    /**
     * An id of 0 is treated by Room as unset, and a new one is generated on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id") public long id;

    public String category;
    public String name;
    public boolean subscription;

    @Override
    public String toString() {
        return new StringBuilder("BookEntity(id=").append(getId()).append(", category=").append(getCategory())
                .append(", name=").append(getName()).append(", subscription=").append(isEnabled()).append(")").toString();
    }

    @Override
    public String getCategory() {
        return category;
    }

    @Override
    public boolean isEnabled() {
        return subscription;
    }

    /**
     * equals calls this on the other object, so a subclass that overrides it can refuse equality
     * with a plain BookEntity and both directions agree.
     */
    public boolean canEqual(Object other) {
        return other instanceof BookEntity;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BookEntity)) {
            return false;
        }
        BookEntity other = (BookEntity) o;
        if (!other.canEqual(this)) {
            return false;
        }
        if (getId() != other.getId()) {
            return false;
        }
        if (isEnabled() != other.isEnabled()) {
            return false;
        }
        String category = getCategory();
        String otherCategory = other.getCategory();
        if (category == null ? otherCategory != null : !category.equals(otherCategory)) {
            return false;
        }
        String name = getName();
        String otherName = other.getName();
        if (name == null ? otherName != null : !name.equals(otherName)) {
            return false;
        }
        return true;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubscription(boolean subscription) {
        this.subscription = subscription;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int hashCode() {
        long id = getId();
        // The id is folded to int by xoring its high and low halves. Example: id 0, no
        // subscription, null category and name gives (0+59)*59+97 = 3578, then 3578*59+43 =
        // 211145, then 211145*59+43 = 12457598.
        int result = ((int) (id ^ id >>> 32) + 59) * 59 + (isEnabled() ? 79 : 97);
        String category = getCategory();
        result = result * 59 + (category == null ? 43 : category.hashCode());
        String name = getName();
        return result * 59 + (name != null ? name.hashCode() : 43);
    }
}
