package com.selrilix.chinese.words.model;

import android.os.Parcelable;

/**
 * Parcelable vocabulary entry with its pinyin, keyword, meaning and example text.
 */
public interface Word extends Parcelable {

    long getId();

    long getBookId();

    String getPinyin();

    String getKeyword();

    String getMeaning();

    String getExample();

    boolean equals(Object obj);

    String toString();
}
