package com.zennorel.admanager.data;

/**
 * Ad size; for MANPLUS, HALF_BANNER gives a rectangle and BANNER a banner.
 */
public enum AdType {
    BANNER, HALF_BANNER
}
