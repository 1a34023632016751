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
 * The phrase_index index on phrase speeds lookups by phrase. It is not unique, so several rows may
 * share a phrase.
 */
@Entity(tableName = "translate", indices = {@Index(value = {"phrase"}, name = "phrase_index")})
public class DictionaryEntity implements Dictionary {
	// With autoGenerate, Room treats an id of 0 as unset and assigns a new key on insert, so new
	// rows should leave id at 0.
	@PrimaryKey(autoGenerate = true)
	@ColumnInfo(name = "_id")
	public int id;
	public String language;
	public String phrase;
	// Room can persist a List<String> column only through a type converter registered on the
	// database.
	@ColumnInfo(name = "translates")
	public List<String> translates;
	public String desc;

    @Override
    public String toString() {
        // Labels are column names, while the values come through the interface getters: getName
        // returns phrase, getEntries returns translates and getDescription returns desc.
        return "DictionaryEntity(id=" + getId() + ", language=" + getLanguage() + ", phrase=" + getName() + ", translates=" + getEntries() + ", desc=" + getDescription() + ")";
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel carries no file descriptors.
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
        // canEqual lets a subclass that overrides it refuse equality with a plain
        // DictionaryEntity, which keeps equals symmetric in both directions.
        if (!dictionaryEntity.canEqual(this)) {
            return false;
        }
        if (getId() != dictionaryEntity.getId()) {
            return false;
        }
        String language = getLanguage();
        String otherLanguage = dictionaryEntity.getLanguage();
        // The comparison is null-safe: two null languages count as equal, but one null and one
        // non-null do not.
        if (language == null ? otherLanguage != null : !language.equals(otherLanguage)) {
            return false;
        }
        String name = getName();
        String otherName = dictionaryEntity.getName();
        if (name == null ? otherName != null : !name.equals(otherName)) {
            return false;
        }
        List<String> entries = getEntries();
        List<String> otherEntries = dictionaryEntity.getEntries();
        // List.equals compares elements in order, so the same translations in a different order
        // make the rows unequal.
        if (entries == null ? otherEntries != null : !entries.equals(otherEntries)) {
            return false;
        }
        String description = getDescription();
        String otherDescription = dictionaryEntity.getDescription();
        if (description == null ? otherDescription != null : !description.equals(otherDescription)) {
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
        // Each field is added to a running total that is then multiplied by 59, and a null field
        // adds 43. With id 0 and every other field null, the result is 59, then 3481, then
        // 12269581, then 723907816, and finally 723907859.
        int withId = getId() + 59;
        String language = getLanguage();
        int seed = withId * 59;
        // Starts at 43, the value used for a null description, and is replaced only when desc is
        // set.
        int descriptionHash = 43;
        int languageHash = language == null ? 43 : language.hashCode();
        String name = getName();
        int withName = (((seed + languageHash) * 59) + (name == null ? 43 : name.hashCode())) * 59;
        List<String> entries = getEntries();
        int entriesHash = entries == null ? 43 : entries.hashCode();
        String description = getDescription();
        int withEntries = (withName + entriesHash) * 59;
        if (description != null) {
            descriptionHash = description.hashCode();
        }
        return withEntries + descriptionHash;
    }

    @Override
    public List<String> getEntries() {
        return this.translates;
    }

	public boolean canEqual(Object other) {
        return other instanceof DictionaryEntity;
    }

	public void setDesc(String desc) {
        this.desc = desc;
    }

	public void setId(int id) {
        this.id = id;
    }

	public void setLanguage(String language) {
        this.language = language;
    }

	public void setPhrase(String phrase) {
        this.phrase = phrase;
    }

	public void setTranslates(List<String> translates) {
        this.translates = translates;
    }

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
        // Parcels carry no field names, so this order must match the Parcel constructor exactly.
        // Swapping two writeString calls would silently swap language and phrase on the reading
        // side.
        parcel.writeInt(this.id);
        parcel.writeString(this.language);
        parcel.writeString(this.phrase);
        parcel.writeStringList(this.translates);
        parcel.writeString(this.desc);
    }

	public DictionaryEntity(Parcel parcel) {
        this.id = parcel.readInt();
        this.language = parcel.readString();
        this.phrase = parcel.readString();
        // createStringArrayList returns a new ArrayList, or null when a null list was written.
        this.translates = parcel.createStringArrayList();
        this.desc = parcel.readString();
    }

	// The no-argument constructor lets Room and callers create an empty row and fill it through
	// the public fields or setters.
	public DictionaryEntity() {
    }

	// Android's Parcelable contract looks up this static CREATOR field by name to rebuild
	// instances and arrays when unparcelling.
	public static final Parcelable.Creator<DictionaryEntity> CREATOR = new Parcelable.Creator<DictionaryEntity>() {
        @Override
        public DictionaryEntity createFromParcel(Parcel parcel) {
            return new DictionaryEntity(parcel);
        }

        @Override
        public DictionaryEntity[] newArray(int size) {
            return new DictionaryEntity[size];
        }
    };
}
