/*
 * Read-only description of a word list that can be passed as a Parcelable, including its entries
 * and language.
 */
package com.selrilix.chinese.words.model;

import android.os.Parcelable;

import java.util.List;

public interface Dictionary extends Parcelable {

    String getName();

    String getDescription();

    int getId();

    String getLanguage();

    List<String> getEntries();
}
