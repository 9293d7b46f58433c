package com.dratavan.xchat_android_core.gift.bean;

import java.io.Serializable;

public class GiftInfo implements Serializable {
}
