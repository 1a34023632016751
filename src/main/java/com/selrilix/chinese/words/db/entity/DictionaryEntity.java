package com.selrilix.chinese.words.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import com.selrilix.chinese.words.model.Dictionary;

import java.util.List;

/**
 * Rows live in table "translate"; "phrase_index" is not unique, so one phrase may have several
 * rows.
 */
@Entity(tableName = "translate", indices = {@Index(value = {"phrase"}, name = "phrase_index")})
public class DictionaryEntity implements Dictionary {
	// With autoGenerate, Room treats an id of 0 as unset on insert and assigns a new rowid; the
	// column name is "_id", not "id".
	@PrimaryKey(autoGenerate = true)
	@ColumnInfo(name = "_id")
	public int id;
	public String language;
	public String phrase;
	@ColumnInfo(name = "translates")
	public List<String> translates;
	public String desc;

    @Override
    public String toString() {
        // Labels use the column names, but values come through the interface getters, so "phrase="
        // prints getName() and "translates=" prints getEntries().
        return "DictionaryEntity(id=" + getId() + ", language=" + getLanguage() + ", phrase=" + getName() + ", translates=" + getEntries() + ", desc=" + getDescription() + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getName() {
        return this.phrase;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DictionaryEntity)) {
            return false;
        }
        DictionaryEntity dictionaryEntity = (DictionaryEntity) o;
        // canEqual lets a subclass refuse equality, which keeps a.equals(b) and b.equals(a) in
        // agreement.
        if (!dictionaryEntity.canEqual(this)) {
            return false;
        }
        // id takes part, so an unsaved copy with id 0 never equals the same content once Room has
        // stored it under a real id.
        if (getId() != dictionaryEntity.getId()) {
            return false;
        }
        String language2 = getLanguage();
        String language3 = dictionaryEntity.getLanguage();
        if (language2 == null ? language3 != null : !language2.equals(language3)) {
            return false;
        }
        String name = getName();
        String name2 = dictionaryEntity.getName();
        if (name == null ? name2 != null : !name.equals(name2)) {
            return false;
        }
        List<String> entries = getEntries();
        List<String> entries2 = dictionaryEntity.getEntries();
        if (entries == null ? entries2 != null : !entries.equals(entries2)) {
            return false;
        }
        String description = getDescription();
        String description2 = dictionaryEntity.getDescription();
        if (description == null ? description2 != null : !description.equals(description2)) {
            return false;
        }
        return true;
    }

    @Override
    public String getDescription() {
        return this.desc;
    }

    @Override
    public int getId() {
        return this.id;
    }

    @Override
    public String getLanguage() {
        return this.language;
    }

    @Override
    public int hashCode() {
        // Each field folds in as h * 59 + fieldHash, and a null field counts as 43. With id 0 the
        // seed is 59 * 59 = 3481. The fields here must stay the same as the ones equals compares.
        int id2 = getId() + 59;
        String language2 = getLanguage();
        int i = id2 * 59;
        int i2 = 43;
        int hashCode = language2 == null ? 43 : language2.hashCode();
        String name = getName();
        int hashCode2 = (((i + hashCode) * 59) + (name == null ? 43 : name.hashCode())) * 59;
        List<String> entries = getEntries();
        int hashCode3 = entries == null ? 43 : entries.hashCode();
        String description = getDescription();
        int i3 = (hashCode2 + hashCode3) * 59;
        if (description != null) {
            i2 = description.hashCode();
        }
        return i3 + i2;
    }

    @Override
    public List<String> getEntries() {
        return this.translates;
    }

	public boolean canEqual(Object other) {
        return other instanceof DictionaryEntity;
    }

	public void setDesc(String str) {
        this.desc = str;
    }

	public void setId(int i) {
        this.id = i;
    }

	public void setLanguage(String str) {
        this.language = str;
    }

	public void setPhrase(String str) {
        this.phrase = str;
    }

	public void setTranslates(List<String> list) {
        this.translates = list;
    }

	// The write order must match the Parcel constructor's read order exactly; adding or moving a
	// field on one side shifts every later read.
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.id);
        parcel.writeString(this.language);
        parcel.writeString(this.phrase);
        parcel.writeStringList(this.translates);
        parcel.writeString(this.desc);
    }

	// Reads fields in the same order writeToParcel wrote them. createStringArrayList gives back
	// null when a null list was written.
	public DictionaryEntity(Parcel parcel) {
        this.id = parcel.readInt();
        this.language = parcel.readString();
        this.phrase = parcel.readString();
        this.translates = parcel.createStringArrayList();
        this.desc = parcel.readString();
    }

	public DictionaryEntity() {
    }

	public static final Parcelable.Creator<DictionaryEntity> CREATOR = new Parcelable.Creator<DictionaryEntity>() {
        @Override
        public DictionaryEntity createFromParcel(Parcel parcel) {
            return new DictionaryEntity(parcel);
        }

        @Override
        public DictionaryEntity[] newArray(int i) {
            return new DictionaryEntity[i];
        }
    };
}
