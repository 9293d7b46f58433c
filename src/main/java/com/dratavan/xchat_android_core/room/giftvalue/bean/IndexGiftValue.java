/*
 * A Serializable type with no fields or methods.
 */
package com.dratavan.xchat_android_core.room.giftvalue.bean;

import java.io.Serializable;

public class IndexGiftValue implements Serializable {
}
