package com.selrilix.chinese.words.model;

import android.os.Parcelable;

/**
 * Parcelable vocabulary entry with its pinyin, keyword, chinese characters and toned pinyin.
 */
public interface Word extends Parcelable {

    long getId();

    long getBookId();

    String getPinyin();

    String getKeyword();

    String getPronounce();

    String getChinese();

    boolean equals(Object obj);

    String toString();
}
