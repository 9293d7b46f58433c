/*
 * Holds the integer ids that data binding uses to name bindable variables and properties. A
 * generated binding sets or refreshes a variable by passing one of these ids.
 */
package com.dratavan.erban;

public class BR {
  /**
   * Zero stands for every property at once. A change notice sent with it refreshes all of an
   * object's bindings.
   */
  public static final int _all = 0;

  public static final int attentionInfo = 1;

  public static final int bannerInfo = 2;

  public static final int carInfo = 3;

  public static final int click = 4;

  public static final int gameInfo = 5;

  public static final int giftBean = 6;

  public static final int hasAnimationEffect = 7;

  public static final int hasLockRoom = 8;

  public static final int headWearInfo = 9;

  public static final int homeInfo = 10;

  public static final int isExper = 11;

  public static final int isMedalSequenceChange = 12;

  public static final int isMyself = 13;

  public static final int isSelf = 14;

  public static final int item = 15;

  public static final int memberInfo = 16;

  public static final int monsterInfo = 17;

  public static final int position = 18;

  public static final int prizeRecord = 19;

  public static final int roomInfo = 20;

  public static final int select_position = 21;

  public static final int silverInfo = 22;

  public static final int tagInfo = 23;

  public static final int teamInfo = 24;

  public static final int topinfo = 25;

  public static final int transactionRecordInfo = 26;

  public static final int userAvatar = 27;

  /**
   * viewModel and viewmodel differ only in case, so layouts that spell the variable each way get
   * separate ids.
   */
  public static final int viewModel = 28;

  public static final int viewmodel = 29;

  public static final int walletInfo = 30;
}
