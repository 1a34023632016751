/*
 * Pairs an Item with its words, and the wildcard lets implementations return a list of any Word
 * subtype.
 */
package model;

import com.selrilix.chinese.words.model.Word;

import java.util.List;

public interface WordList {
    Item getItem();
    List<? extends Word> getWords();
}
