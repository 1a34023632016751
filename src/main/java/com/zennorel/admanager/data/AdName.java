package com.zennorel.admanager.data;

/**
 * Ad networks an Ad can name; AdManager builds a third party only for MANPLUS.
 */
public enum AdName {
    ADMOB, FACEBOOK, CAULY, MANPLUS
}
