/*
 * Holds only string constants, grouped by prefix: room bottom-menu share targets, my_more entries
 * and their record tabs, roomcp game-flow clicks, and sign-in events. StatisticManager.onEvent
 * writes the value verbatim before the label, so changing a value changes what appears in the log.
 */
package com.dratavan.xchat_android_core.statistic.protocol;

/**
 * The names of the statistics events the app sends through StatisticManager.onEvent.
 */
public class StatisticsProtocol {

    /**
     * This is a static class rather than an interface, so each constant states public static final
     * itself; callers refer to them as StatisticsProtocol.Event.NAME.
     */
    public static class Event {
        /**
         * Values are the constant name lower-cased without the EVENT_ prefix. These five share
         * events differ only in their last word.
         */
        public static final String EVENT_ROOM_BOTTOM_MORE_SHARE_QQ = "room_bottom_more_share_qq";
        public static final String EVENT_ROOM_BOTTOM_MORE_SHARE_WECHAT = "room_bottom_more_share_wechat";
        public static final String EVENT_ROOM_BOTTOM_MORE_SHARE_QZONE = "room_bottom_more_share_qzone";
        public static final String EVENT_ROOM_BOTTOM_MORE_SHARE_MOMENTS = "room_bottom_more_share_moments";
        public static final String EVENT_ROOM_BOTTOM_MORE_SHARE_99YUE = "room_bottom_more_share_99yue";
        /**
         * The my_more_ values nest, e.g. my_more_acquire_yindou_record_income_tab extends
         * my_more_acquire_yindou, and my_more_budget_income extends my_more_budget.
         */
        public static final String EVENT_MY_MORE_BUDGET = "my_more_budget";
        public static final String EVENT_MY_MORE_VIP = "my_more_vip";
        public static final String EVENT_MY_MORE_DRESS = "my_more_dress";
        public static final String EVENT_MY_MORE_SETTING = "my_more_setting";
        public static final String EVENT_MY_MORE_GRADE = "my_more_grade";
        public static final String EVENT_MY_MORE_ABOUT_HELP = "my_more_about_help";
        public static final String EVENT_MY_MORE_CHARGE = "my_more_charge";
        public static final String EVENT_MY_MORE_ACQUIRE_YINDOU = "my_more_acquire_yindou";
        public static final String EVENT_MY_MORE_ACQUIRE_YINDOU_RECORD_INCOME_TAB = "my_more_acquire_yindou_record_income_tab";
        public static final String EVENT_MY_MORE_ACQUIRE_YINDOU_RECORD_PAY_TAB = "my_more_acquire_yindou_record_pay_tab";
        public static final String EVENT_MY_MORE_BUDGET_INCOME = "my_more_budget_income";
        public static final String EVENT_MY_MORE_BUDGET_PAY = "my_more_budget_pay";
        /**
         * The yuedou record tabs have no my_more_ prefix, unlike the yindou record tabs above.
         */
        public static final String EVENT_MY_YUEDOU_RECORD_INCOME_TAB = "my_yuedou_record_income_tab";
        public static final String EVENT_MY_YUEDOU_RECORD_PAY_TAB = "my_yuedou_record_pay_tab";
        public static final String EVENT_ROOM_LIST_TAB = "room_list_tab";
        /**
         * The roomcp_ constants break the EVENT_ naming: each name equals its value, grouped by
         * the gameover, gamechose and gamematching stages.
         */
        public static final String roomcp_gameover_changegame_click = "roomcp_gameover_changegame_click";
        public static final String roomcp_gameover_anotherround_click = "roomcp_gameover_anotherround_click";
        public static final String roomcp_gameover_follow_click = "roomcp_gameover_follow_click";
        public static final String roomcp_gamechose_ready_click = "roomcp_gamechose_ready_click";
        public static final String roomcp_gamechose_invitation_click = "roomcp_gamechose_invitation_click";
        public static final String roomcp_gamematching_accept_click = "roomcp_gamematching_accept_click";
        public static final String roomcp_gamematching_ready_click = "roomcp_gamematching_ready_click";
        public static final String roomcp_gamematching_refuse_click = "roomcp_gamematching_refuse_click";
        public static final String EVENT_MY_MORE_EXCHARGE_EXCHANGE_TAB_RECORD = "my_more_excharge_exchange_tab_record";
        public static final String EVENT_MY_MORE_EXCHARGE_CASH_TAB_RECORD = "my_more_excharge_cash_tab_record";
        public static final String EVENT_ROOM_ONLINE_VIP = "room_online_vip";
        /**
         * Sign-in events: a click on the game homepage's sign entry, a click in the sign-in popup,
         * and a successful sign.
         */
        public static final String EVENT_GAME_HOMEPAGE_SIGN_CLICK = "game_homepage_sign_click";
        public static final String EVENT_POPUP_SIGN_IN_CLICK = "popup_sign_in_click";
        public static final String EVENT_SIGN_SUCCESS = "sign_success";
    }
}
