/*
 * Serializable Lombok @Data banner with an id, a name, a picture and the skipUri a tap follows.
 */
package com.dratavan.xchat_android_core.home.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * A banner: its picture and the web page a tap on it opens.
 */
@Data
public class BannerInfo implements Serializable {
    private long bannerId;
    private String bannerName;
    private String bannerPic;
    private String skipUri;
}
