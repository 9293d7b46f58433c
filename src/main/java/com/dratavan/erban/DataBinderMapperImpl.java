/*
 * Maps Android layout resource ids and root-view tags to the data binding class that wraps each
 * inflated layout. A static SparseIntArray turns a layout id into a dense internal id from 1 to
 * 176. getDataBinder uses that id to pick one of four group methods of up to 50 cases each, and
 * the chosen case checks the root view's tag string before it constructs the binding. getLayoutId
 * works the other way, from a tag string back to a layout id. convertBrIdToString turns a numeric
 * binding-variable id into its name; both of these read tables kept in nested holder classes.
 * collectDependencies lists two further mappers, whose layouts do not appear in this class's
 * tables.
 */
package com.dratavan.erban;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.dratavan.erban.binding.ActivityCreateTeamMessageBinding;
import com.dratavan.erban.binding.ActivityDecorationSendBinding;
import com.dratavan.erban.binding.ActivityDecorationStoreBinding;
import com.dratavan.erban.binding.ActivityErbanQqBindLoginBinding;
import com.dratavan.erban.binding.ActivityGoldDialogBinding;
import com.dratavan.erban.binding.ActivityGoldHuaBinding;
import com.dratavan.erban.binding.ActivityGoldNewBinding;
import com.dratavan.erban.binding.ActivityGoldPackageCreationBinding;
import com.dratavan.erban.binding.ActivityHonourBoxHelpBinding;
import com.dratavan.erban.binding.ActivityHonourBoxPrizeBinding;
import com.dratavan.erban.binding.ActivityHonourBoxPrizeRecordBinding;
import com.dratavan.erban.binding.ActivityJiaohuaDialogBinding;
import com.dratavan.erban.binding.ActivityLocalMusicListBinding;
import com.dratavan.erban.binding.ActivityLuckyMoneyCreationBinding;
import com.dratavan.erban.binding.ActivityLuckyMoneyDetailBinding;
import com.dratavan.erban.binding.ActivityMainBinding;
import com.dratavan.erban.binding.ActivityMatchBinding;
import com.dratavan.erban.binding.ActivityModifyPwdBinding;
import com.dratavan.erban.binding.ActivityMonsterHuntingBinding;
import com.dratavan.erban.binding.ActivityMyDecorationBinding;
import com.dratavan.erban.binding.ActivityPairingLikeDataBinding;
import com.dratavan.erban.binding.ActivityPatriarchModeBinding;
import com.dratavan.erban.binding.ActivityPatriarchPwdBinding;
import com.dratavan.erban.binding.ActivityPlayGameBinding;
import com.dratavan.erban.binding.ActivityPublicChatHallAitFriendsBinding;
import com.dratavan.erban.binding.ActivityPublicChatHallBinding;
import com.dratavan.erban.binding.ActivityPublicChatHallRelatedToMeBinding;
import com.dratavan.erban.binding.ActivityPublicChatHallSearchFriendsBinding;
import com.dratavan.erban.binding.ActivityQqLoginSelectMemberTypeBinding;
import com.dratavan.erban.binding.ActivityRecyclerviewBindBinding;
import com.dratavan.erban.binding.ActivityRoomAssistantSettingBinding;
import com.dratavan.erban.binding.ActivityRoomCreateBinding;
import com.dratavan.erban.binding.ActivityRoomOnlineUserBinding;
import com.dratavan.erban.binding.ActivityRoomRankListBinding;
import com.dratavan.erban.binding.ActivityRoomScreenBanBinding;
import com.dratavan.erban.binding.ActivityRoomSettingBinding;
import com.dratavan.erban.binding.EditTitleDescBinding;
import com.dratavan.erban.binding.TitleIndicatorPagerBinding;
import com.dratavan.erban.binding.AccountSettingBinding;
import com.dratavan.erban.binding.ActivityAboutBinding;
import com.dratavan.erban.binding.ActivityAddMusicListBinding;
import com.dratavan.erban.binding.SplashAdBinding;
import com.dratavan.erban.binding.ActivityTeamManagementBinding;
import com.dratavan.erban.binding.ActivityTeamMemberListBinding;
import com.dratavan.erban.binding.ActivityTeamMemberSearchListBinding;
import com.dratavan.erban.binding.ActivityTeamWeeklyBillBinding;
import com.dratavan.erban.binding.ActivityTeamWeeklyBillSearchBinding;
import com.dratavan.erban.binding.ActivityTreasureBoxBinding;
import com.dratavan.erban.binding.ActivityTreasureBoxHonourBinding;
import com.dratavan.erban.binding.ActivityUpdateTeamNameBinding;
import com.dratavan.erban.binding.ActivityUserInfoBinding;
import com.dratavan.erban.binding.ActivityUserMatchBinding;
import com.dratavan.erban.binding.ActivityVerifyPhoneBinding;
import com.dratavan.erban.binding.ActivityWalletBinding;
import com.dratavan.erban.binding.ActivityWalletGoldBinding;
import com.dratavan.erban.binding.ActivityWithdrawBillsBinding;
import com.dratavan.erban.binding.DialogBottomGiftBinding;
import com.dratavan.erban.binding.DialogBuyKeyBinding;
import com.dratavan.erban.binding.DialogBuyKeyHonourBinding;
import com.dratavan.erban.binding.DialogCreateActionBinding;
import com.dratavan.erban.binding.DialogCreateRoomBinding;
import com.dratavan.erban.binding.DialogEditTextBinding;
import com.dratavan.erban.binding.DialogFiltrateBinding;
import com.dratavan.erban.binding.DialogGameExitBinding;
import com.dratavan.erban.binding.DialogGameResultBinding;
import com.dratavan.erban.binding.DialogGameSelectBinding;
import com.dratavan.erban.binding.DialogGiftAllServiceBinding;
import com.dratavan.erban.binding.ActivityAddTeamMemberBinding;
import com.dratavan.erban.binding.DialogGiftAllServiceLevelOneBinding;
import com.dratavan.erban.binding.DialogGiftAllServiceLevelThreeBinding;
import com.dratavan.erban.binding.DialogGiftAllServiceLevelTwoBinding;
import com.dratavan.erban.binding.DialogGoldMoreBinding;
import com.dratavan.erban.binding.DialogKeyDeficiencyBinding;
import com.dratavan.erban.binding.DialogLevelUpBinding;
import com.dratavan.erban.binding.DialogLiveTagBinding;
import com.dratavan.erban.binding.DialogMedalDetailBinding;
import com.dratavan.erban.binding.DialogMonsterBinding;
import com.dratavan.erban.binding.DialogPubRoomShutupBinding;
import com.dratavan.erban.binding.DialogPushToHomeBinding;
import com.dratavan.erban.binding.DialogRoomImposeBinding;
import com.dratavan.erban.binding.DialogRoomShowsBinding;
import com.dratavan.erban.binding.DialogRuleBinding;
import com.dratavan.erban.binding.DialogSexMatchBinding;
import com.dratavan.erban.binding.FragmentAvRoomGameBinding;
import com.dratavan.erban.binding.FragmentBindDateRoomBinding;
import com.dratavan.erban.binding.FragmentBoxPrizeBinding;
import com.dratavan.erban.binding.FragmentBoxPrizeHelpBinding;
import com.dratavan.erban.binding.FragmentBoxPrizeRecordBinding;
import com.dratavan.erban.binding.FragmentChatroomGameMainBinding;
import com.dratavan.erban.binding.FragmentCommonWebViewBinding;
import com.dratavan.erban.binding.FragmentDynaimcSquareHomeBinding;
import com.dratavan.erban.binding.FragmentGameHomeBinding;
import com.dratavan.erban.binding.TabContentBindingImpl;
import com.dratavan.erban.binding.RadioTabBindingImpl;
import com.dratavan.erban.binding.ActivityAddTeamMemberSearchListBinding;
import com.dratavan.erban.binding.HomeRoomBindingImpl;
import com.dratavan.erban.binding.WeekStarBindingImpl;
import com.dratavan.erban.binding.ProfileBindingImpl;
import com.dratavan.erban.binding.IndicatorBindingImpl;
import com.dratavan.erban.binding.FragmentMyCarBinding;
import com.dratavan.erban.binding.FragmentPkPersonBindingImpl;
import com.dratavan.erban.binding.FragmentPkTeamBindingImpl;
import com.dratavan.erban.binding.FragmentPkTeamMicBindingImpl;
import com.dratavan.erban.binding.FragmentPublicChatHallMyMesageBinding;
import com.dratavan.erban.binding.FragmentRadishRecordBinding;
import com.dratavan.erban.binding.FragmentRecyclerViewBindNoBgBinding;
import com.dratavan.erban.binding.FragmentRexylerviewBindBinding;
import com.dratavan.erban.binding.FragmentRoomCharmListBinding;
import com.dratavan.erban.binding.FragmentRoomCharmRankingListBinding;
import com.dratavan.erban.binding.FragmentRoomRankListBinding;
import com.dratavan.erban.binding.FragmentTeamListBinding;
import com.dratavan.erban.binding.VoiceBarBinding;
import com.dratavan.erban.binding.RecyclerBinding;
import com.dratavan.erban.binding.UserInfoBinding;
import com.dratavan.erban.binding.WalletGoldBinding;
import com.dratavan.erban.binding.SwipeListBinding;
import com.dratavan.erban.binding.FrgMyDecorationCommonBinding;
import com.dratavan.erban.binding.HeaderTeamCurrencyBillBinding;
import com.dratavan.erban.binding.ItemAddTeamMemberBinding;
import com.dratavan.erban.binding.ItemCarGarageNormalBinding;
import com.dratavan.erban.binding.ItemCarShopBinding;
import com.dratavan.erban.binding.ActivityAudiorecordBinding;
import com.dratavan.erban.binding.ItemHeadWearBinding;
import com.dratavan.erban.binding.ItemHomeAttentionBinding;
import com.dratavan.erban.binding.ItemHomeGameBinding;
import com.dratavan.erban.binding.ItemHomeTwoNBinding;
import com.dratavan.erban.binding.ItemImGameBinding;
import com.dratavan.erban.binding.ItemImGameSelectBinding;
import com.dratavan.erban.binding.ItemImTipsBinding;
import com.dratavan.erban.binding.ItemImUserLikeGameBinding;
import com.dratavan.erban.binding.ItemLiveTagBinding;
import com.dratavan.erban.binding.ItemLiveTagDialogBinding;
import com.dratavan.erban.binding.ItemLuckyMoneyMemberListBinding;
import com.dratavan.erban.binding.ItemMyHeadWearBinding;
import com.dratavan.erban.binding.ItemRoomGameBinding;
import com.dratavan.erban.binding.ItemTeamListBinding;
import com.dratavan.erban.binding.ItemTeamMemberListBinding;
import com.dratavan.erban.binding.ItemTeamWeeklyBillTranscationRecordBinding;
import com.dratavan.erban.binding.ItemUserGameBinding;
import com.dratavan.erban.binding.ItemVoiceWealBinding;
import com.dratavan.erban.binding.LayoutBgMusicEmptyBinding;
import com.dratavan.erban.binding.LayoutFlickerAvatarBinding;
import com.dratavan.erban.binding.LayoutGameInviteOtherBinding;
import com.dratavan.erban.binding.LayoutGameInviteSelfBinding;
import com.dratavan.erban.binding.LayoutGamePlayingBinding;
import com.dratavan.erban.binding.LayoutGamePreparedBinding;
import com.dratavan.erban.binding.LayoutGameResultAudienceBinding;
import com.dratavan.erban.binding.LayoutGameResultBinding;
import com.dratavan.erban.binding.ActivityBillsBinding;
import com.dratavan.erban.binding.LayoutGameSelectBinding;
import com.dratavan.erban.binding.LayoutMasterOnlineNotifyBinding;
import com.dratavan.erban.binding.LayoutMicroViewBinding;
import com.dratavan.erban.binding.LayoutTitleMusicBinding;
import com.dratavan.erban.binding.LayoutUserCarStoreBinding;
import com.dratavan.erban.binding.LayoutUserMagicWallBinding;
import com.dratavan.erban.binding.ListItemDialogGiftBinding;
import com.dratavan.erban.binding.ListItemDialogLuckybagBinding;
import com.dratavan.erban.binding.ListItemDialogMagicBinding;
import com.dratavan.erban.binding.ListItemHitballRecordBinding;
import com.dratavan.erban.binding.ListItemHomeMonsterBinding;
import com.dratavan.erban.binding.ListItemHonourPriceBinding;
import com.dratavan.erban.binding.ListItemJiaohuaPricePoolBinding;
import com.dratavan.erban.binding.ListItemJiaohuaRecordBinding;
import com.dratavan.erban.binding.ListItemPriceBinding;
import com.dratavan.erban.binding.ListItemPricePoolBinding;
import com.dratavan.erban.binding.ListItemPriceRecordBinding;
import com.dratavan.erban.binding.ListItemPriceRecordSecondBinding;
import com.dratavan.erban.binding.MicPersonSubContributeFragmentBinding;
import com.dratavan.erban.binding.UserInfoGiftListLayoutBinding;
import com.dratavan.erban.binding.ActivityBillsGiftBinding;
import com.dratavan.erban.binding.ActivityBinderBankCardBinding;
import com.dratavan.erban.binding.ActivityBoxHelpBinding;
import com.dratavan.erban.binding.ActivityBoxPrizeBinding;
import com.dratavan.erban.binding.ActivityBoxPrizeRecordBinding;
import com.dratavan.erban.binding.ActivityModelSelectBindingImpl;
import com.dratavan.erban.binding.ActivityInviteBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The class holds no instance state, only three static tables that are filled once and then only
 * read; every public method answers from those tables and its arguments. A layout is known here
 * only if three places agree: a put into layoutIndexByLayoutId, a case in the group method that
 * (id - 1) / 50 selects, and a tag entry in InnerLayoutIdLookup. If the first is missing, the
 * layout is treated as unknown and gets a null result. If the case is missing or sits in the wrong
 * group, getDataBinder also returns null. If the tag strings disagree, getLayoutId and the tag
 * check no longer round-trip.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Turns a layout resource id into the internal id that the group switches use. The capacity 176
   * equals the number of put calls below, and SparseIntArray grows past it if more are added.
   * SparseIntArray.get returns 0 for a key that was never put, so 0 means "not a layout this
   * mapper binds", and no real entry may use it. Because SparseIntArray keeps its keys sorted, the
   * resource ids need not be put in numeric order.
   */
  private static final SparseIntArray layoutIndexByLayoutId = new SparseIntArray(176);

  static {
    // Numbering starts at 1, not 0, so that a missing key, which reads back as 0, can be told
    // apart from a real entry. The entries run in alphabetical order of layout name, and the
    // switch cases below carry exactly the same numbers. Inserting a layout in the middle of the
    // list therefore shifts every later number and every later case, and it can move a case from
    // one group method to the next.
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.activity_about, 1);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.activity_add_music_list, 2);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.activity_add_team_member, 3);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.activity_add_team_member_search_list, 4);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.activity_audiorecord, 5);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.activity_bills, 6);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.activity_bills_gift, 7);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.activity_binder_bank_card, 8);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.activity_box_help, 9);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.activity_box_prize, 10);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.activity_box_prize_record, 11);
    // Internal id 12 is bound through ActivityModelSelectBindingImpl and id 13 through
    // ActivityInviteBindingImpl. Their class names do not follow these layout names, so only the
    // matching cases in createBindingGroupOne fix which class each layout produces.
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.activity_cp_model_setting, 12);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.activity_cp_room_invite, 13);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.activity_create_team_message, 14);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.activity_decoration_send, 15);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.activity_decoration_store, 16);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.activity_erban_qq_bind_login, 17);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.activity_gold_dialog, 18);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.activity_gold_hua, 19);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.activity_gold_new, 20);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.activity_gold_package_creation, 21);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.activity_honour_box_help, 22);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.activity_honour_box_prize, 23);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.activity_honour_box_prize_record, 24);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.activity_jiaohua_dialog, 25);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.activity_local_music_list, 26);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.activity_lucky_money_creation, 27);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.activity_lucky_money_detail, 28);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.activity_main, 29);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.activity_match, 30);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.activity_modify_pwd, 31);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.activity_monster_hunting, 32);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.activity_my_decoration, 33);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.activity_pairing_like_data, 34);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.activity_patriarch_mode, 35);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.activity_patriarch_pwd, 36);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.activity_play_game, 37);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.activity_public_chat_hall, 38);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.activity_public_chat_hall_ait_friends, 39);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.activity_public_chat_hall_related_to_me, 40);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.activity_public_chat_hall_search_friends, 41);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.activity_qq_login_select_member_type, 42);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.activity_recyclerview_bind, 43);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.activity_room_assistant_setting, 44);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.activity_room_create, 45);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.activity_room_online_user, 46);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.activity_room_rank_list, 47);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.activity_room_screen_ban, 48);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.activity_room_setting, 49);
    // Id 50 is the last one handled by createBindingGroupOne, because (50 - 1) / 50 = 0. Id 51 on
    // the next line gives (51 - 1) / 50 = 1, so its case has to live in createBindingGroupTwo.
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.activity_room_title_edit, 50);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.activity_select_friend, 51);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.activity_setting, 52);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.activity_splash, 53);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.activity_team_management, 54);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.activity_team_member_list, 55);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.activity_team_member_search_list, 56);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.activity_team_weekly_bill, 57);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.activity_team_weekly_bill_search, 58);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.activity_treasure_box, 59);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.activity_treasure_box_honour, 60);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.activity_update_team_name, 61);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.activity_user_info, 62);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.activity_user_match, 63);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.activity_verify_phone, 64);
    // activity_wallet is the only layout whose binding can also be built through the View[]
    // overload of getDataBinder. Both overloads recognise it by internal id 65, so renumbering
    // this entry means changing the case in createBindingGroupTwo and the lone case in the array
    // overload as well.
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.activity_wallet, 65);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.activity_wallet_gold, 66);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.activity_withdraw_bills, 67);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.dialog_bottom_gift, 68);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.dialog_buy_key, 69);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.dialog_buy_key_honour, 70);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.dialog_create_action, 71);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.dialog_create_room, 72);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.dialog_edit_text, 73);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.dialog_filtrate, 74);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.dialog_game_exit, 75);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.dialog_game_result, 76);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.dialog_game_select, 77);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.dialog_gift_all_service, 78);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.dialog_gift_all_service_level_one, 79);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.dialog_gift_all_service_level_three, 80);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.dialog_gift_all_service_level_two, 81);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.dialog_gold_more, 82);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.dialog_key_deficiency, 83);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.dialog_level_up, 84);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.dialog_live_tag, 85);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.dialog_medal_detail, 86);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.dialog_monster, 87);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.dialog_pub_room_shutup, 88);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.dialog_push_to_home, 89);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.dialog_room_impose, 90);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.dialog_room_shows, 91);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.dialog_rule, 92);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.dialog_sex_match, 93);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.fragment_av_room_game, 94);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.fragment_bind_date_room, 95);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.fragment_box_prize, 96);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.fragment_box_prize_help, 97);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.fragment_box_prize_record, 98);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.fragment_chatroom_game_main, 99);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.fragment_common_web_view, 100);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.fragment_dynaimc_square_home, 101);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.fragment_game_home, 102);
    // Ids 103 to 108 map to TabContentBindingImpl, RadioTabBindingImpl, HomeRoomBindingImpl,
    // WeekStarBindingImpl, ProfileBindingImpl and IndicatorBindingImpl. None of these class names
    // follows its layout name, so the cases in createBindingGroupThree are the only link between
    // each layout and its class.
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.fragment_jiaohua_prize_help, 103);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.fragment_jiaohua_prize_record, 104);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.fragment_main_home, 105);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.fragment_main_party, 106);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.fragment_me, 107);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.fragment_msg, 108);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.fragment_my_car, 109);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.fragment_pk_person, 110);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.fragment_pk_team, 111);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.fragment_pk_team_mic, 112);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.fragment_public_chat_hall_my_mesage, 113);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.fragment_radish_record, 114);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.fragment_recycler_view_bind_no_bg, 115);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.fragment_rexylerview_bind, 116);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.fragment_room_charm_list, 117);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.fragment_room_charm_ranking_list, 118);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.fragment_room_rank_list, 119);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.fragment_team_list, 120);
    // Ids 121 to 125 are likewise bound by classes named unlike their layouts: VoiceBarBinding,
    // RecyclerBinding, UserInfoBinding, WalletGoldBinding and SwipeListBinding, in that order.
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.fragment_user_data, 121);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.fragment_user_info_gift, 122);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.fragment_userinfo_v2, 123);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.fragment_wallet_gold, 124);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.fragment_xrexylerview, 125);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.frg_my_decoration_common, 126);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.header_team_currency_bill, 127);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.item_add_team_member, 128);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.item_car_garage_normal, 129);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.item_car_shop, 130);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.item_head_wear, 131);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.item_home_attention, 132);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.item_home_game, 133);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.item_home_two_n, 134);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.item_im_game, 135);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.item_im_game_select, 136);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.item_im_tips, 137);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.item_im_user_like_game, 138);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.item_live_tag, 139);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.item_live_tag_dialog, 140);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.item_lucky_money_member_list, 141);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.item_my_head_wear, 142);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.item_room_game, 143);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.item_team_list, 144);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.item_team_member_list, 145);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.item_team_weekly_bill_transcation_record, 146);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.item_user_game, 147);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.item_voice_weal, 148);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.layout_bg_music_empty, 149);
    // 150 is the last id in group three, because (150 - 1) / 50 = 2. The next id, 151, gives (151
    // - 1) / 50 = 3 and is the first id handled by createBindingGroupFour.
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.layout_flicker_avatar, 150);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.layout_game_invite_other, 151);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.layout_game_invite_self, 152);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.layout_game_playing, 153);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.layout_game_prepared, 154);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.layout_game_result, 155);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.layout_game_result_audience, 156);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.layout_game_select, 157);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.layout_master_online_notify, 158);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.layout_micro_view, 159);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.layout_title_music, 160);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.layout_user_car_store, 161);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.layout_user_magic_wall, 162);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.list_item_dialog_gift, 163);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.list_item_dialog_luckybag, 164);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.list_item_dialog_magic, 165);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.list_item_hitball_record, 166);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.list_item_home_monster, 167);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.list_item_honour_price, 168);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.list_item_jiaohua_price_pool, 169);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.list_item_jiaohua_record, 170);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.list_item_price, 171);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.list_item_price_pool, 172);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.list_item_price_record, 173);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.list_item_price_record_second, 174);
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.mic_person_sub_contribute_fragment, 175);
    // 176 is the highest internal id in use. The dispatcher sends every id up to 200 to group
    // four, since (200 - 1) / 50 = 3, while 201 gives 4 and no branch handles that. New layouts
    // numbered 177 to 200 can therefore get their cases in createBindingGroupFour. Above 200, both
    // a new group method and a new branch in getDataBinder would be needed, or the ids would map
    // to null.
    layoutIndexByLayoutId.put(com.dratavan.erban.R.layout.user_info_gift_list_layout, 176);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case compares the root view's tag with the
   * single string expected for its layout and, on a match, returns a new binding built over
   * bindingComponent and view. Any other tag throws IllegalArgumentException naming the layout and
   * the tag received. The tag is already known to be non-null here, because getDataBinder rejects
   * a null tag before it calls this method.
   */
  private final ViewDataBinding createBindingGroupOne(DataBindingComponent bindingComponent,
      View view, int internalId, Object tag) {
    // Every case either returns or throws, so no case falls through into the next one; only an id
    // outside 1..50 leaves the switch.
    switch(internalId) {
                case  1:
                  // The literal is on the left of equals, so the comparison is well defined for
                  // any tag object: a tag that is not a String compares false and reaches the
                  // throw. Only the "_0" form is accepted, so a root view tagged
                  // "layout/activity_about_1" is rejected for activity_about just like an
                  // unrelated tag.
                  if ("layout/activity_about_0".equals(tag)) {
                    return new ActivityAboutBinding(bindingComponent, view);
                  }
                  // Reaching this throw means the layout id was recognised but the inflated root
                  // carries a different tag. The message appends the tag's string form, which
                  // shows which layout the view actually came from.
                  throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
                case  2:
                  if ("layout/activity_add_music_list_0".equals(tag)) {
                    return new ActivityAddMusicListBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_add_music_list is invalid. Received: " + tag);
                case  3:
                  if ("layout/activity_add_team_member_0".equals(tag)) {
                    return new ActivityAddTeamMemberBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_add_team_member is invalid. Received: " + tag);
                case  4:
                  if ("layout/activity_add_team_member_search_list_0".equals(tag)) {
                    return new ActivityAddTeamMemberSearchListBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_add_team_member_search_list is invalid. Received: " + tag);
                case  5:
                  if ("layout/activity_audiorecord_0".equals(tag)) {
                    return new ActivityAudiorecordBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_audiorecord is invalid. Received: " + tag);
                case  6:
                  if ("layout/activity_bills_0".equals(tag)) {
                    return new ActivityBillsBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_bills is invalid. Received: " + tag);
                case  7:
                  if ("layout/activity_bills_gift_0".equals(tag)) {
                    return new ActivityBillsGiftBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_bills_gift is invalid. Received: " + tag);
                case  8:
                  if ("layout/activity_binder_bank_card_0".equals(tag)) {
                    return new ActivityBinderBankCardBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_binder_bank_card is invalid. Received: " + tag);
                case  9:
                  if ("layout/activity_box_help_0".equals(tag)) {
                    return new ActivityBoxHelpBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_box_help is invalid. Received: " + tag);
                case  10:
                  if ("layout/activity_box_prize_0".equals(tag)) {
                    return new ActivityBoxPrizeBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_box_prize is invalid. Received: " + tag);
                case  11:
                  if ("layout/activity_box_prize_record_0".equals(tag)) {
                    return new ActivityBoxPrizeRecordBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_box_prize_record is invalid. Received: " + tag);
                // The tag "layout/activity_cp_model_setting_0" yields an
                // ActivityModelSelectBindingImpl. Because that class name is not derived from the
                // layout name, callers that cast the result must cast to this class.
                case  12:
                  if ("layout/activity_cp_model_setting_0".equals(tag)) {
                    return new ActivityModelSelectBindingImpl(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_cp_model_setting is invalid. Received: " + tag);
                // activity_cp_room_invite is bound by ActivityInviteBindingImpl, another class
                // whose name differs from its layout.
                case  13:
                  if ("layout/activity_cp_room_invite_0".equals(tag)) {
                    return new ActivityInviteBindingImpl(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_cp_room_invite is invalid. Received: " + tag);
                case  14:
                  if ("layout/activity_create_team_message_0".equals(tag)) {
                    return new ActivityCreateTeamMessageBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_create_team_message is invalid. Received: " + tag);
                case  15:
                  if ("layout/activity_decoration_send_0".equals(tag)) {
                    return new ActivityDecorationSendBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_decoration_send is invalid. Received: " + tag);
                case  16:
                  if ("layout/activity_decoration_store_0".equals(tag)) {
                    return new ActivityDecorationStoreBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_decoration_store is invalid. Received: " + tag);
                case  17:
                  if ("layout/activity_erban_qq_bind_login_0".equals(tag)) {
                    return new ActivityErbanQqBindLoginBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_erban_qq_bind_login is invalid. Received: " + tag);
                case  18:
                  if ("layout/activity_gold_dialog_0".equals(tag)) {
                    return new ActivityGoldDialogBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_gold_dialog is invalid. Received: " + tag);
                case  19:
                  if ("layout/activity_gold_hua_0".equals(tag)) {
                    return new ActivityGoldHuaBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_gold_hua is invalid. Received: " + tag);
                case  20:
                  if ("layout/activity_gold_new_0".equals(tag)) {
                    return new ActivityGoldNewBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_gold_new is invalid. Received: " + tag);
                case  21:
                  if ("layout/activity_gold_package_creation_0".equals(tag)) {
                    return new ActivityGoldPackageCreationBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_gold_package_creation is invalid. Received: " + tag);
                case  22:
                  if ("layout/activity_honour_box_help_0".equals(tag)) {
                    return new ActivityHonourBoxHelpBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_honour_box_help is invalid. Received: " + tag);
                case  23:
                  if ("layout/activity_honour_box_prize_0".equals(tag)) {
                    return new ActivityHonourBoxPrizeBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_honour_box_prize is invalid. Received: " + tag);
                case  24:
                  if ("layout/activity_honour_box_prize_record_0".equals(tag)) {
                    return new ActivityHonourBoxPrizeRecordBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_honour_box_prize_record is invalid. Received: " + tag);
                case  25:
                  if ("layout/activity_jiaohua_dialog_0".equals(tag)) {
                    return new ActivityJiaohuaDialogBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_jiaohua_dialog is invalid. Received: " + tag);
                case  26:
                  if ("layout/activity_local_music_list_0".equals(tag)) {
                    return new ActivityLocalMusicListBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_local_music_list is invalid. Received: " + tag);
                case  27:
                  if ("layout/activity_lucky_money_creation_0".equals(tag)) {
                    return new ActivityLuckyMoneyCreationBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_lucky_money_creation is invalid. Received: " + tag);
                case  28:
                  if ("layout/activity_lucky_money_detail_0".equals(tag)) {
                    return new ActivityLuckyMoneyDetailBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_lucky_money_detail is invalid. Received: " + tag);
                case  29:
                  if ("layout/activity_main_0".equals(tag)) {
                    return new ActivityMainBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                case  30:
                  if ("layout/activity_match_0".equals(tag)) {
                    return new ActivityMatchBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_match is invalid. Received: " + tag);
                case  31:
                  if ("layout/activity_modify_pwd_0".equals(tag)) {
                    return new ActivityModifyPwdBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_modify_pwd is invalid. Received: " + tag);
                case  32:
                  if ("layout/activity_monster_hunting_0".equals(tag)) {
                    return new ActivityMonsterHuntingBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_monster_hunting is invalid. Received: " + tag);
                case  33:
                  if ("layout/activity_my_decoration_0".equals(tag)) {
                    return new ActivityMyDecorationBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_my_decoration is invalid. Received: " + tag);
                case  34:
                  if ("layout/activity_pairing_like_data_0".equals(tag)) {
                    return new ActivityPairingLikeDataBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_pairing_like_data is invalid. Received: " + tag);
                case  35:
                  if ("layout/activity_patriarch_mode_0".equals(tag)) {
                    return new ActivityPatriarchModeBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_patriarch_mode is invalid. Received: " + tag);
                case  36:
                  if ("layout/activity_patriarch_pwd_0".equals(tag)) {
                    return new ActivityPatriarchPwdBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_patriarch_pwd is invalid. Received: " + tag);
                case  37:
                  if ("layout/activity_play_game_0".equals(tag)) {
                    return new ActivityPlayGameBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_play_game is invalid. Received: " + tag);
                case  38:
                  if ("layout/activity_public_chat_hall_0".equals(tag)) {
                    return new ActivityPublicChatHallBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_public_chat_hall is invalid. Received: " + tag);
                case  39:
                  if ("layout/activity_public_chat_hall_ait_friends_0".equals(tag)) {
                    return new ActivityPublicChatHallAitFriendsBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_public_chat_hall_ait_friends is invalid. Received: " + tag);
                case  40:
                  if ("layout/activity_public_chat_hall_related_to_me_0".equals(tag)) {
                    return new ActivityPublicChatHallRelatedToMeBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_public_chat_hall_related_to_me is invalid. Received: " + tag);
                case  41:
                  if ("layout/activity_public_chat_hall_search_friends_0".equals(tag)) {
                    return new ActivityPublicChatHallSearchFriendsBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_public_chat_hall_search_friends is invalid. Received: " + tag);
                case  42:
                  if ("layout/activity_qq_login_select_member_type_0".equals(tag)) {
                    return new ActivityQqLoginSelectMemberTypeBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_qq_login_select_member_type is invalid. Received: " + tag);
                case  43:
                  if ("layout/activity_recyclerview_bind_0".equals(tag)) {
                    return new ActivityRecyclerviewBindBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_recyclerview_bind is invalid. Received: " + tag);
                case  44:
                  if ("layout/activity_room_assistant_setting_0".equals(tag)) {
                    return new ActivityRoomAssistantSettingBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_room_assistant_setting is invalid. Received: " + tag);
                case  45:
                  if ("layout/activity_room_create_0".equals(tag)) {
                    return new ActivityRoomCreateBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_room_create is invalid. Received: " + tag);
                case  46:
                  if ("layout/activity_room_online_user_0".equals(tag)) {
                    return new ActivityRoomOnlineUserBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_room_online_user is invalid. Received: " + tag);
                case  47:
                  if ("layout/activity_room_rank_list_0".equals(tag)) {
                    return new ActivityRoomRankListBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_room_rank_list is invalid. Received: " + tag);
                case  48:
                  if ("layout/activity_room_screen_ban_0".equals(tag)) {
                    return new ActivityRoomScreenBanBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_room_screen_ban is invalid. Received: " + tag);
                case  49:
                  if ("layout/activity_room_setting_0".equals(tag)) {
                    return new ActivityRoomSettingBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_room_setting is invalid. Received: " + tag);
                // activity_room_title_edit, the last case in this group, is bound by
                // EditTitleDescBinding. Its case number 50 is the highest that (id - 1) / 50 sends
                // here.
                case  50:
                  if ("layout/activity_room_title_edit_0".equals(tag)) {
                    return new EditTitleDescBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_room_title_edit is invalid. Received: " + tag);
        }
        // Reached only when internalId is outside 1..50. getDataBinder never routes such an id
        // here, so this null appears only if a case is placed in the wrong group method.
        return null;
  }

  /**
   * Builds bindings for internal ids 51 to 100, with the same tag check and exception rule as
   * createBindingGroupOne. Case 65 is the exception: its binding is constructed from a one-element
   * View array instead of a single View. The group covers the last activity layouts, all dialog
   * layouts and the first fragment layouts, in the alphabetical order of the table.
   */
  private final ViewDataBinding createBindingGroupTwo(DataBindingComponent bindingComponent,
      View view, int internalId, Object tag) {
    switch(internalId) {
                // activity_select_friend is bound by TitleIndicatorPagerBinding, activity_setting
                // by AccountSettingBinding (52) and activity_splash by SplashAdBinding (53). Here
                // too the class names are not derived from the layout names.
                case  51:
                  if ("layout/activity_select_friend_0".equals(tag)) {
                    return new TitleIndicatorPagerBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_select_friend is invalid. Received: " + tag);
                case  52:
                  if ("layout/activity_setting_0".equals(tag)) {
                    return new AccountSettingBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
                case  53:
                  if ("layout/activity_splash_0".equals(tag)) {
                    return new SplashAdBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                case  54:
                  if ("layout/activity_team_management_0".equals(tag)) {
                    return new ActivityTeamManagementBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_team_management is invalid. Received: " + tag);
                case  55:
                  if ("layout/activity_team_member_list_0".equals(tag)) {
                    return new ActivityTeamMemberListBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_team_member_list is invalid. Received: " + tag);
                case  56:
                  if ("layout/activity_team_member_search_list_0".equals(tag)) {
                    return new ActivityTeamMemberSearchListBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_team_member_search_list is invalid. Received: " + tag);
                case  57:
                  if ("layout/activity_team_weekly_bill_0".equals(tag)) {
                    return new ActivityTeamWeeklyBillBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_team_weekly_bill is invalid. Received: " + tag);
                case  58:
                  if ("layout/activity_team_weekly_bill_search_0".equals(tag)) {
                    return new ActivityTeamWeeklyBillSearchBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_team_weekly_bill_search is invalid. Received: " + tag);
                case  59:
                  if ("layout/activity_treasure_box_0".equals(tag)) {
                    return new ActivityTreasureBoxBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_treasure_box is invalid. Received: " + tag);
                case  60:
                  if ("layout/activity_treasure_box_honour_0".equals(tag)) {
                    return new ActivityTreasureBoxHonourBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_treasure_box_honour is invalid. Received: " + tag);
                case  61:
                  if ("layout/activity_update_team_name_0".equals(tag)) {
                    return new ActivityUpdateTeamNameBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_update_team_name is invalid. Received: " + tag);
                case  62:
                  if ("layout/activity_user_info_0".equals(tag)) {
                    return new ActivityUserInfoBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
                case  63:
                  if ("layout/activity_user_match_0".equals(tag)) {
                    return new ActivityUserMatchBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_user_match is invalid. Received: " + tag);
                case  64:
                  if ("layout/activity_verify_phone_0".equals(tag)) {
                    return new ActivityVerifyPhoneBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_verify_phone is invalid. Received: " + tag);
                // activity_wallet, internal id 65, is the one layout in this group whose binding
                // takes several root views. The trace (65 - 1) / 50 = 1 is what brings it here
                // rather than to group one.
                case  65:
                  if ("layout/activity_wallet_0".equals(tag)) {
                    // The ActivityWalletBinding constructor used here takes a View array, so the
                    // single root view is wrapped in a one-element array. The View[] overload of
                    // getDataBinder builds the same class directly from the caller's array.
                    return new ActivityWalletBinding(bindingComponent, new View[]{view});
                  }
                  throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
                // activity_wallet_gold (66) maps to ActivityWalletGoldBinding, while
                // fragment_wallet_gold (124) maps to WalletGoldBinding in group three. These are
                // two distinct classes with similar names, so a tag from one layout never builds
                // the other's binding.
                case  66:
                  if ("layout/activity_wallet_gold_0".equals(tag)) {
                    return new ActivityWalletGoldBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_wallet_gold is invalid. Received: " + tag);
                case  67:
                  if ("layout/activity_withdraw_bills_0".equals(tag)) {
                    return new ActivityWithdrawBillsBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for activity_withdraw_bills is invalid. Received: " + tag);
                case  68:
                  if ("layout/dialog_bottom_gift_0".equals(tag)) {
                    return new DialogBottomGiftBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for dialog_bottom_gift is invalid. Received: " + tag);
                case  69:
                  if ("layout/dialog_buy_key_0".equals(tag)) {
                    return new DialogBuyKeyBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for dialog_buy_key is invalid. Received: " + tag);
                case  70:
                  if ("layout/dialog_buy_key_honour_0".equals(tag)) {
                    return new DialogBuyKeyHonourBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for dialog_buy_key_honour is invalid. Received: " + tag);
                case  71:
                  if ("layout/dialog_create_action_0".equals(tag)) {
                    return new DialogCreateActionBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for dialog_create_action is invalid. Received: " + tag);
                case  72:
                  if ("layout/dialog_create_room_0".equals(tag)) {
                    return new DialogCreateRoomBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for dialog_create_room is invalid. Received: " + tag);
                case  73:
                  if ("layout/dialog_edit_text_0".equals(tag)) {
                    return new DialogEditTextBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for dialog_edit_text is invalid. Received: " + tag);
                case  74:
                  if ("layout/dialog_filtrate_0".equals(tag)) {
                    return new DialogFiltrateBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for dialog_filtrate is invalid. Received: " + tag);
                case  75:
                  if ("layout/dialog_game_exit_0".equals(tag)) {
                    return new DialogGameExitBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for dialog_game_exit is invalid. Received: " + tag);
                case  76:
                  if ("layout/dialog_game_result_0".equals(tag)) {
                    return new DialogGameResultBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for dialog_game_result is invalid. Received: " + tag);
                case  77:
                  if ("layout/dialog_game_select_0".equals(tag)) {
                    return new DialogGameSelectBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for dialog_game_select is invalid. Received: " + tag);
                case  78:
                  if ("layout/dialog_gift_all_service_0".equals(tag)) {
                    return new DialogGiftAllServiceBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for dialog_gift_all_service is invalid. Received: " + tag);
                case  79:
                  if ("layout/dialog_gift_all_service_level_one_0".equals(tag)) {
                    return new DialogGiftAllServiceLevelOneBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for dialog_gift_all_service_level_one is invalid. Received: " + tag);
                case  80:
                  if ("layout/dialog_gift_all_service_level_three_0".equals(tag)) {
                    return new DialogGiftAllServiceLevelThreeBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for dialog_gift_all_service_level_three is invalid. Received: " + tag);
                case  81:
                  if ("layout/dialog_gift_all_service_level_two_0".equals(tag)) {
                    return new DialogGiftAllServiceLevelTwoBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for dialog_gift_all_service_level_two is invalid. Received: " + tag);
                case  82:
                  if ("layout/dialog_gold_more_0".equals(tag)) {
                    return new DialogGoldMoreBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for dialog_gold_more is invalid. Received: " + tag);
                case  83:
                  if ("layout/dialog_key_deficiency_0".equals(tag)) {
                    return new DialogKeyDeficiencyBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for dialog_key_deficiency is invalid. Received: " + tag);
                case  84:
                  if ("layout/dialog_level_up_0".equals(tag)) {
                    return new DialogLevelUpBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for dialog_level_up is invalid. Received: " + tag);
                case  85:
                  if ("layout/dialog_live_tag_0".equals(tag)) {
                    return new DialogLiveTagBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for dialog_live_tag is invalid. Received: " + tag);
                case  86:
                  if ("layout/dialog_medal_detail_0".equals(tag)) {
                    return new DialogMedalDetailBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for dialog_medal_detail is invalid. Received: " + tag);
                case  87:
                  if ("layout/dialog_monster_0".equals(tag)) {
                    return new DialogMonsterBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for dialog_monster is invalid. Received: " + tag);
                case  88:
                  if ("layout/dialog_pub_room_shutup_0".equals(tag)) {
                    return new DialogPubRoomShutupBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for dialog_pub_room_shutup is invalid. Received: " + tag);
                case  89:
                  if ("layout/dialog_push_to_home_0".equals(tag)) {
                    return new DialogPushToHomeBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for dialog_push_to_home is invalid. Received: " + tag);
                case  90:
                  if ("layout/dialog_room_impose_0".equals(tag)) {
                    return new DialogRoomImposeBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for dialog_room_impose is invalid. Received: " + tag);
                case  91:
                  if ("layout/dialog_room_shows_0".equals(tag)) {
                    return new DialogRoomShowsBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for dialog_room_shows is invalid. Received: " + tag);
                case  92:
                  if ("layout/dialog_rule_0".equals(tag)) {
                    return new DialogRuleBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for dialog_rule is invalid. Received: " + tag);
                case  93:
                  if ("layout/dialog_sex_match_0".equals(tag)) {
                    return new DialogSexMatchBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for dialog_sex_match is invalid. Received: " + tag);
                // Id 94 starts the fragment layouts, which continue through group three; the group
                // split follows the numbering, not the layout kind.
                case  94:
                  if ("layout/fragment_av_room_game_0".equals(tag)) {
                    return new FragmentAvRoomGameBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_av_room_game is invalid. Received: " + tag);
                case  95:
                  if ("layout/fragment_bind_date_room_0".equals(tag)) {
                    return new FragmentBindDateRoomBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_bind_date_room is invalid. Received: " + tag);
                case  96:
                  if ("layout/fragment_box_prize_0".equals(tag)) {
                    return new FragmentBoxPrizeBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_box_prize is invalid. Received: " + tag);
                case  97:
                  if ("layout/fragment_box_prize_help_0".equals(tag)) {
                    return new FragmentBoxPrizeHelpBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_box_prize_help is invalid. Received: " + tag);
                case  98:
                  if ("layout/fragment_box_prize_record_0".equals(tag)) {
                    return new FragmentBoxPrizeRecordBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_box_prize_record is invalid. Received: " + tag);
                case  99:
                  if ("layout/fragment_chatroom_game_main_0".equals(tag)) {
                    return new FragmentChatroomGameMainBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_chatroom_game_main is invalid. Received: " + tag);
                // Id 100 is the last case of this group, because (100 - 1) / 50 = 1. Id 101 gives
                // (101 - 1) / 50 = 2.
                case  100:
                  if ("layout/fragment_common_web_view_0".equals(tag)) {
                    return new FragmentCommonWebViewBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_common_web_view is invalid. Received: " + tag);
        }
        // As in group one, this null is reached only for an id outside 51..100, which
        // getDataBinder does not send here.
        return null;
  }

  /**
   * Builds bindings for internal ids 101 to 150, checking the tag and throwing on a mismatch in
   * the same way as the other groups. More layouts here are bound by classes whose names differ
   * from their layouts than in any other group, so this switch is the place to look up which class
   * a given fragment layout yields.
   */
  private final ViewDataBinding createBindingGroupThree(DataBindingComponent bindingComponent,
      View view, int internalId, Object tag) {
    switch(internalId) {
                case  101:
                  if ("layout/fragment_dynaimc_square_home_0".equals(tag)) {
                    return new FragmentDynaimcSquareHomeBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_dynaimc_square_home is invalid. Received: " + tag);
                case  102:
                  if ("layout/fragment_game_home_0".equals(tag)) {
                    return new FragmentGameHomeBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_game_home is invalid. Received: " + tag);
                // fragment_jiaohua_prize_help is bound by TabContentBindingImpl, and
                // fragment_jiaohua_prize_record (104) by RadioTabBindingImpl.
                case  103:
                  if ("layout/fragment_jiaohua_prize_help_0".equals(tag)) {
                    return new TabContentBindingImpl(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_jiaohua_prize_help is invalid. Received: " + tag);
                case  104:
                  if ("layout/fragment_jiaohua_prize_record_0".equals(tag)) {
                    return new RadioTabBindingImpl(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_jiaohua_prize_record is invalid. Received: " + tag);
                // fragment_main_home is bound by HomeRoomBindingImpl. The next three cases map
                // fragment_main_party to WeekStarBindingImpl, fragment_me to ProfileBindingImpl
                // and fragment_msg to IndicatorBindingImpl.
                case  105:
                  if ("layout/fragment_main_home_0".equals(tag)) {
                    return new HomeRoomBindingImpl(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_main_home is invalid. Received: " + tag);
                case  106:
                  if ("layout/fragment_main_party_0".equals(tag)) {
                    return new WeekStarBindingImpl(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_main_party is invalid. Received: " + tag);
                case  107:
                  if ("layout/fragment_me_0".equals(tag)) {
                    return new ProfileBindingImpl(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
                case  108:
                  if ("layout/fragment_msg_0".equals(tag)) {
                    return new IndicatorBindingImpl(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_msg is invalid. Received: " + tag);
                case  109:
                  if ("layout/fragment_my_car_0".equals(tag)) {
                    return new FragmentMyCarBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_my_car is invalid. Received: " + tag);
                // Ids 110 to 112 are bound by classes whose names end in BindingImpl, while most
                // neighbouring cases build classes ending in Binding. Casts in calling code must
                // use the exact class constructed here.
                case  110:
                  if ("layout/fragment_pk_person_0".equals(tag)) {
                    return new FragmentPkPersonBindingImpl(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_pk_person is invalid. Received: " + tag);
                case  111:
                  if ("layout/fragment_pk_team_0".equals(tag)) {
                    return new FragmentPkTeamBindingImpl(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_pk_team is invalid. Received: " + tag);
                case  112:
                  if ("layout/fragment_pk_team_mic_0".equals(tag)) {
                    return new FragmentPkTeamMicBindingImpl(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_pk_team_mic is invalid. Received: " + tag);
                case  113:
                  if ("layout/fragment_public_chat_hall_my_mesage_0".equals(tag)) {
                    return new FragmentPublicChatHallMyMesageBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_public_chat_hall_my_mesage is invalid. Received: " + tag);
                case  114:
                  if ("layout/fragment_radish_record_0".equals(tag)) {
                    return new FragmentRadishRecordBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_radish_record is invalid. Received: " + tag);
                case  115:
                  if ("layout/fragment_recycler_view_bind_no_bg_0".equals(tag)) {
                    return new FragmentRecyclerViewBindNoBgBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_recycler_view_bind_no_bg is invalid. Received: " + tag);
                case  116:
                  if ("layout/fragment_rexylerview_bind_0".equals(tag)) {
                    return new FragmentRexylerviewBindBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_rexylerview_bind is invalid. Received: " + tag);
                case  117:
                  if ("layout/fragment_room_charm_list_0".equals(tag)) {
                    return new FragmentRoomCharmListBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_room_charm_list is invalid. Received: " + tag);
                case  118:
                  if ("layout/fragment_room_charm_ranking_list_0".equals(tag)) {
                    return new FragmentRoomCharmRankingListBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_room_charm_ranking_list is invalid. Received: " + tag);
                case  119:
                  if ("layout/fragment_room_rank_list_0".equals(tag)) {
                    return new FragmentRoomRankListBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_room_rank_list is invalid. Received: " + tag);
                case  120:
                  if ("layout/fragment_team_list_0".equals(tag)) {
                    return new FragmentTeamListBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_team_list is invalid. Received: " + tag);
                // fragment_user_data is bound by VoiceBarBinding.
                case  121:
                  if ("layout/fragment_user_data_0".equals(tag)) {
                    return new VoiceBarBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_user_data is invalid. Received: " + tag);
                // fragment_user_info_gift is bound by RecyclerBinding.
                case  122:
                  if ("layout/fragment_user_info_gift_0".equals(tag)) {
                    return new RecyclerBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_user_info_gift is invalid. Received: " + tag);
                // fragment_userinfo_v2 (123) yields UserInfoBinding, which is a different class
                // from ActivityUserInfoBinding, built for activity_user_info (62) in group two.
                case  123:
                  if ("layout/fragment_userinfo_v2_0".equals(tag)) {
                    return new UserInfoBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_userinfo_v2 is invalid. Received: " + tag);
                case  124:
                  if ("layout/fragment_wallet_gold_0".equals(tag)) {
                    return new WalletGoldBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_wallet_gold is invalid. Received: " + tag);
                // fragment_xrexylerview is bound by SwipeListBinding.
                case  125:
                  if ("layout/fragment_xrexylerview_0".equals(tag)) {
                    return new SwipeListBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for fragment_xrexylerview is invalid. Received: " + tag);
                case  126:
                  if ("layout/frg_my_decoration_common_0".equals(tag)) {
                    return new FrgMyDecorationCommonBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for frg_my_decoration_common is invalid. Received: " + tag);
                case  127:
                  if ("layout/header_team_currency_bill_0".equals(tag)) {
                    return new HeaderTeamCurrencyBillBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for header_team_currency_bill is invalid. Received: " + tag);
                case  128:
                  if ("layout/item_add_team_member_0".equals(tag)) {
                    return new ItemAddTeamMemberBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for item_add_team_member is invalid. Received: " + tag);
                case  129:
                  if ("layout/item_car_garage_normal_0".equals(tag)) {
                    return new ItemCarGarageNormalBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for item_car_garage_normal is invalid. Received: " + tag);
                case  130:
                  if ("layout/item_car_shop_0".equals(tag)) {
                    return new ItemCarShopBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for item_car_shop is invalid. Received: " + tag);
                case  131:
                  if ("layout/item_head_wear_0".equals(tag)) {
                    return new ItemHeadWearBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for item_head_wear is invalid. Received: " + tag);
                case  132:
                  if ("layout/item_home_attention_0".equals(tag)) {
                    return new ItemHomeAttentionBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for item_home_attention is invalid. Received: " + tag);
                case  133:
                  if ("layout/item_home_game_0".equals(tag)) {
                    return new ItemHomeGameBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for item_home_game is invalid. Received: " + tag);
                case  134:
                  if ("layout/item_home_two_n_0".equals(tag)) {
                    return new ItemHomeTwoNBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for item_home_two_n is invalid. Received: " + tag);
                case  135:
                  if ("layout/item_im_game_0".equals(tag)) {
                    return new ItemImGameBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for item_im_game is invalid. Received: " + tag);
                case  136:
                  if ("layout/item_im_game_select_0".equals(tag)) {
                    return new ItemImGameSelectBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for item_im_game_select is invalid. Received: " + tag);
                case  137:
                  if ("layout/item_im_tips_0".equals(tag)) {
                    return new ItemImTipsBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for item_im_tips is invalid. Received: " + tag);
                case  138:
                  if ("layout/item_im_user_like_game_0".equals(tag)) {
                    return new ItemImUserLikeGameBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for item_im_user_like_game is invalid. Received: " + tag);
                case  139:
                  if ("layout/item_live_tag_0".equals(tag)) {
                    return new ItemLiveTagBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for item_live_tag is invalid. Received: " + tag);
                case  140:
                  if ("layout/item_live_tag_dialog_0".equals(tag)) {
                    return new ItemLiveTagDialogBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for item_live_tag_dialog is invalid. Received: " + tag);
                case  141:
                  if ("layout/item_lucky_money_member_list_0".equals(tag)) {
                    return new ItemLuckyMoneyMemberListBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for item_lucky_money_member_list is invalid. Received: " + tag);
                case  142:
                  if ("layout/item_my_head_wear_0".equals(tag)) {
                    return new ItemMyHeadWearBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for item_my_head_wear is invalid. Received: " + tag);
                case  143:
                  if ("layout/item_room_game_0".equals(tag)) {
                    return new ItemRoomGameBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for item_room_game is invalid. Received: " + tag);
                case  144:
                  if ("layout/item_team_list_0".equals(tag)) {
                    return new ItemTeamListBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for item_team_list is invalid. Received: " + tag);
                case  145:
                  if ("layout/item_team_member_list_0".equals(tag)) {
                    return new ItemTeamMemberListBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for item_team_member_list is invalid. Received: " + tag);
                case  146:
                  if ("layout/item_team_weekly_bill_transcation_record_0".equals(tag)) {
                    return new ItemTeamWeeklyBillTranscationRecordBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for item_team_weekly_bill_transcation_record is invalid. Received: " + tag);
                case  147:
                  if ("layout/item_user_game_0".equals(tag)) {
                    return new ItemUserGameBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for item_user_game is invalid. Received: " + tag);
                case  148:
                  if ("layout/item_voice_weal_0".equals(tag)) {
                    return new ItemVoiceWealBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for item_voice_weal is invalid. Received: " + tag);
                case  149:
                  if ("layout/layout_bg_music_empty_0".equals(tag)) {
                    return new LayoutBgMusicEmptyBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for layout_bg_music_empty is invalid. Received: " + tag);
                // Id 150 is the last case of group three; 151 is the first case in
                // createBindingGroupFour.
                case  150:
                  if ("layout/layout_flicker_avatar_0".equals(tag)) {
                    return new LayoutFlickerAvatarBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for layout_flicker_avatar is invalid. Received: " + tag);
        }
        // This null is reached only for an id outside 101..150, which getDataBinder does not route
        // here.
        return null;
  }

  /**
   * Builds bindings for internal ids 151 to 176, using the same tag check and exception rule as
   * the other groups. The dispatcher already sends ids up to 200 here, so this group has room for
   * 24 more cases before a fifth group would be needed.
   */
  private final ViewDataBinding createBindingGroupFour(DataBindingComponent bindingComponent,
      View view, int internalId, Object tag) {
    switch(internalId) {
                // Id 151 is the first layout in this group, because (151 - 1) / 50 = 3.
                case  151:
                  if ("layout/layout_game_invite_other_0".equals(tag)) {
                    return new LayoutGameInviteOtherBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for layout_game_invite_other is invalid. Received: " + tag);
                case  152:
                  if ("layout/layout_game_invite_self_0".equals(tag)) {
                    return new LayoutGameInviteSelfBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for layout_game_invite_self is invalid. Received: " + tag);
                case  153:
                  if ("layout/layout_game_playing_0".equals(tag)) {
                    return new LayoutGamePlayingBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for layout_game_playing is invalid. Received: " + tag);
                case  154:
                  if ("layout/layout_game_prepared_0".equals(tag)) {
                    return new LayoutGamePreparedBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for layout_game_prepared is invalid. Received: " + tag);
                case  155:
                  if ("layout/layout_game_result_0".equals(tag)) {
                    return new LayoutGameResultBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for layout_game_result is invalid. Received: " + tag);
                case  156:
                  if ("layout/layout_game_result_audience_0".equals(tag)) {
                    return new LayoutGameResultAudienceBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for layout_game_result_audience is invalid. Received: " + tag);
                case  157:
                  if ("layout/layout_game_select_0".equals(tag)) {
                    return new LayoutGameSelectBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for layout_game_select is invalid. Received: " + tag);
                case  158:
                  if ("layout/layout_master_online_notify_0".equals(tag)) {
                    return new LayoutMasterOnlineNotifyBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for layout_master_online_notify is invalid. Received: " + tag);
                case  159:
                  if ("layout/layout_micro_view_0".equals(tag)) {
                    return new LayoutMicroViewBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for layout_micro_view is invalid. Received: " + tag);
                case  160:
                  if ("layout/layout_title_music_0".equals(tag)) {
                    return new LayoutTitleMusicBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for layout_title_music is invalid. Received: " + tag);
                case  161:
                  if ("layout/layout_user_car_store_0".equals(tag)) {
                    return new LayoutUserCarStoreBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for layout_user_car_store is invalid. Received: " + tag);
                case  162:
                  if ("layout/layout_user_magic_wall_0".equals(tag)) {
                    return new LayoutUserMagicWallBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for layout_user_magic_wall is invalid. Received: " + tag);
                case  163:
                  if ("layout/list_item_dialog_gift_0".equals(tag)) {
                    return new ListItemDialogGiftBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for list_item_dialog_gift is invalid. Received: " + tag);
                case  164:
                  if ("layout/list_item_dialog_luckybag_0".equals(tag)) {
                    return new ListItemDialogLuckybagBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for list_item_dialog_luckybag is invalid. Received: " + tag);
                case  165:
                  if ("layout/list_item_dialog_magic_0".equals(tag)) {
                    return new ListItemDialogMagicBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for list_item_dialog_magic is invalid. Received: " + tag);
                case  166:
                  if ("layout/list_item_hitball_record_0".equals(tag)) {
                    return new ListItemHitballRecordBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for list_item_hitball_record is invalid. Received: " + tag);
                case  167:
                  if ("layout/list_item_home_monster_0".equals(tag)) {
                    return new ListItemHomeMonsterBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for list_item_home_monster is invalid. Received: " + tag);
                case  168:
                  if ("layout/list_item_honour_price_0".equals(tag)) {
                    return new ListItemHonourPriceBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for list_item_honour_price is invalid. Received: " + tag);
                case  169:
                  if ("layout/list_item_jiaohua_price_pool_0".equals(tag)) {
                    return new ListItemJiaohuaPricePoolBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for list_item_jiaohua_price_pool is invalid. Received: " + tag);
                case  170:
                  if ("layout/list_item_jiaohua_record_0".equals(tag)) {
                    return new ListItemJiaohuaRecordBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for list_item_jiaohua_record is invalid. Received: " + tag);
                case  171:
                  if ("layout/list_item_price_0".equals(tag)) {
                    return new ListItemPriceBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for list_item_price is invalid. Received: " + tag);
                case  172:
                  if ("layout/list_item_price_pool_0".equals(tag)) {
                    return new ListItemPricePoolBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for list_item_price_pool is invalid. Received: " + tag);
                case  173:
                  if ("layout/list_item_price_record_0".equals(tag)) {
                    return new ListItemPriceRecordBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for list_item_price_record is invalid. Received: " + tag);
                case  174:
                  if ("layout/list_item_price_record_second_0".equals(tag)) {
                    return new ListItemPriceRecordSecondBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for list_item_price_record_second is invalid. Received: " + tag);
                case  175:
                  if ("layout/mic_person_sub_contribute_fragment_0".equals(tag)) {
                    return new MicPersonSubContributeFragmentBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for mic_person_sub_contribute_fragment is invalid. Received: " + tag);
                // user_info_gift_list_layout, id 176, is the last case. It matches the last put
                // into layoutIndexByLayoutId and the last entry of InnerLayoutIdLookup.
                case  176:
                  if ("layout/user_info_gift_list_layout_0".equals(tag)) {
                    return new UserInfoGiftListLayoutBinding(bindingComponent, view);
                  }
                  throw new IllegalArgumentException("The tag for user_info_gift_list_layout is invalid. Received: " + tag);
        }
        // This null is reached for an id above 176 that falls in group four's range but has no
        // case yet, and for any id outside 151..200.
        return null;
  }

  /**
   * Resolves a layout id and its single inflated root view to a binding. It returns null when the
   * layout is not registered here, throws RuntimeException when the view has no tag, and lets the
   * group method throw IllegalArgumentException when the tag does not match. For example, layoutId
   * R.layout.activity_wallet maps to internal id 65, the tag is "layout/activity_wallet_0", and
   * (65 - 1) / 50 = 1 selects createBindingGroupTwo, which returns an ActivityWalletBinding over a
   * one-element array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Layout ids not put into layoutIndexByLayoutId, including layouts from other modules, read
    // back as 0 here.
    int internalId = layoutIndexByLayoutId.get(layoutId);
    // A 0 result skips all further work, so an unknown layout gets null whatever its view looks
    // like.
    if(internalId > 0) {
      // The tag is read only after the layout has been recognised, so an unregistered layout
      // returns null even when its view has no tag.
      Object tag = view.getTag();
      if(tag == null) {
        // A null tag fails here, before any group method is consulted. This is a plain
        // RuntimeException rather than IllegalArgumentException, so code that catches only
        // IllegalArgumentException will not see this case.
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids 1..50 belong to group one, 51..100 to group two, and so on.
      int groupIndex = (internalId - 1) / 50;
      // groupIndex is 0 to 3 for ids 1 to 200, and each value calls exactly one group method. Id 1
      // gives 0, id 100 gives 1 and id 176 gives 3.
      if(groupIndex == 0) {
        return createBindingGroupOne(bindingComponent, view, internalId, tag);
      } else if(groupIndex == 1) {
        return createBindingGroupTwo(bindingComponent, view, internalId, tag);
      } else if(groupIndex == 2) {
        return createBindingGroupThree(bindingComponent, view, internalId, tag);
      } else if(groupIndex == 3) {
        // An id above 200 would give groupIndex 4 or more, match none of these branches and fall
        // through to the null below.
        return createBindingGroupFour(bindingComponent, view, internalId, tag);
      }
    }
    // Returned both for unregistered layouts and for an id that no branch handles; the two cases
    // cannot be told apart from the result.
    return null;
  }

  /**
   * Handles layouts whose binding is built from several root views at once; here the only such
   * layout is activity_wallet. It returns null for a null or empty array, for an unknown layout,
   * and for any known layout other than id 65. A missing tag on the first view throws
   * RuntimeException, and a wrong tag throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // This check comes before views[0] is read, so an empty array yields null instead of an
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int internalId = layoutIndexByLayoutId.get(layoutId);
    if(internalId > 0) {
      // Only the first view's tag is checked; the remaining views reach the binding constructor
      // without any tag check here.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Any other registered layout, such as internal id 1, leaves this switch and reaches the
      // null below. The array form therefore cannot build those bindings, even though the
      // single-View overload can.
      switch(internalId) {
        case  65:
          if ("layout/activity_wallet_0".equals(tag)) {
            // The caller's array is handed over as received, with its length and order unchanged
            // by this method.
            return new ActivityWalletBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
      }
    }
    // Null covers every case except a correctly tagged activity_wallet, including registered
    // layouts that only the single-View overload binds.
    return null;
  }

  /**
   * The reverse of the tag check: it maps a full tag string such as "layout/activity_main_0" to
   * R.layout.activity_main. A null or unknown tag yields 0, the same "not found" value that
   * layoutIndexByLayoutId uses. The returned id is in the form getDataBinder expects, so the two
   * can be chained.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning before the lookup also means a null tag never triggers loading of
    // InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static initializer. The
    // 176-entry map is therefore built on the first non-null tag lookup, not when
    // DataBinderMapperImpl itself is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, hence the explicit test. An
    // unrecognised tag such as "layout/activity_main_1" comes back as 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Converts a binding-variable id to its name; for example, 15 gives "item" and 28 gives
   * "viewModel". Ids outside 0..30 give null, because SparseArray.get returns null for missing
   * keys. Unlike getLayoutId there is no 0 fallback here, so callers must handle null themselves.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // This is the first use of InnerBrLookup, and it triggers that class's static initializer on
    // the first call.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call returns a fresh list holding two newly constructed mappers; nothing is cached in
   * this class. The layouts those mappers bind are absent from this class's tables, so lookups
   * here return null or 0 for them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 2 matches the two add calls that follow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The base adapters mapper from the data binding library.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The second mapper comes from the library module package named in this line, and it covers
    // that module's layouts.
    result.add(new com.dratavan.xchat_android_library.DataBinderMapperImpl());
    return result;
  }

  /**
   * A holder class whose static initializer runs only when sKeys is first read, which happens in
   * convertBrIdToString. It maps 31 contiguous ids, 0 to 30, to names; the names from id 1 on are
   * sorted by name.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 31 matches the number of put calls below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(31);

    static {
      // Id 0 holds "_all", and the named variables start at 1.
      sKeys.put(0, "_all");
      sKeys.put(1, "attentionInfo");
      sKeys.put(2, "bannerInfo");
      sKeys.put(3, "carInfo");
      sKeys.put(4, "click");
      sKeys.put(5, "gameInfo");
      sKeys.put(6, "giftBean");
      sKeys.put(7, "hasAnimationEffect");
      sKeys.put(8, "hasLockRoom");
      sKeys.put(9, "headWearInfo");
      sKeys.put(10, "homeInfo");
      sKeys.put(11, "isExper");
      sKeys.put(12, "isMedalSequenceChange");
      sKeys.put(13, "isMyself");
      sKeys.put(14, "isSelf");
      sKeys.put(15, "item");
      sKeys.put(16, "memberInfo");
      sKeys.put(17, "monsterInfo");
      sKeys.put(18, "position");
      sKeys.put(19, "prizeRecord");
      sKeys.put(20, "roomInfo");
      sKeys.put(21, "select_position");
      sKeys.put(22, "silverInfo");
      sKeys.put(23, "tagInfo");
      sKeys.put(24, "teamInfo");
      sKeys.put(25, "topinfo");
      sKeys.put(26, "transactionRecordInfo");
      sKeys.put(27, "userAvatar");
      // "viewModel" (28) and "viewmodel" (29) differ only in letter case but are separate entries
      // with separate ids. Converting 28 gives the first spelling and 29 gives the second.
      sKeys.put(28, "viewModel");
      sKeys.put(29, "viewmodel");
      sKeys.put(30, "walletInfo");
    }
  }

  /**
   * A holder class whose keys are exactly the tag strings that the group switches compare against,
   * and whose values are the same R.layout ids that key layoutIndexByLayoutId. A tag accepted here
   * therefore round-trips: getLayoutId("layout/item_car_shop_0") gives R.layout.item_car_shop,
   * which maps to internal id 130. (130 - 1) / 50 = 2 selects group three, where the same tag
   * passes and an ItemCarShopBinding is returned.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 176 equals the number of entries put below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(176);

    static {
      // Entry order does not matter to a HashMap, but each key must match the literal in its
      // switch case character for character. If the two differ, getLayoutId returns 0 for a tag
      // the switch would accept, or a tag that resolves here is then rejected with
      // IllegalArgumentException.
      sKeys.put("layout/activity_about_0", com.dratavan.erban.R.layout.activity_about);
      sKeys.put("layout/activity_add_music_list_0", com.dratavan.erban.R.layout.activity_add_music_list);
      sKeys.put("layout/activity_add_team_member_0", com.dratavan.erban.R.layout.activity_add_team_member);
      sKeys.put("layout/activity_add_team_member_search_list_0", com.dratavan.erban.R.layout.activity_add_team_member_search_list);
      sKeys.put("layout/activity_audiorecord_0", com.dratavan.erban.R.layout.activity_audiorecord);
      sKeys.put("layout/activity_bills_0", com.dratavan.erban.R.layout.activity_bills);
      sKeys.put("layout/activity_bills_gift_0", com.dratavan.erban.R.layout.activity_bills_gift);
      sKeys.put("layout/activity_binder_bank_card_0", com.dratavan.erban.R.layout.activity_binder_bank_card);
      sKeys.put("layout/activity_box_help_0", com.dratavan.erban.R.layout.activity_box_help);
      sKeys.put("layout/activity_box_prize_0", com.dratavan.erban.R.layout.activity_box_prize);
      sKeys.put("layout/activity_box_prize_record_0", com.dratavan.erban.R.layout.activity_box_prize_record);
      sKeys.put("layout/activity_cp_model_setting_0", com.dratavan.erban.R.layout.activity_cp_model_setting);
      sKeys.put("layout/activity_cp_room_invite_0", com.dratavan.erban.R.layout.activity_cp_room_invite);
      sKeys.put("layout/activity_create_team_message_0", com.dratavan.erban.R.layout.activity_create_team_message);
      sKeys.put("layout/activity_decoration_send_0", com.dratavan.erban.R.layout.activity_decoration_send);
      sKeys.put("layout/activity_decoration_store_0", com.dratavan.erban.R.layout.activity_decoration_store);
      sKeys.put("layout/activity_erban_qq_bind_login_0", com.dratavan.erban.R.layout.activity_erban_qq_bind_login);
      sKeys.put("layout/activity_gold_dialog_0", com.dratavan.erban.R.layout.activity_gold_dialog);
      sKeys.put("layout/activity_gold_hua_0", com.dratavan.erban.R.layout.activity_gold_hua);
      sKeys.put("layout/activity_gold_new_0", com.dratavan.erban.R.layout.activity_gold_new);
      sKeys.put("layout/activity_gold_package_creation_0", com.dratavan.erban.R.layout.activity_gold_package_creation);
      sKeys.put("layout/activity_honour_box_help_0", com.dratavan.erban.R.layout.activity_honour_box_help);
      sKeys.put("layout/activity_honour_box_prize_0", com.dratavan.erban.R.layout.activity_honour_box_prize);
      sKeys.put("layout/activity_honour_box_prize_record_0", com.dratavan.erban.R.layout.activity_honour_box_prize_record);
      sKeys.put("layout/activity_jiaohua_dialog_0", com.dratavan.erban.R.layout.activity_jiaohua_dialog);
      sKeys.put("layout/activity_local_music_list_0", com.dratavan.erban.R.layout.activity_local_music_list);
      sKeys.put("layout/activity_lucky_money_creation_0", com.dratavan.erban.R.layout.activity_lucky_money_creation);
      sKeys.put("layout/activity_lucky_money_detail_0", com.dratavan.erban.R.layout.activity_lucky_money_detail);
      sKeys.put("layout/activity_main_0", com.dratavan.erban.R.layout.activity_main);
      sKeys.put("layout/activity_match_0", com.dratavan.erban.R.layout.activity_match);
      sKeys.put("layout/activity_modify_pwd_0", com.dratavan.erban.R.layout.activity_modify_pwd);
      sKeys.put("layout/activity_monster_hunting_0", com.dratavan.erban.R.layout.activity_monster_hunting);
      sKeys.put("layout/activity_my_decoration_0", com.dratavan.erban.R.layout.activity_my_decoration);
      sKeys.put("layout/activity_pairing_like_data_0", com.dratavan.erban.R.layout.activity_pairing_like_data);
      sKeys.put("layout/activity_patriarch_mode_0", com.dratavan.erban.R.layout.activity_patriarch_mode);
      sKeys.put("layout/activity_patriarch_pwd_0", com.dratavan.erban.R.layout.activity_patriarch_pwd);
      sKeys.put("layout/activity_play_game_0", com.dratavan.erban.R.layout.activity_play_game);
      sKeys.put("layout/activity_public_chat_hall_0", com.dratavan.erban.R.layout.activity_public_chat_hall);
      sKeys.put("layout/activity_public_chat_hall_ait_friends_0", com.dratavan.erban.R.layout.activity_public_chat_hall_ait_friends);
      sKeys.put("layout/activity_public_chat_hall_related_to_me_0", com.dratavan.erban.R.layout.activity_public_chat_hall_related_to_me);
      sKeys.put("layout/activity_public_chat_hall_search_friends_0", com.dratavan.erban.R.layout.activity_public_chat_hall_search_friends);
      sKeys.put("layout/activity_qq_login_select_member_type_0", com.dratavan.erban.R.layout.activity_qq_login_select_member_type);
      sKeys.put("layout/activity_recyclerview_bind_0", com.dratavan.erban.R.layout.activity_recyclerview_bind);
      sKeys.put("layout/activity_room_assistant_setting_0", com.dratavan.erban.R.layout.activity_room_assistant_setting);
      sKeys.put("layout/activity_room_create_0", com.dratavan.erban.R.layout.activity_room_create);
      sKeys.put("layout/activity_room_online_user_0", com.dratavan.erban.R.layout.activity_room_online_user);
      sKeys.put("layout/activity_room_rank_list_0", com.dratavan.erban.R.layout.activity_room_rank_list);
      sKeys.put("layout/activity_room_screen_ban_0", com.dratavan.erban.R.layout.activity_room_screen_ban);
      sKeys.put("layout/activity_room_setting_0", com.dratavan.erban.R.layout.activity_room_setting);
      sKeys.put("layout/activity_room_title_edit_0", com.dratavan.erban.R.layout.activity_room_title_edit);
      sKeys.put("layout/activity_select_friend_0", com.dratavan.erban.R.layout.activity_select_friend);
      sKeys.put("layout/activity_setting_0", com.dratavan.erban.R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", com.dratavan.erban.R.layout.activity_splash);
      sKeys.put("layout/activity_team_management_0", com.dratavan.erban.R.layout.activity_team_management);
      sKeys.put("layout/activity_team_member_list_0", com.dratavan.erban.R.layout.activity_team_member_list);
      sKeys.put("layout/activity_team_member_search_list_0", com.dratavan.erban.R.layout.activity_team_member_search_list);
      sKeys.put("layout/activity_team_weekly_bill_0", com.dratavan.erban.R.layout.activity_team_weekly_bill);
      sKeys.put("layout/activity_team_weekly_bill_search_0", com.dratavan.erban.R.layout.activity_team_weekly_bill_search);
      sKeys.put("layout/activity_treasure_box_0", com.dratavan.erban.R.layout.activity_treasure_box);
      sKeys.put("layout/activity_treasure_box_honour_0", com.dratavan.erban.R.layout.activity_treasure_box_honour);
      sKeys.put("layout/activity_update_team_name_0", com.dratavan.erban.R.layout.activity_update_team_name);
      sKeys.put("layout/activity_user_info_0", com.dratavan.erban.R.layout.activity_user_info);
      sKeys.put("layout/activity_user_match_0", com.dratavan.erban.R.layout.activity_user_match);
      sKeys.put("layout/activity_verify_phone_0", com.dratavan.erban.R.layout.activity_verify_phone);
      // The key for activity_wallet resolves to the layout id that both getDataBinder overloads
      // recognise as internal id 65.
      sKeys.put("layout/activity_wallet_0", com.dratavan.erban.R.layout.activity_wallet);
      sKeys.put("layout/activity_wallet_gold_0", com.dratavan.erban.R.layout.activity_wallet_gold);
      sKeys.put("layout/activity_withdraw_bills_0", com.dratavan.erban.R.layout.activity_withdraw_bills);
      sKeys.put("layout/dialog_bottom_gift_0", com.dratavan.erban.R.layout.dialog_bottom_gift);
      sKeys.put("layout/dialog_buy_key_0", com.dratavan.erban.R.layout.dialog_buy_key);
      sKeys.put("layout/dialog_buy_key_honour_0", com.dratavan.erban.R.layout.dialog_buy_key_honour);
      sKeys.put("layout/dialog_create_action_0", com.dratavan.erban.R.layout.dialog_create_action);
      sKeys.put("layout/dialog_create_room_0", com.dratavan.erban.R.layout.dialog_create_room);
      sKeys.put("layout/dialog_edit_text_0", com.dratavan.erban.R.layout.dialog_edit_text);
      sKeys.put("layout/dialog_filtrate_0", com.dratavan.erban.R.layout.dialog_filtrate);
      sKeys.put("layout/dialog_game_exit_0", com.dratavan.erban.R.layout.dialog_game_exit);
      sKeys.put("layout/dialog_game_result_0", com.dratavan.erban.R.layout.dialog_game_result);
      sKeys.put("layout/dialog_game_select_0", com.dratavan.erban.R.layout.dialog_game_select);
      sKeys.put("layout/dialog_gift_all_service_0", com.dratavan.erban.R.layout.dialog_gift_all_service);
      sKeys.put("layout/dialog_gift_all_service_level_one_0", com.dratavan.erban.R.layout.dialog_gift_all_service_level_one);
      sKeys.put("layout/dialog_gift_all_service_level_three_0", com.dratavan.erban.R.layout.dialog_gift_all_service_level_three);
      sKeys.put("layout/dialog_gift_all_service_level_two_0", com.dratavan.erban.R.layout.dialog_gift_all_service_level_two);
      sKeys.put("layout/dialog_gold_more_0", com.dratavan.erban.R.layout.dialog_gold_more);
      sKeys.put("layout/dialog_key_deficiency_0", com.dratavan.erban.R.layout.dialog_key_deficiency);
      sKeys.put("layout/dialog_level_up_0", com.dratavan.erban.R.layout.dialog_level_up);
      sKeys.put("layout/dialog_live_tag_0", com.dratavan.erban.R.layout.dialog_live_tag);
      sKeys.put("layout/dialog_medal_detail_0", com.dratavan.erban.R.layout.dialog_medal_detail);
      sKeys.put("layout/dialog_monster_0", com.dratavan.erban.R.layout.dialog_monster);
      sKeys.put("layout/dialog_pub_room_shutup_0", com.dratavan.erban.R.layout.dialog_pub_room_shutup);
      sKeys.put("layout/dialog_push_to_home_0", com.dratavan.erban.R.layout.dialog_push_to_home);
      sKeys.put("layout/dialog_room_impose_0", com.dratavan.erban.R.layout.dialog_room_impose);
      sKeys.put("layout/dialog_room_shows_0", com.dratavan.erban.R.layout.dialog_room_shows);
      sKeys.put("layout/dialog_rule_0", com.dratavan.erban.R.layout.dialog_rule);
      sKeys.put("layout/dialog_sex_match_0", com.dratavan.erban.R.layout.dialog_sex_match);
      sKeys.put("layout/fragment_av_room_game_0", com.dratavan.erban.R.layout.fragment_av_room_game);
      sKeys.put("layout/fragment_bind_date_room_0", com.dratavan.erban.R.layout.fragment_bind_date_room);
      sKeys.put("layout/fragment_box_prize_0", com.dratavan.erban.R.layout.fragment_box_prize);
      sKeys.put("layout/fragment_box_prize_help_0", com.dratavan.erban.R.layout.fragment_box_prize_help);
      sKeys.put("layout/fragment_box_prize_record_0", com.dratavan.erban.R.layout.fragment_box_prize_record);
      sKeys.put("layout/fragment_chatroom_game_main_0", com.dratavan.erban.R.layout.fragment_chatroom_game_main);
      sKeys.put("layout/fragment_common_web_view_0", com.dratavan.erban.R.layout.fragment_common_web_view);
      sKeys.put("layout/fragment_dynaimc_square_home_0", com.dratavan.erban.R.layout.fragment_dynaimc_square_home);
      sKeys.put("layout/fragment_game_home_0", com.dratavan.erban.R.layout.fragment_game_home);
      sKeys.put("layout/fragment_jiaohua_prize_help_0", com.dratavan.erban.R.layout.fragment_jiaohua_prize_help);
      sKeys.put("layout/fragment_jiaohua_prize_record_0", com.dratavan.erban.R.layout.fragment_jiaohua_prize_record);
      sKeys.put("layout/fragment_main_home_0", com.dratavan.erban.R.layout.fragment_main_home);
      sKeys.put("layout/fragment_main_party_0", com.dratavan.erban.R.layout.fragment_main_party);
      sKeys.put("layout/fragment_me_0", com.dratavan.erban.R.layout.fragment_me);
      sKeys.put("layout/fragment_msg_0", com.dratavan.erban.R.layout.fragment_msg);
      sKeys.put("layout/fragment_my_car_0", com.dratavan.erban.R.layout.fragment_my_car);
      sKeys.put("layout/fragment_pk_person_0", com.dratavan.erban.R.layout.fragment_pk_person);
      sKeys.put("layout/fragment_pk_team_0", com.dratavan.erban.R.layout.fragment_pk_team);
      sKeys.put("layout/fragment_pk_team_mic_0", com.dratavan.erban.R.layout.fragment_pk_team_mic);
      sKeys.put("layout/fragment_public_chat_hall_my_mesage_0", com.dratavan.erban.R.layout.fragment_public_chat_hall_my_mesage);
      sKeys.put("layout/fragment_radish_record_0", com.dratavan.erban.R.layout.fragment_radish_record);
      sKeys.put("layout/fragment_recycler_view_bind_no_bg_0", com.dratavan.erban.R.layout.fragment_recycler_view_bind_no_bg);
      sKeys.put("layout/fragment_rexylerview_bind_0", com.dratavan.erban.R.layout.fragment_rexylerview_bind);
      sKeys.put("layout/fragment_room_charm_list_0", com.dratavan.erban.R.layout.fragment_room_charm_list);
      sKeys.put("layout/fragment_room_charm_ranking_list_0", com.dratavan.erban.R.layout.fragment_room_charm_ranking_list);
      sKeys.put("layout/fragment_room_rank_list_0", com.dratavan.erban.R.layout.fragment_room_rank_list);
      sKeys.put("layout/fragment_team_list_0", com.dratavan.erban.R.layout.fragment_team_list);
      sKeys.put("layout/fragment_user_data_0", com.dratavan.erban.R.layout.fragment_user_data);
      sKeys.put("layout/fragment_user_info_gift_0", com.dratavan.erban.R.layout.fragment_user_info_gift);
      sKeys.put("layout/fragment_userinfo_v2_0", com.dratavan.erban.R.layout.fragment_userinfo_v2);
      sKeys.put("layout/fragment_wallet_gold_0", com.dratavan.erban.R.layout.fragment_wallet_gold);
      sKeys.put("layout/fragment_xrexylerview_0", com.dratavan.erban.R.layout.fragment_xrexylerview);
      sKeys.put("layout/frg_my_decoration_common_0", com.dratavan.erban.R.layout.frg_my_decoration_common);
      sKeys.put("layout/header_team_currency_bill_0", com.dratavan.erban.R.layout.header_team_currency_bill);
      sKeys.put("layout/item_add_team_member_0", com.dratavan.erban.R.layout.item_add_team_member);
      sKeys.put("layout/item_car_garage_normal_0", com.dratavan.erban.R.layout.item_car_garage_normal);
      sKeys.put("layout/item_car_shop_0", com.dratavan.erban.R.layout.item_car_shop);
      sKeys.put("layout/item_head_wear_0", com.dratavan.erban.R.layout.item_head_wear);
      sKeys.put("layout/item_home_attention_0", com.dratavan.erban.R.layout.item_home_attention);
      sKeys.put("layout/item_home_game_0", com.dratavan.erban.R.layout.item_home_game);
      sKeys.put("layout/item_home_two_n_0", com.dratavan.erban.R.layout.item_home_two_n);
      sKeys.put("layout/item_im_game_0", com.dratavan.erban.R.layout.item_im_game);
      sKeys.put("layout/item_im_game_select_0", com.dratavan.erban.R.layout.item_im_game_select);
      sKeys.put("layout/item_im_tips_0", com.dratavan.erban.R.layout.item_im_tips);
      sKeys.put("layout/item_im_user_like_game_0", com.dratavan.erban.R.layout.item_im_user_like_game);
      sKeys.put("layout/item_live_tag_0", com.dratavan.erban.R.layout.item_live_tag);
      sKeys.put("layout/item_live_tag_dialog_0", com.dratavan.erban.R.layout.item_live_tag_dialog);
      sKeys.put("layout/item_lucky_money_member_list_0", com.dratavan.erban.R.layout.item_lucky_money_member_list);
      sKeys.put("layout/item_my_head_wear_0", com.dratavan.erban.R.layout.item_my_head_wear);
      sKeys.put("layout/item_room_game_0", com.dratavan.erban.R.layout.item_room_game);
      sKeys.put("layout/item_team_list_0", com.dratavan.erban.R.layout.item_team_list);
      sKeys.put("layout/item_team_member_list_0", com.dratavan.erban.R.layout.item_team_member_list);
      sKeys.put("layout/item_team_weekly_bill_transcation_record_0", com.dratavan.erban.R.layout.item_team_weekly_bill_transcation_record);
      sKeys.put("layout/item_user_game_0", com.dratavan.erban.R.layout.item_user_game);
      sKeys.put("layout/item_voice_weal_0", com.dratavan.erban.R.layout.item_voice_weal);
      sKeys.put("layout/layout_bg_music_empty_0", com.dratavan.erban.R.layout.layout_bg_music_empty);
      sKeys.put("layout/layout_flicker_avatar_0", com.dratavan.erban.R.layout.layout_flicker_avatar);
      sKeys.put("layout/layout_game_invite_other_0", com.dratavan.erban.R.layout.layout_game_invite_other);
      sKeys.put("layout/layout_game_invite_self_0", com.dratavan.erban.R.layout.layout_game_invite_self);
      sKeys.put("layout/layout_game_playing_0", com.dratavan.erban.R.layout.layout_game_playing);
      sKeys.put("layout/layout_game_prepared_0", com.dratavan.erban.R.layout.layout_game_prepared);
      sKeys.put("layout/layout_game_result_0", com.dratavan.erban.R.layout.layout_game_result);
      sKeys.put("layout/layout_game_result_audience_0", com.dratavan.erban.R.layout.layout_game_result_audience);
      sKeys.put("layout/layout_game_select_0", com.dratavan.erban.R.layout.layout_game_select);
      sKeys.put("layout/layout_master_online_notify_0", com.dratavan.erban.R.layout.layout_master_online_notify);
      sKeys.put("layout/layout_micro_view_0", com.dratavan.erban.R.layout.layout_micro_view);
      sKeys.put("layout/layout_title_music_0", com.dratavan.erban.R.layout.layout_title_music);
      sKeys.put("layout/layout_user_car_store_0", com.dratavan.erban.R.layout.layout_user_car_store);
      sKeys.put("layout/layout_user_magic_wall_0", com.dratavan.erban.R.layout.layout_user_magic_wall);
      sKeys.put("layout/list_item_dialog_gift_0", com.dratavan.erban.R.layout.list_item_dialog_gift);
      sKeys.put("layout/list_item_dialog_luckybag_0", com.dratavan.erban.R.layout.list_item_dialog_luckybag);
      sKeys.put("layout/list_item_dialog_magic_0", com.dratavan.erban.R.layout.list_item_dialog_magic);
      sKeys.put("layout/list_item_hitball_record_0", com.dratavan.erban.R.layout.list_item_hitball_record);
      sKeys.put("layout/list_item_home_monster_0", com.dratavan.erban.R.layout.list_item_home_monster);
      sKeys.put("layout/list_item_honour_price_0", com.dratavan.erban.R.layout.list_item_honour_price);
      sKeys.put("layout/list_item_jiaohua_price_pool_0", com.dratavan.erban.R.layout.list_item_jiaohua_price_pool);
      sKeys.put("layout/list_item_jiaohua_record_0", com.dratavan.erban.R.layout.list_item_jiaohua_record);
      sKeys.put("layout/list_item_price_0", com.dratavan.erban.R.layout.list_item_price);
      sKeys.put("layout/list_item_price_pool_0", com.dratavan.erban.R.layout.list_item_price_pool);
      sKeys.put("layout/list_item_price_record_0", com.dratavan.erban.R.layout.list_item_price_record);
      sKeys.put("layout/list_item_price_record_second_0", com.dratavan.erban.R.layout.list_item_price_record_second);
      sKeys.put("layout/mic_person_sub_contribute_fragment_0", com.dratavan.erban.R.layout.mic_person_sub_contribute_fragment);
      // This is the 176th entry, matching the highest internal id in layoutIndexByLayoutId.
      sKeys.put("layout/user_info_gift_list_layout_0", com.dratavan.erban.R.layout.user_info_gift_list_layout);
    }
  }
}
