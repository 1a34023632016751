package com.selrilix.chinese.words.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.selrilix.chinese.words.model.Word;

/**
 * Indices cover the _id, book_id and word columns by column name. None is unique, so several rows
 * may share a book or a word.
 */
@Entity(tableName = "words", indices = {@Index("_id"), @Index("book_id"), @Index("word")})
public class WordEntity implements Word {
	// With autoGenerate, Room treats an id of 0 as unset and assigns a new key on insert, so new
	// rows should leave id at 0.
	@PrimaryKey(autoGenerate = true)
	@ColumnInfo(name = "_id")
	public long id;

	// Stored in column "book_id"; the Word interface exposes this value through getBookId().
	@ColumnInfo(name = "book_id")
	public long bookId;
	// Read through getPinyin rather than through a getter named after the column.
	public String word;
	public String chinese;
	public String pronounce;
	public String keyword;

    @Override
    public String toString() {
        // Labels are column names, and values come through the interface getters: getPinyin is
        // word, getChinese is chinese, getPronounce is pronounce.
        return "WordEntity(id=" + getId() + ", bookId=" + getBookId() + ", word=" + getPinyin() + ", chinese=" + getChinese() + ", pronounce=" + getPronounce() + ", keyword=" + getKeyword() + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getPinyin() {
        return this.word;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof WordEntity)) {
            return false;
        }
        WordEntity wordRow = (WordEntity) o;
        // canEqual lets a subclass that overrides it refuse equality with a plain WordEntity,
        // which keeps equals symmetric.
        if (!wordRow.canEqual(this)) {
            return false;
        }
        // The two long keys are compared first as plain primitive checks, before the four
        // null-safe string comparisons.
        if (getId() != wordRow.getId()) {
            return false;
        }
        if (getBookId() != wordRow.getBookId()) {
            return false;
        }
        String pinyin = getPinyin();
        String otherPinyin = wordRow.getPinyin();
        // Two null values count as equal, while one null and one non-null do not. The same rule
        // applies to the three string checks below.
        if (pinyin == null ? otherPinyin != null : !pinyin.equals(otherPinyin)) {
            return false;
        }
        String chinese = getChinese();
        String otherChinese = wordRow.getChinese();
        if (chinese == null ? otherChinese != null : !chinese.equals(otherChinese)) {
            return false;
        }
        String pronounce = getPronounce();
        String otherPronounce = wordRow.getPronounce();
        if (pronounce == null ? otherPronounce != null : !pronounce.equals(otherPronounce)) {
            return false;
        }
        String keyword = getKeyword();
        String otherKeyword = wordRow.getKeyword();
        if (keyword == null ? otherKeyword != null : !keyword.equals(otherKeyword)) {
            return false;
        }
        return true;
    }

    @Override
    public long getBookId() {
        return this.bookId;
    }

    @Override
    public long getId() {
        return this.id;
    }

    @Override
    public String getKeyword() {
        return this.keyword;
    }

    @Override
    public String getPronounce() {
        return this.pronounce;
    }

    @Override
    public int hashCode() {
        long id = getId();
        long bookId = getBookId();
        // Both longs are folded to an int by XOR of their halves. bookId gets no 43 default
        // because a primitive cannot be null. With id 1 and bookId 2, the seed is (1 + 59) * 59 +
        // 2 = 3542.
        int seed = ((((int) (id ^ (id >>> 32))) + 59) * 59) + ((int) (bookId ^ (bookId >>> 32)));
		// Starts at 43, the value used for a null keyword, and is replaced only when keyword is
		// set.
		int keywordHash = 43;
		String pinyin = getPinyin();
		// Each step multiplies by 59 and adds one field hash, and integer overflow simply wraps.
		// With seed 3542 and a null word, this gives 3542 * 59 + 43 = 209021.
		int withPinyin = (seed * 59) + (pinyin == null ? 43 : pinyin.hashCode());
		String chinese = getChinese();
		int withChinese = (withPinyin * 59) + (chinese == null ? 43 : chinese.hashCode());
		String pronounce = getPronounce();
		int withPronounce = (withChinese * 59) + (pronounce == null ? 43 : pronounce.hashCode());
		String keyword = getKeyword();
		if (keyword != null) {
			keywordHash = keyword.hashCode();
		}
		return (withPronounce * 59) + keywordHash;
	}

	// Subclasses can override canEqual to refuse equality with a plain WordEntity.
	public boolean canEqual(Object other) {
        return other instanceof WordEntity;
	}

	@Override
	public String getChinese() {
        return this.chinese;
	}

	public void setBookId(long bookId) {
        this.bookId = bookId;
	}

	public void setChinese(String chinese) {
        this.chinese = chinese;
	}

	public void setId(long id) {
        this.id = id;
	}

	public void setKeyword(String keyword) {
        this.keyword = keyword;
	}

	public void setPronounce(String pronounce) {
        this.pronounce = pronounce;
	}

	// Sets the word column, which getPinyin returns.
	public void setWord(String word) {
        this.word = word;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
        // Parcels carry no field names, so this order of two longs followed by four strings must
        // match the Parcel constructor exactly.
        parcel.writeLong(this.id);
        parcel.writeLong(this.bookId);
        parcel.writeString(this.word);
        parcel.writeString(this.chinese);
        parcel.writeString(this.pronounce);
        parcel.writeString(this.keyword);
    }

	// Reads in the order writeToParcel wrote. A mismatch would load bookId as id or shift every
	// string by one position.
	public WordEntity(Parcel parcel) {
        this.id = parcel.readLong();
        this.bookId = parcel.readLong();
        this.word = parcel.readString();
        this.chinese = parcel.readString();
        this.pronounce = parcel.readString();
        this.keyword = parcel.readString();
    }

	// The no-argument constructor lets Room and callers create an empty row and fill it through
	// the public fields or setters.
	public WordEntity() {
	}

	// Android's Parcelable contract looks up this static CREATOR field by name to rebuild
	// instances and arrays.
	public static final Parcelable.Creator<WordEntity> CREATOR = new Parcelable.Creator<WordEntity>() {
        @Override
        public WordEntity createFromParcel(Parcel parcel) {
            return new WordEntity(parcel);
        }

        @Override
        public WordEntity[] newArray(int size) {
            return new WordEntity[size];
        }
    };
}
