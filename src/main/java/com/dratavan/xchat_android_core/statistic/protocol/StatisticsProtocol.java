package com.dratavan.xchat_android_core.statistic.protocol;

/**
 * The names of the statistics events the app sends through StatisticManager.onEvent.
 */
public class StatisticsProtocol {

    public static class Event {
        public static final String EVENT_MY_MORE_BUDGET = "my_more_budget";
        public static final String EVENT_MY_MORE_VIP = "my_more_vip";
        public static final String EVENT_MY_MORE_DRESS = "my_more_dress";
        public static final String EVENT_MY_MORE_SETTING = "my_more_setting";
        public static final String EVENT_MY_MORE_GRADE = "my_more_grade";
        public static final String EVENT_MY_MORE_ABOUT_HELP = "my_more_about_help";
        public static final String EVENT_MY_MORE_CHARGE = "my_more_charge";
        public static final String EVENT_MY_MORE_ACQUIRE_YINDOU = "my_more_acquire_yindou";
        public static final String EVENT_ROOM_LIST_TAB = "room_list_tab";
    }
}
