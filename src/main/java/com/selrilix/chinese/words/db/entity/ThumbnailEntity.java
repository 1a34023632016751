package com.selrilix.chinese.words.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.selrilix.chinese.words.model.WordImage;

import java.util.Arrays;

/**
 * The index named word_asc covers the word column, which getFileName returns. It is not unique.
 */
@Entity(tableName = "thumbnail", indices = {@Index(value = {"word"}, name = "word_asc")})
public class ThumbnailEntity implements WordImage {
	@PrimaryKey(autoGenerate = true)
	public long id;

	public String word;
	// Not part of any overridden getter here; in this class only getThumbnailWord reads it.
	public String thumbnail_word;

	// Room stores each byte[] field as a BLOB column.
	public byte[] thumb1;
	public byte[] thumb2;
	public byte[] thumb3;
	public byte[] thumb4;

    @Override
    public String toString() {
        // Arrays.toString prints every byte of all four arrays, so the string grows with the image
        // sizes. Null arrays print as null.
        return "ThumbnailEntity(id=" + getId() + ", word=" + getFileName() + ", thumbnail_word=" + getThumbnailWord() + ", thumb1=" + Arrays.toString(getOriginalImage()) + ", thumb2=" + Arrays.toString(getPreviewImage()) + ", thumb3=" + Arrays.toString(getThumbnail()) + ", thumb4=" + Arrays.toString(getFullImage()) + ")";
    }

    @Override
    public String getFileName() {
        return this.word;
    }

    @Override
    public byte[] getThumbnail() {
        return this.thumb3;
	}

	@Override
	public byte[] getFullImage() {
        return this.thumb4;
	}

	// 2 -> thumb2, 3 -> thumb3, 4 -> thumb4, anything else -> thumb1
	@Override
	public byte[] getScaledImage(int imageScale) {
        // Any value other than 2, 3 or 4, such as 0, 1, -1 or 5, falls through to thumb1, so no
        // scale value causes an exception. Scale 3 returns the same array as getThumbnail, and
        // scale 4 the same as getFullImage.
        return imageScale != 2 ? imageScale != 3 ? imageScale != 4 ? this.thumb1 : this.thumb4 : this.thumb3 : this.thumb2;
	}

	@Override
	public int describeContents() {
        return 0;
    }

	@Override
	public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ThumbnailEntity)) {
            return false;
        }
        ThumbnailEntity thumbnailEntity = (ThumbnailEntity) o;
        // canEqual lets a subclass that overrides it refuse equality with a plain ThumbnailEntity,
        // which keeps equals symmetric.
        if (!thumbnailEntity.canEqual(this)) {
            return false;
        }
        if (getId() != thumbnailEntity.getId()) {
            return false;
        }
        String fileName = getFileName();
        String otherFileName = thumbnailEntity.getFileName();
        if (fileName == null ? otherFileName != null : !fileName.equals(otherFileName)) {
            return false;
        }
        String thumbnailWord = getThumbnailWord();
        String otherThumbnailWord = thumbnailEntity.getThumbnailWord();
        if (thumbnailWord == null ? otherThumbnailWord != null : !thumbnailWord.equals(otherThumbnailWord)) {
            return false;
        }
        // Arrays.equals compares length and bytes and treats two null arrays as equal, whereas
        // equals on a byte[] would compare only references.
        if (!Arrays.equals(getOriginalImage(), thumbnailEntity.getOriginalImage())) {
            return false;
        }
        if (!Arrays.equals(getPreviewImage(), thumbnailEntity.getPreviewImage())) {
            return false;
        }
        if (!Arrays.equals(getThumbnail(), thumbnailEntity.getThumbnail())) {
            return false;
        }
        if (!Arrays.equals(getFullImage(), thumbnailEntity.getFullImage())) {
            return false;
        }
        return true;
    }

	@Override
	public long getId() {
        return this.id;
	}

	@Override
	public int hashCode() {
        // The long id is folded into an int by XOR of its high and low halves. For example, id
        // 4294967297 (high 1, low 1) folds to 0, the same as id 0, so these ids collide in the
        // hash but still differ in equals.
        long id = getId();
		String fileName = getFileName();
		// Each field is added to a running total that is then multiplied by 59, and a null string
		// adds 43. With id 5 and a null word, the seed is (5 + 59) * 59 + 43 = 3819.
		int seed = ((((int) (id ^ (id >>> 32))) + 59) * 59) + (fileName == null ? 43 : fileName.hashCode());
		String thumbnailWord = getThumbnailWord();
		// Arrays.hashCode hashes the bytes, which matches the Arrays.equals checks, and returns 0
		// for a null array. Integer overflow simply wraps.
		return (((((((((seed * 59) + (thumbnailWord != null ? thumbnailWord.hashCode() : 43)) * 59) + Arrays.hashCode(getOriginalImage())) * 59) + Arrays.hashCode(getPreviewImage())) * 59) + Arrays.hashCode(getThumbnail())) * 59) + Arrays.hashCode(getFullImage());
	}

	@Override
	public byte[] getOriginalImage() {
        return this.thumb1;
	}

	public boolean canEqual(Object other) {
        return other instanceof ThumbnailEntity;
	}

	@Override
	public byte[] getPreviewImage() {
        return this.thumb2;
	}

	public String getThumbnailWord() {
        return this.thumbnail_word;
	}

	public void setId(long id) {
        this.id = id;
	}

	public void setThumb1(byte[] thumb1) {
        this.thumb1 = thumb1;
	}

	public void setThumb2(byte[] thumb2) {
        this.thumb2 = thumb2;
	}

	public void setThumb3(byte[] thumb3) {
        this.thumb3 = thumb3;
	}

	public void setThumb4(byte[] thumb4) {
        this.thumb4 = thumb4;
	}

	public void setThumbnailWord(String thumbnailWord) {
        this.thumbnail_word = thumbnailWord;
	}

	// Sets the word column, which WordImage reads back through getFileName.
	public void setWord(String word) {
        this.word = word;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
        // Parcels carry no field names, so this order of one long, two strings and four arrays
        // must match the Parcel constructor exactly.
        parcel.writeLong(this.id);
        parcel.writeString(this.word);
        parcel.writeString(this.thumbnail_word);
        parcel.writeByteArray(this.thumb1);
        parcel.writeByteArray(this.thumb2);
        parcel.writeByteArray(this.thumb3);
        parcel.writeByteArray(this.thumb4);
	}

	public ThumbnailEntity(Parcel parcel) {
        this.id = parcel.readLong();
        this.word = parcel.readString();
        this.thumbnail_word = parcel.readString();
        // createByteArray returns a new array, or null when writeByteArray was given null, so null
        // images survive the round trip.
        this.thumb1 = parcel.createByteArray();
        this.thumb2 = parcel.createByteArray();
        this.thumb3 = parcel.createByteArray();
        this.thumb4 = parcel.createByteArray();
    }

	public ThumbnailEntity() {
	}

	// Android's Parcelable contract looks up this static CREATOR field by name to rebuild
	// instances and arrays.
	public static final Parcelable.Creator<ThumbnailEntity> CREATOR = new Parcelable.Creator<ThumbnailEntity>() {
		@Override
		public ThumbnailEntity createFromParcel(Parcel source) {
			return new ThumbnailEntity(source);
		}

		@Override
		public ThumbnailEntity[] newArray(int size) {
			return new ThumbnailEntity[size];
		}
	};
}
