/*
 * Checks the user profile screen against the server's seeded data while logged in as one number. A
 * page is opened through UserNavigator, then the test waits for the nick and the post list, whose
 * rows are read through their view holders. The tests cover another user's page, where only
 * reviewed posts show, and the viewer's own page with a refused post's label. They also cover
 * tapping a post to reach its detail screen, and an unknown uid that only yields the server's
 * toast.
 */
package com.dratavan.erban.user;

import static com.dratavan.Waits.login;
import static com.dratavan.Waits.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dratavan.backend.BackendServer;
import com.dratavan.erban.R;
import com.dratavan.erban.UserNavigator;
import com.dratavan.erban.community.dynamic.view.DynamicDetailActivity;
import com.dratavan.erban.community.widget.ExpandableTextView;
import com.dratavan.erban.ui.user.UserInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class UserPageTest {
    private Activity home;

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        login("13800000001");
        home = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void aSeededUsersPageShowsTheProfileAndThePostsThatPassedReview() throws Exception {
        Activity page = openPage(90002);
        RecyclerView posts = posts(page);
        await(() -> text(page, R.id.tv_nick).length() > 0);

        assertEquals("晚风", text(page, R.id.tv_nick));
        assertEquals("ID：6660002", text(page, R.id.tv_erban_id));
        // Newest first; the post still waiting for review is not shown to others.
        assertEquals(2, posts.getAdapter().getItemCount());
        assertEquals("新歌练好了，明晚八点开播", content(posts, 0).contentTextView.getText().toString());
        assertEquals("杭州.西湖区", ((TextView) row(posts, 1).findViewById(R.id.location_city)).getText().toString());
        assertEquals(View.GONE, row(posts, 1).findViewById(R.id.status).getVisibility());
    }

    @Test
    public void theViewersOwnRefusedPostCarriesItsReviewLabel() throws Exception {
        RecyclerView posts = posts(openPage(90001));

        TextView status = row(posts, 0).findViewById(R.id.status);
        assertEquals(View.VISIBLE, status.getVisibility());
        assertEquals("审核未通过", status.getText().toString());
        assertEquals(View.GONE, row(posts, 1).findViewById(R.id.status).getVisibility());
    }

    @Test
    public void aTappedPostOpensItsDetail() throws Exception {
        RecyclerView posts = posts(openPage(90002));
        content(posts, 1).contentTextView.performClick();

        // This is read from the application's shadow rather than home's, since the tap starts the
        // detail screen from the user page and not from home.
        Intent next = shadowOf(home.getApplication()).getNextStartedActivity();
        assertEquals(DynamicDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(DynamicDetailActivity.class, next).setup().get();
        await(() -> text(detail, R.id.tv_content).length() > 0);
        assertEquals("今晚的月色真美，来房间一起听歌吧", text(detail, R.id.tv_content));
        assertEquals("晚风", text(detail, R.id.tv_nick));
    }

    @Test
    public void aUserThatDoesNotExistShowsTheServersMessage() throws Exception {
        Activity page = openPage(12345);
        // The toast is the only sign of the failed load; the nick field stays empty.
        await(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("", text(page, R.id.tv_nick));
    }

    /**
     * The intent UserNavigator starts from home is the one the screen is built with, so the
     * navigator's extras are what UserInfoActivity receives.
     */
    private Activity openPage(long uid) {
        UserNavigator.openUserInfo(home, uid);
        return Robolectric.buildActivity(UserInfoActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    private static RecyclerView posts(Activity page) throws InterruptedException {
        // findList is checked for null first because the pager may not hold the list yet, and
        // waiting for items means the first load has arrived.
        await(() -> findList(page) != null && findList(page).getAdapter().getItemCount() > 0);
        RecyclerView list = findList(page);
        // Without a measure and layout the RecyclerView binds no rows and
        // findViewHolderForAdapterPosition returns null; the 4000 px height leaves room for the
        // rows the tests read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static RecyclerView findList(Activity page) {
        // The list is taken as the first child of the vp_user_info container, so that child must
        // be a RecyclerView.
        return (RecyclerView) ((ViewGroup) page.findViewById(R.id.vp_user_info)).getChildAt(0);
    }

    private static View row(RecyclerView posts, int position) {
        // Only positions bound by the layout in posts have a holder; any other position throws a
        // NullPointerException here.
        return posts.findViewHolderForAdapterPosition(position).itemView;
    }

    private static ExpandableTextView content(RecyclerView posts, int position) {
        return row(posts, position).findViewById(R.id.etv_content);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

}
