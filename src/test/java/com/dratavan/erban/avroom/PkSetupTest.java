/*
 * Covers setting up a PK from the room's mode dialog and reading PK records. setUp opens room
 * 90001 as its owner and seats two other users through the chat-room service; tearDown takes them
 * off and destroys the room. Tests pick members on the personal or team page, enter a duration
 * through the input dialog and start the PK. They then read the backend's current PK directly with
 * send and cancel it at the end. The record tests open PkRecordListActivity from the room and wait
 * on the paging of its lists.
 */
package com.dratavan.erban.avroom;

import static com.dratavan.Waits.login;
import static com.dratavan.Waits.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.dratavan.backend.BackendServer;
import com.dratavan.erban.R;
import com.dratavan.erban.avroom.activity.AVRoomActivity;
import com.dratavan.erban.avroom.activity.PkRecordListActivity;
import com.dratavan.erban.avroom.dialog.SelectPKModelDialog;
import com.dratavan.erban.avroom.fragment.BlueTeamMicFragment;
import com.dratavan.erban.avroom.fragment.PersonPkRecordFragment;
import com.dratavan.erban.avroom.fragment.PkPersonFragment;
import com.dratavan.erban.avroom.fragment.PkTeamFragment;
import com.dratavan.erban.avroom.fragment.RedTeamMicFragment;
import com.dratavan.erban.avroom.fragment.TeamPkFragment;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.evveza.im.WJSDK;
import com.evveza.im.business.CallBack;
import com.evveza.im.business.ErrorResult;
import com.evveza.im.business.chatroom.ChatRoomService;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class PkSetupTest {
    /**
     * Drops success but fails the test on any refused seating call.
     */
    private static final CallBack<Void, ErrorResult> IGNORE = new CallBack<Void, ErrorResult>() {
        @Override
        public void onSuccess(Void aVoid) {
        }

        @Override
        public void onFail(ErrorResult errorResult) {
            throw new AssertionError(errorResult.getErrorMsg());
        }
    };
    private ActivityController<AVRoomActivity> room;

    /** 星果小助手 (90001) in its room 90001, with 晚风 (90002) on seat 1 and 小鹿 (90203) on seat 4. */
    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        // A fixed ANDROID_ID is set before login and before the room starts.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f1e2d3c4b5a6978");
        // Skips the login when the current uid is already 90001.
        if (AuthModel.get().getCurrentUid() != 90001) {
            login("13800000001");
        }
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        AVRoomActivity.start(home, 90001);
        room = Robolectric.buildActivity(AVRoomActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        await(() -> AvRoomDataManager.get().getRoomUid() == 90001);
        ChatRoomService im = WJSDK.getService(ChatRoomService.class);
        im.enterChatRoom(70001, 90002, IGNORE);
        im.enterChatRoom(70001, 90203, IGNORE);
        // Queue indexes 0 and 3 are seats 1 and 4 of the comment above, and the pickers list them
        // at children 0 and 3.
        im.updateQueue(70001, 0, 90002, IGNORE);
        im.updateQueue(70001, 3, 90203, IGNORE);
        // Runs the main looper so the queue updates reach the room before a test opens the dialog.
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        WJSDK.getService(ChatRoomService.class).exitChatRoom(70001, 90002);
        WJSDK.getService(ChatRoomService.class).exitChatRoom(70001, 90203);
        room.pause().stop().destroy();
    }

    @Test
    public void aPersonalPkOfTwoMembersForOneMinuteCountsTheGiftsSentToThemAndRefuses61Minutes() throws Exception {
        SelectPKModelDialog dialog = openDialog();
        PkPersonFragment page = child(dialog, PkPersonFragment.class);
        RecyclerView seats = page.getView().findViewById(R.id.recycler_view);
        // Children 0 and 3 of the picker are the two seated members, 90002 and 90203.
        seats.getChildAt(0).performClick();
        seats.getChildAt(3).performClick();
        // 61 is refused when entered, with a toast; the accepted entry of 1 follows.
        inputTime(page.getView(), "61");
        assertEquals("输入时长不得超过60分钟", ShadowToast.getTextOfLatestToast());
        inputTime(page.getView(), "1");
        page.getView().findViewById(R.id.tv_start_pk).performClick();
        // The dialog removes itself once the PK has started, so isAdded turning false marks the
        // start.
        await(() -> !dialog.isAdded());

        // Two of gift 1 to 90002 give it a score of 20 while 90203 stays at 0; the 1 minute
        // entered reads back as pkDuration 60, that is 1 × 60 seconds.
        send("/gift/send", "roomUid", "90001", "targetUids", "90002", "giftId", "1", "giftNum", "2");
        JsonObject pk = send("/pk/current?roomUid=90001");
        assertEquals(60, pk.get("pkDuration").getAsInt());
        assertEquals("90002 20,90203 0", members(pk));
        cancel(pk);
    }

    @Test
    public void aPickedMemberWhoLeavesTheMicTakesTheStartAway() throws Exception {
        PkPersonFragment page = child(openDialog(), PkPersonFragment.class);
        RecyclerView seats = page.getView().findViewById(R.id.recycler_view);
        seats.getChildAt(0).performClick();
        seats.getChildAt(3).performClick();
        View start = page.getView().findViewById(R.id.tv_start_pk);
        assertTrue(start.isSelected());

        // Setting queue index 3 to uid 0 takes 90203 off the mic, and the start button loses its
        // selected state once the page drops that member.
        WJSDK.getService(ChatRoomService.class).updateQueue(70001, 3, 0, IGNORE);
        await(() -> !start.isSelected());
    }

    @Test
    public void aTeamPkPutsRedAgainstBlueAndZeroMinutesAreRefused() throws Exception {
        SelectPKModelDialog dialog = openDialog();
        PkTeamFragment page = child(dialog, PkTeamFragment.class);
        ((android.support.v4.view.ViewPager) dialog.getView().findViewById(R.id.view_pager)).setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        ((RecyclerView) child(page, RedTeamMicFragment.class).getView().findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        ((RecyclerView) child(page, BlueTeamMicFragment.class).getView().findViewById(R.id.recycler_view)).getChildAt(3).performClick();
        // 0 minutes passes the input dialog but is refused on start, so the preset from
        // tv_time_three is chosen instead.
        inputTime(page.getView(), "0");
        page.getView().findViewById(R.id.tv_start_pk).performClick();
        await(() -> "PK时长为1到60分钟".equals(ShadowToast.getTextOfLatestToast()));
        page.getView().findViewById(R.id.tv_time_three).performClick();
        page.getView().findViewById(R.id.tv_start_pk).performClick();
        await(() -> !dialog.isAdded());

        // One gift 1 to 90002, the member picked for red, makes red 10 and leaves blue at 0.
        send("/gift/send", "roomUid", "90001", "targetUids", "90002", "giftId", "1", "giftNum", "1");
        JsonObject pk = send("/pk/current?roomUid=90001");
        assertEquals(2, pk.get("type").getAsInt());
        assertEquals(10, pk.get("teamRedTotalScore").getAsInt());
        assertEquals(0, pk.get("teamBlueTotalScore").getAsInt());
        cancel(pk);
    }

    @Test
    public void theRecordsOfBothKindsCome20APage() throws Exception {
        FragmentActivity records = openRecords();
        RecyclerView list = recordList(records, PersonPkRecordFragment.class);
        // The first page brings 20 records; scrolling to the last one loads the next page, which
        // adds one for 21.
        await(() -> list.getAdapter().getItemCount() == 20);
        list.scrollToPosition(19);
        await(() -> list.getAdapter().getItemCount() == 21);
        RecyclerView teams = recordList(records, TeamPkFragment.class);
        await(() -> teams.getAdapter().getItemCount() == 1 && teams.getChildCount() == 1);
        RecyclerView red = teams.getChildAt(0).findViewById(R.id.recycler_view_fail);
        // The single team record lists 7 entries in its recycler_view_fail list.
        assertEquals(7, red.getAdapter().getItemCount());
    }

    @Test
    public void aPageOfRecordsThatFailedToLoadIsAskedForAgain() throws Exception {
        RecyclerView list = recordList(openRecords(), PersonPkRecordFragment.class);
        await(() -> list.getAdapter().getItemCount() == 20);
        // The base URL property is pointed at a local port where nothing is expected to answer, so
        // the next page request fails with a toast; the old value is restored before the retry.
        String backend = System.getProperty(BackendServer.BASE_URL_PROPERTY);
        System.setProperty(BackendServer.BASE_URL_PROPERTY, "http://127.0.0.1:1");
        list.scrollToPosition(19);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        System.setProperty(BackendServer.BASE_URL_PROPERTY, backend);

        // Rebinding the last row asks for the failed page again, and this time it loads, making
        // 21.
        list.getAdapter().notifyItemChanged(19);
        await(() -> list.getAdapter().getItemCount() == 21);
    }

    private FragmentActivity openRecords() {
        PkRecordListActivity.start(room.get());
        return Robolectric.buildActivity(PkRecordListActivity.class, shadowOf(room.get()).getNextStartedActivity()).setup().get();
    }

    /**
     * Looks through the record activity's fragments for the given kind and fails the test if none
     * matches.
     */
    private static RecyclerView recordList(FragmentActivity records, Class<? extends Fragment> kind) {
        for (Fragment page : records.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(page)) {
                return page.getView().findViewById(R.id.recycler_view);
            }
        }
        throw new AssertionError("no " + kind.getSimpleName());
    }

    private SelectPKModelDialog openDialog() {
        SelectPKModelDialog dialog = SelectPKModelDialog.newInstance();
        // show commits asynchronously, so idling the main looper attaches the dialog and its pages
        // before they are read.
        dialog.show(room.get().getSupportFragmentManager(), null);
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    /**
     * Searches only the direct children of parent, not deeper levels, and fails if none has the
     * type.
     */
    private static <F extends Fragment> F child(Fragment parent, Class<F> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Opens the time input dialog, types the minutes, commits, and runs the looper so any refusal
     * toast is posted before it is checked.
     */
    private static void inputTime(View page, String minutes) {
        page.findViewById(R.id.tv_time_input).performClick();
        android.app.Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_input_time)).setText(minutes);
        input.findViewById(R.id.tv_commit).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Builds "uid score" pairs joined by commas in the backend's order, for example "90002
     * 20,90203 0".
     */
    private static String members(JsonObject pk) {
        StringBuilder members = new StringBuilder();
        pk.getAsJsonArray("memberPkingVos").forEach(m -> members.append(members.length() > 0 ? "," : "")
                .append(m.getAsJsonObject().get("uid").getAsLong()).append(' ').append(m.getAsJsonObject().get("score").getAsLong()));
        return members.toString();
    }

    private static void cancel(JsonObject pk) throws Exception {
        // Cancels by the session of the PK read just before, so the next test starts with none.
        send("/pk/cancel", "roomUid", "90001", "pkSession", pk.get("pkSession").getAsString());
    }

    /** Calls the backend as the logged-in user: a GET, or a POST of these form fields; answers its data. */
    private static JsonObject send(String path, String... form) throws Exception {
        // Sends the current session's uid and ticket as headers, so the backend treats the call as
        // made by the logged-in user; start() returns the base URL here.
        Request.Builder request = new Request.Builder().url(BackendServer.start() + path)
                .header("pub_uid", String.valueOf(AuthModel.get().getCurrentUid())).header("pub_ticket", AuthModel.get().getTicket());
        // form must hold name and value pairs in turn; with none the call stays a GET.
        if (form.length > 0) {
            FormBody.Builder body = new FormBody.Builder();
            for (int i = 0; i < form.length; i += 2) {
                body.add(form[i], form[i + 1]);
            }
            request.post(body.build());
        }
        JsonObject answer = JsonParser.parseString(new OkHttpClient().newCall(request.build()).execute().body().string()).getAsJsonObject();
        // Any code other than 200 fails the test, with the whole answer as the message; data is
        // returned only when it is an object, otherwise the whole answer is.
        assertEquals(answer.toString(), 200, answer.get("code").getAsInt());
        return answer.get("data").isJsonObject() ? answer.getAsJsonObject("data") : answer;
    }

}
