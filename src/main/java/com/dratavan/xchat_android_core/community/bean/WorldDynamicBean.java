/*
 * Lombok @Data post record. Because it is Serializable, every field type it holds must stay
 * serializable for Java serialization to work.
 */
package com.dratavan.xchat_android_core.community.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * A post ("dynamic"): its text and pictures, when and where it was published, and its review
 * status (0 waiting, 1 passed, any other value refused).
 */
@Data
public class WorldDynamicBean implements Serializable {
    private long dynamicId;
    private long worldId;
    private long uid;
    private String nick;
    private String content;
    private List<String> images;
    private long publishTime;
    private int status;
    private String city;
    private String area;
    /** The user's first post. */
    private boolean firstDynamic;
}
