/*
 * Pins down rules of the beans. `RoomQueueInfo`'s natural order follows gift value, and only the
 * default flag marks a card as the default. `RoomInfo`, `NormalItemInfo` and `QuickEntranceInfo`
 * survive a Parcel round trip, except for the fields their layouts leave out. `roundTrip` writes a
 * value, rewinds, and reads it back through the type's `CREATOR`, so the write and read orders
 * must match field for field.
 */
package com.dratavan.xchat_android_core.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import com.dratavan.xchat_android_core.bank_card.bean.BankCardBean;
import com.dratavan.xchat_android_core.home.bean.HomeRoom;
import com.dratavan.xchat_android_core.home.bean.NormalItemInfo;
import com.dratavan.xchat_android_core.home.bean.QuickEntranceInfo;
import com.dratavan.xchat_android_core.room.bean.RoomInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Rules of the beans: seat order, the default card, and the Parcel layouts. */
@RunWith(RobolectricTestRunner.class)
public class BeanRulesTest {

    /**
     * Builds a seat with no member, whose gift value is set through the `ld` value that the sort
     * compares.
     */
    private static RoomQueueInfo seat(long giftValue) {
        RoomQueueInfo seat = new RoomQueueInfo(new RoomMicInfo(), null);
        seat.giftValueData.getLdValue().setValue(giftValue);
        return seat;
    }

    /**
     * Rewinding with `setDataPosition(0)` is required because writing leaves the position at the
     * end, where the creator would read nothing.
     */
    private static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        T back = creator.createFromParcel(parcel);
        parcel.recycle();
        return back;
    }

    @Test
    public void seatsSortByGiftValueAscending() {
        // The seat built from nulls never sets a gift value, and it sorts first as 0, so an unset
        // value compares like 0.
        List<RoomQueueInfo> seats = new ArrayList<>(Arrays.asList(seat(30), seat(5), new RoomQueueInfo(null, null), seat(12)));
        Collections.sort(seats);
        List<Long> values = new ArrayList<>();
        for (RoomQueueInfo seat : seats) {
            values.add(seat.giftValueData.getLdValue().getValue());
        }
        assertEquals(Arrays.asList(0L, 5L, 12L, 30L), values);
    }

    @Test
    public void onlyFlagOneIsTheDefaultCard() {
        BankCardBean card = new BankCardBean();
        card.setDefaultFlag(BankCardBean.CARD_DEFAULT_PAY);
        assertTrue(card.isDefaultPaymentCard());
        card.setDefaultFlag(BankCardBean.CARD_NOT_DEFAULT_PAY);
        assertFalse(card.isDefaultPaymentCard());
        // Any flag other than `CARD_DEFAULT_PAY`, here 2, is not the default.
        card.setDefaultFlag(2);
        assertFalse(card.isDefaultPaymentCard());
    }

    @Test
    public void roomInfoRoundTripsItsParcelledFields() {
        RoomInfo room = new RoomInfo();
        room.setUid(7);
        room.setRoomId(1001);
        room.setTitle("title");
        room.setValid(true);
        room.setIsRecom((byte) 5);
        room.setIntroduction("intro");
        room.setIsPermitRoom(3);
        room.nick = "owner";
        room.setPkStatus(2);
        // Equality after the trip shows that every field set above is both written and read back.
        assertEquals(room, roundTrip(room, RoomInfo.CREATOR));
        room.setRoomModeType(6);
        // Set only after the first trip, the mode type comes back as 0: the Parcel layout leaves
        // it out.
        assertEquals(0, roundTrip(room, RoomInfo.CREATOR).getRoomModeType());
    }

    @Test
    public void normalItemKeepsItsHomeRoom() {
        HomeRoom room = new HomeRoom();
        room.setRoomId(1001);
        room.setIntroduction("intro");
        room.setPkStatus(2);
        NormalItemInfo item = new NormalItemInfo();
        item.setTitle("rooms");
        item.setType(NormalItemInfo.BOTTOM);
        item.setHomeRoom(room);
        item.setRow(3);
        // Title, type and the nested home room survive; row comes back 0 because it is not
        // parcelled.
        NormalItemInfo back = roundTrip(item, NormalItemInfo.CREATOR);
        assertEquals("rooms", back.getTitle());
        assertEquals(NormalItemInfo.BOTTOM, back.getType());
        assertEquals(room, back.getHomeRoom());
        assertEquals(0, back.getRow());
    }

    @Test
    public void quickEntranceRoundTrips() {
        // Written by hand in the order the creator reads: string, string, int, string, string,
        // int. The two ints land in skip type and sequence number, as the asserts show.
        Parcel parcel = Parcel.obtain();
        parcel.writeString("p1");
        parcel.writeString("sign in");
        parcel.writeInt(QuickEntranceInfo.SKIP_TYP_H5);
        parcel.writeString("http://127.0.0.1/sign");
        parcel.writeString("pic");
        parcel.writeInt(4);
        parcel.setDataPosition(0);
        QuickEntranceInfo entrance = QuickEntranceInfo.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(QuickEntranceInfo.SKIP_TYP_H5, entrance.getSkipType());
        assertEquals(4, entrance.getSeqNo());
        // `writeToParcel` must produce the same layout that was hand-written above for the values
        // to compare equal.
        assertEquals(entrance, roundTrip(entrance, QuickEntranceInfo.CREATOR));
    }
}
