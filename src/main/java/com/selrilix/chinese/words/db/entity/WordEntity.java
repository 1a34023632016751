package com.selrilix.chinese.words.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.selrilix.chinese.words.model.Word;

/**
 * Rows live in table "words", with separate non-unique indexes on _id, book_id and word.
 */
@Entity(tableName = "words", indices = {@Index("_id"), @Index("book_id"), @Index("word")})
public class WordEntity implements Word {
	@PrimaryKey(autoGenerate = true)
	@ColumnInfo(name = "_id")
	public long id;

	// Stored in column "book_id"; the Word interface exposes this value through getCreatedAt().
	@ColumnInfo(name = "book_id")
	public long bookId;
	public String word;
	public String chinese;
	public String pronounce;
	public String keyword;

    @Override
    public String toString() {
        // Labels are column names, and values come through the interface getters: getCreatedAt is
        // bookId, getPinyin is word, getExample is chinese, getMeaning is pronounce.
        return "WordEntity(id=" + getId() + ", bookId=" + getCreatedAt() + ", word=" + getPinyin() + ", chinese=" + getExample() + ", pronounce=" + getMeaning() + ", keyword=" + getKeyword() + ")";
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
        if (!wordRow.canEqual(this)) {
            return false;
        }
        if (getId() != wordRow.getId()) {
            return false;
        }
        // Rows that share an id but differ in book_id are unequal.
        if (getCreatedAt() != wordRow.getCreatedAt()) {
            return false;
        }
        String pinyin = getPinyin();
        String pinyin2 = wordRow.getPinyin();
        if (pinyin == null ? pinyin2 != null : !pinyin.equals(pinyin2)) {
            return false;
        }
        String example = getExample();
        String example2 = wordRow.getExample();
        if (example == null ? example2 != null : !example.equals(example2)) {
            return false;
        }
        String meaning = getMeaning();
        String meaning2 = wordRow.getMeaning();
        if (meaning == null ? meaning2 != null : !meaning.equals(meaning2)) {
            return false;
        }
        String keyword2 = getKeyword();
        String keyword3 = wordRow.getKeyword();
        if (keyword2 == null ? keyword3 != null : !keyword2.equals(keyword3)) {
            return false;
        }
        return true;
    }

    @Override
    public long getCreatedAt() {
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
    public String getMeaning() {
        return this.pronounce;
    }

    @Override
    public int hashCode() {
        long id2 = getId();
        long createdAt = getCreatedAt();
        // Both longs fold as (int) (x ^ (x >>> 32)). For example, id 1 and bookId 2 give (1 + 59)
        // * 59 + 2 = 3542 before the strings are mixed in.
        int i = ((((int) (id2 ^ (id2 >>> 32))) + 59) * 59) + ((int) (createdAt ^ (createdAt >>> 32)));
		int i2 = i * 59;
		// 43 stands for a null keyword, matching how the other null strings are hashed.
		int i3 = 43;
		String pinyin = getPinyin();
		int hashCode = i2 + (pinyin == null ? 43 : pinyin.hashCode());
		String example = getExample();
		int hashCode2 = (hashCode * 59) + (example == null ? 43 : example.hashCode());
		String meaning = getMeaning();
		int hashCode3 = (hashCode2 * 59) + (meaning == null ? 43 : meaning.hashCode());
		String keyword2 = getKeyword();
		int i4 = (hashCode3 * 59);
		if (keyword2 != null) {
			i3 = keyword2.hashCode();
		}
		return i4 + i3;
	}

	public boolean canEqual(Object other) {
        return other instanceof WordEntity;
	}

	@Override
	public String getExample() {
        return this.chinese;
	}

	public void setBookId(long j) {
        this.bookId = j;
	}

	public void setChinese(String str) {
        this.chinese = str;
	}

	public void setId(long j) {
        this.id = j;
	}

	public void setKeyword(String str) {
        this.keyword = str;
	}

	public void setPronounce(String str) {
        this.pronounce = str;
	}

	public void setWord(String str) {
        this.word = str;
	}

	// Two longs, then four strings; the Parcel constructor must read them in exactly this order
	// and with the same types.
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(this.id);
        parcel.writeLong(this.bookId);
        parcel.writeString(this.word);
        parcel.writeString(this.chinese);
        parcel.writeString(this.pronounce);
        parcel.writeString(this.keyword);
    }

	public WordEntity(Parcel parcel) {
        this.id = parcel.readLong();
        this.bookId = parcel.readLong();
        this.word = parcel.readString();
        this.chinese = parcel.readString();
        this.pronounce = parcel.readString();
        this.keyword = parcel.readString();
    }

	public WordEntity() {
	}

	public static final Parcelable.Creator<WordEntity> CREATOR = new Parcelable.Creator<WordEntity>() {
        @Override
        public WordEntity createFromParcel(Parcel parcel) {
            return new WordEntity(parcel);
        }

        @Override
        public WordEntity[] newArray(int i) {
            return new WordEntity[i];
        }
    };
}
