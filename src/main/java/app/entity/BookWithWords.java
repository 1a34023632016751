/*
 * Room result holder pairing a book's columns with the list of words whose book_id equals that
 * book's _id, exposed through WordList.
 */
package app.entity;

import androidx.room.Embedded;
import androidx.room.Relation;

import com.selrilix.chinese.words.db.entity.WordEntity;

import java.util.List;

import model.WordList;

public class BookWithWords implements WordList {
    @Embedded
    public BookEntity book;

    @Relation(entity = WordEntity.class, parentColumn = "_id", entityColumn = "book_id")
    public List<WordEntity> words;

    @Override
    public List<WordEntity> getWords() {
        return words;
    }

    @Override
    public BookEntity getItem() {
        return book;
    }

}
