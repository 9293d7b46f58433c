/*
 * Groups a titled, subtitled list of HomeRoom entries with a loading flag; Lombok supplies its
 * accessors.
 */
package com.dratavan.xchat_android_core.home.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class MakeFriendsInfo implements Serializable {
    private String title;
    private String subTitle;
    private List<HomeRoom> roomList;

    private boolean vmIsLoading;
}
