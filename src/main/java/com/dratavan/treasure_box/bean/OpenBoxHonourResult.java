package com.dratavan.treasure_box.bean;

/** The prizes of one opening of the honour box and the honour keys left. */
public class OpenBoxHonourResult extends OpenBoxResult {
}
