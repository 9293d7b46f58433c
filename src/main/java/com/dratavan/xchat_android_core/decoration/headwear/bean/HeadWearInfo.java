/*
 * Serializable Lombok @Data holder with a single pic field.
 */
package com.dratavan.xchat_android_core.decoration.headwear.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * The headwear a user wears: its picture's address.
 */
@Data
public class HeadWearInfo implements Serializable {
    private String pic;
}
