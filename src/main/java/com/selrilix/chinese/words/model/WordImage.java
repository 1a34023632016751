/*
 * Parcelable image attached to a word, available as byte arrays at several sizes and as a scaled
 * copy.
 */
package com.selrilix.chinese.words.model;

import android.os.Parcelable;

public interface WordImage extends Parcelable {

    long getId();

    String getFileName();

    byte[] getOriginalImage();

    byte[] getFullImage();

    byte[] getPreviewImage();

    byte[] getThumbnail();

    byte[] getScaledImage(int maxLength);
}
