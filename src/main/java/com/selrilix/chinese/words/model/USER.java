/*
 * Three user tiers that other code can branch on.
 */
package com.selrilix.chinese.words.model;

public enum  USER {
    PREMIUM, BEGINNER, NORMAL
}
