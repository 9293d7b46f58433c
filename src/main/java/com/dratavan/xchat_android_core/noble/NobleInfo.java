/*
 * A serializable noble rank: a level, whether entries are hidden, and a headwear picture.
 */
package com.dratavan.xchat_android_core.noble;

import java.io.Serializable;

import lombok.Data;

/**
 * A user's noble rank.
 */
@Data
public class NobleInfo implements Serializable {
    private int level;
    /** The noble enters rooms and stands on the rankings unseen. */
    private boolean nobleEnterHide;
    /** The noble's headwear picture, worn on a mic seat. */
    private String headWear;
}
