/*
 * Holds one chat room's data as a mutable bean that can be passed between Android components as a
 * Parcelable and also implements Serializable. writeToParcel and the Parcel constructor must write
 * and read the same fields in the same order. Only 29 of the 42 instance fields travel through a
 * Parcel, so the rest come back at Java defaults after a round trip. equals and hashCode both
 * cover every instance field, and toString prints a subset of them. getRoomTypeLable turns
 * isPermitRoom into a display label.
 */
package com.dratavan.xchat_android_core.room.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dratavan.xchat_android_core.room.game.GameInfo;
import com.dratavan.xchat_android_core.union.UnionMemberVo;

import java.io.Serializable;

/**
 * Default Java serialization takes every non-transient instance field, and no field here is marked
 * transient. The Parcel path is separate and carries only what writeToParcel writes.
 */
public class RoomInfo implements Parcelable, Serializable {

    private long uid;
    private int cproomSuccessInhandNum;
    private int cproomType;
    private long roomId;
    /**
     * In a Parcel this is one byte, 1 for true and 0 for false, and any nonzero byte reads back as
     * true.
     */
    private boolean valid;//房间有效性，valid字段为 true 有效，false 无效
    public String title;
    private String avatar;
    private int type;
    private String roomDesc;
    private String limitType;
    /**
     * Public like title, roomPwd, tagId, tagPict, onlineNum, popularValue, roomGame, nick and
     * gender, so callers may assign it directly; the setter does the same plain assignment.
     */
    public boolean isOpenGame;

    public void setLimitType(String limitType) {
        this.limitType = limitType;
    }

    public String getLimitType() {
        return limitType;
    }

    public boolean isOpenGame() {
        return isOpenGame;
    }

    public void setOpenGame(boolean openGame) {
        isOpenGame = openGame;
    }

    /**
     * Not written to the Parcel, so a parcelled copy always has false here.
     */
    public boolean hasDragonGame;

    public boolean isHasDragonGame() {
        return hasDragonGame;
    }

    public void setHasDragonGame(boolean hasDragonGame) {
        this.hasDragonGame = hasDragonGame;
    }

    //背景图
    private String backPic;
    /**
     * Not parcelled, so a parcelled copy has 0. In hashCode the byte is sign-extended, so a value
     * of -1 adds -1 rather than 255.
     */
    private byte userSite;
    //	房间是否有特效
    private boolean hasAnimationEffect;

    private int audioQuality;

    /**
     * Independent of the int closeScreenFlag, and setting one never changes the other. Only
     * closeScreenFlag travels in a Parcel, so a parcelled copy has false here.
     */
    private boolean isCloseScreen; //是否是关屏房间

    /**
     * Parcelled, compared in equals and printed by toString like the other string fields.
     */
    public String roomPwd;
    private String roomTag;
    public int tagId;
    public String tagPict;

    /**
     * Together with popularValue, this count takes part in equals. Two snapshots of the same
     * roomId whose counts differ therefore compare unequal.
     */
    public long onlineNum;
    public long popularValue;//热度

    /**
     * Written and read as a raw byte with no boolean conversion, so any byte value survives a
     * Parcel round trip unchanged.
     */
    private byte isRecom;

    public String getRoomTag() {
        return roomTag;
    }

    public void setRoomTag(String roomTag) {
        this.roomTag = roomTag;
    }

    public int getTagId() {
        return tagId;
    }

    public String getTagPict() {
        return tagPict;
    }

    public long getOnlineNum() {
        return onlineNum;
    }

    public long getPopularValue() {
        return popularValue;
    }

    /**
     * 推荐房间
     */
    public byte getIsRecom() {
        return isRecom;
    }

    /**
     * These values are the same numbers listed for roomModeType (1, 2, 3, 5, 6); there is no
     * constant for 4.
     */
    public static final int ROOMTYPE_AUCTION = 1;
    public static final int ROOMTYPE_LIGHT_CHAT = 2;
    public static final int ROOMTYPE_HOME_PARTY = 3;
    public static final int ROOMTYPE_CP = 5;
    public static final int ROOMTYPE_BIND_DATE = 6;

    /**
     * Two named int values, 1 and 2; nothing in this class compares a field against them.
     */
    public static final int CPROOMTYPE_WOMAN = 2;
    public static final int CPROOMTYPE_MAN = 1;
    //点播信息
    private String singingMusicName;
    /**
     * Not parcelled, so it is null after a round trip. equals compares it with GameInfo.equals,
     * which falls back to object identity unless GameInfo overrides it.
     */
    public GameInfo roomGame;


    /**房间模式
     * 1-竞拍模式；2-轻聊模式；3-家族房；5-CP房；6-相思房
     */
    private int roomModeType;

    /**
     * 房间类型：1 牌照房，3 新秀房，其他为普通房
     */
    private int isPermitRoom;

    /**
     * 是否显示赠送值
     */
    private boolean showGiftValue;

    /**
     * Like closeBox, leaveMode, worldId, isWjAudio, roomModeType and singingMusicName, this is not
     * parcelled. A parcelled copy holds false, 0 or null for all of them.
     */
    private boolean isPureMode;

    /**
     * 玩聚房间类型 ： 是否封麦
     */
    private boolean closeBox;

    /**
     * 玩聚房类型： 是否是离开房间模式
     */
    private boolean leaveMode;

    public String nick;

    public int gender;

    /**
     * In hashCode the high and low 32-bit halves are XOR-folded before the value is added.
     */
    private long worldId;

    /**
     * 是否是玩聚音频
     */
    private boolean isWjAudio;

    /**
     * 隐藏标识
     */
    private int hideFlag;

    /**
     *  关屏标识
     */
    private int closeScreenFlag;

    /**
     * Neither roomHelper nor unionVo is parcelled. Equality and hashing delegate to their own
     * equals and hashCode, and a null counts as equal only to another null.
     */
    private RoomHelper roomHelper;

    private UnionMemberVo unionVo;

    /**
     * PK 状态
     */
    private int pkStatus;

    /**
     * Prints a subset of the fields; nick, gender, hideFlag, closeScreenFlag, pkStatus,
     * introduction, userSite, worldId, isPureMode, closeBox, leaveMode, roomHelper and unionVo are
     * left out. Two objects that are not equal can therefore print the same text.
     */
    @Override
    public String toString() {
        return "RoomInfo{" +
                "uid=" + uid +
                ", limitType=" + limitType +
                ", isOpengame=" + isOpenGame +
                ", roomGame=" + roomGame +
                ", roomId=" + roomId +
                ", title='" + title + '\'' +
                ", avatar='" + avatar + '\'' +
                ", type=" + type +
                ", roomDesc='" + roomDesc + '\'' +
                ", backPic='" + backPic + '\'' +
                ", valid=" + valid +
                ", hasAnimationEffect=" + hasAnimationEffect +
                ", audioQuality=" + audioQuality +
                ", isCloseScreen=" + isCloseScreen +
                ", hasDragonGame=" + hasDragonGame +
                ", roomPwd='" + roomPwd + '\'' +
                ", roomTag='" + roomTag + '\'' +
                ", tagId=" + tagId +
                ", tagPict='" + tagPict + '\'' +
                ", onlineNum=" + onlineNum +
                ", popularValue=" + popularValue +
                ", isRecom=" + isRecom +
                ", singingMusicName='" + singingMusicName + '\'' +
                ", roomModeType=" + roomModeType +
                ", isPermitRoom=" + isPermitRoom +
                ", showGiftValue=" + showGiftValue +
                ", cproomSuccessInhandNum=" + cproomSuccessInhandNum +
                ", cproomType=" + cproomType +
                ", isWjAudio=" + isWjAudio +
                '}';
    }

    /**
     * All fields start at Java defaults (0, false, null), so getRoomTypeLable returns the
     * ordinary-room label until isPermitRoom is set.
     */
    public RoomInfo() {
    }

    /**
     * A Parcel has no field names; each read takes the next value by position. Any field added to
     * writeToParcel must be read at exactly the same spot here. Otherwise every later field
     * shifts, for example audioQuality would receive tagId's value.
     */
    protected RoomInfo(Parcel in) {
        uid = in.readLong();
        cproomSuccessInhandNum = in.readInt();
        cproomType = in.readInt();
        roomId = in.readLong();
        title = in.readString();
        type = in.readInt();
        roomDesc = in.readString();
        backPic = in.readString();
        // Booleans come back from the single byte written for them, with any nonzero value meaning
        // true.
        valid = in.readByte() != 0;
        hasAnimationEffect = in.readByte() != 0;
        roomPwd = in.readString();
        roomTag = in.readString();
        tagId = in.readInt();
        audioQuality = in.readInt();
        tagPict = in.readString();
        onlineNum = in.readLong();
        popularValue = in.readLong();
        limitType = in.readString();
        isRecom = in.readByte();
        avatar = in.readString();
        isOpenGame = in.readByte() != 0;
        // introduction is declared near the end of the class, but declaration position has no
        // effect on this read order.
        introduction = in.readString();
        isPermitRoom = in.readInt();
        showGiftValue = in.readByte() != 0;
        nick = in.readString();
        gender = in.readInt();
        hideFlag = in.readInt();
        closeScreenFlag = in.readInt();
        pkStatus = in.readInt();
    }

    /**
     * Writes 29 values in a fixed order that the protected constructor reads back one by one.
     * Fields not listed here are dropped on the way through.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(uid);
        dest.writeInt(cproomSuccessInhandNum);
        dest.writeInt(cproomType);
        dest.writeLong(roomId);
        dest.writeString(title);
        dest.writeInt(type);
        dest.writeString(roomDesc);
        dest.writeString(backPic);
        // Booleans are packed as one byte each, 1 or 0, to match the readByte() != 0 reads in the
        // constructor.
        dest.writeByte((byte) (valid ? 1 : 0));
        dest.writeByte((byte) (hasAnimationEffect ? 1 : 0));
        dest.writeString(roomPwd);
        dest.writeString(roomTag);
        dest.writeInt(tagId);
        dest.writeInt(audioQuality);
        dest.writeString(tagPict);
        dest.writeLong(onlineNum);
        dest.writeLong(popularValue);
        dest.writeString(limitType);
        // isRecom is already a byte, so it is written as is.
        dest.writeByte(isRecom);
        dest.writeString(avatar);
        dest.writeByte((byte) (isOpenGame ? 1 : 0));
        dest.writeString(introduction);
        dest.writeInt(isPermitRoom);
        dest.writeByte((byte) (showGiftValue ? 1 : 0));
        dest.writeString(nick);
        dest.writeInt(gender);
        dest.writeInt(hideFlag);
        dest.writeInt(closeScreenFlag);
        dest.writeInt(pkStatus);
    }

    @Override
    public int describeContents() {
        // Zero tells Android that the flattened contents hold no file descriptors.
        return 0;
    }

    /**
     * Android unmarshals a Parcelable through this public static final field named CREATOR, which
     * hands the Parcel to the protected constructor.
     */
    public static final Creator<RoomInfo> CREATOR = new Creator<RoomInfo>() {
        @Override
        public RoomInfo createFromParcel(Parcel in) {
            return new RoomInfo(in);
        }

        @Override
        public RoomInfo[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, for callers that unmarshal
            // arrays of RoomInfo.
            return new RoomInfo[size];
        }
    };

    public boolean isCloseScreen() {
        return isCloseScreen;
    }

    /**
     * A subclass can override this to accept only its own type. Because equals asks the other
     * object, both directions of a mixed comparison then return false, which keeps equals
     * symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof RoomInfo;
    }

    @Override
    public boolean equals(Object o) {
        // The identity shortcut skips all field comparisons when both references point to the same
        // object.
        if (o == this) return true;
        if (!(o instanceof RoomInfo)) return false;
        final RoomInfo other = (RoomInfo) o;
        // The question is put to the other object so that a subclass with a stricter canEqual can
        // reject a plain RoomInfo.
        if (!other.canEqual(this)) return false;
        // Primitive fields are checked first, and the first mismatch returns false at once.
        if (this.getType() != other.getType()) return false;
        if (this.getUid() != other.getUid()) return false;
        if (this.getRoomId() != other.getRoomId()) return false;
        if (this.getCproomType() != other.getCproomType()) return false;
        if (this.getCproomSuccessInhandNum() != other.getCproomSuccessInhandNum()) return false;
        if (this.isValid() != other.isValid()) return false;
        if (this.getUserSite() != other.getUserSite()) return false;
        if (this.isHasAnimationEffect() != other.isHasAnimationEffect()) return false;
        if (this.getAudioQuality() != other.getAudioQuality()) return false;
        if (this.isCloseScreen() != other.isCloseScreen()) return false;
        if (this.isHasDragonGame() != other.isHasDragonGame()) return false;
        if (this.getTagId() != other.getTagId()) return false;
        if (this.getOnlineNum() != other.getOnlineNum()) return false;
        if (this.getPopularValue() != other.getPopularValue()) return false;
        if (this.getIsRecom() != other.getIsRecom()) return false;
        if (this.isOpenGame() != other.isOpenGame()) return false;
        if (this.getRoomModeType() != other.getRoomModeType()) return false;
        if (this.getIsPermitRoom() != other.getIsPermitRoom()) return false;
        if (this.isPureMode() != other.isPureMode()) return false;
        if (this.isCloseBox() != other.isCloseBox()) return false;
        if (this.isLeaveMode() != other.isLeaveMode()) return false;
        if (this.getGender() != other.getGender()) return false;
        if (this.getWorldId() != other.getWorldId()) return false;
        if (this.isWjAudio() != other.isWjAudio()) return false;
        if (this.isShowGiftValue() != other.isShowGiftValue()) return false;
        if (this.getHideFlag() != other.getHideFlag()) return false;
        if (this.getCloseScreenFlag() != other.getCloseScreenFlag()) return false;
        if (this.getPkStatus() != other.getPkStatus()) return false;
        // For each object field, two nulls match, a null never matches a non-null, and otherwise
        // this side's equals decides.
        final Object this$title = this.getTitle();
        final Object other$title = other.getTitle();
        if (this$title == null ? other$title != null : !this$title.equals(other$title))
            return false;
        final Object this$avatar = this.getAvatar();
        final Object other$avatar = other.getAvatar();
        if (this$avatar == null ? other$avatar != null : !this$avatar.equals(other$avatar))
            return false;
        final Object this$roomDesc = this.getRoomDesc();
        final Object other$roomDesc = other.getRoomDesc();
        if (this$roomDesc == null ? other$roomDesc != null : !this$roomDesc.equals(other$roomDesc))
            return false;
        final Object this$backPic = this.getBackPic();
        final Object other$backPic = other.getBackPic();
        if (this$backPic == null ? other$backPic != null : !this$backPic.equals(other$backPic))
            return false;
        final Object this$roomPwd = this.getRoomPwd();
        final Object other$roomPwd = other.getRoomPwd();
        if (this$roomPwd == null ? other$roomPwd != null : !this$roomPwd.equals(other$roomPwd))
            return false;
        final Object this$roomTag = this.getRoomTag();
        final Object other$roomTag = other.getRoomTag();
        if (this$roomTag == null ? other$roomTag != null : !this$roomTag.equals(other$roomTag))
            return false;
        final Object this$tagPict = this.getTagPict();
        final Object other$tagPict = other.getTagPict();
        if (this$tagPict == null ? other$tagPict != null : !this$tagPict.equals(other$tagPict))
            return false;
        final Object this$roomGame = this.getRoomGame();
        final Object other$roomGame = other.getRoomGame();
        if (this$roomGame == null ? other$roomGame != null : !this$roomGame.equals(other$roomGame))
            return false;
        final Object this$singingMusicName = this.getSingingMusicName();
        final Object other$singingMusicName = other.getSingingMusicName();
        if (this$singingMusicName == null ? other$singingMusicName != null : !this$singingMusicName.equals(other$singingMusicName))
            return false;
        final Object this$limitType = this.getLimitType();
        final Object other$limitType = other.getLimitType();
        if (this$limitType == null ? other$limitType != null : !this$limitType.equals(other$limitType))
            return false;
        final Object this$introduction = this.getIntroduction();
        final Object other$introduction = other.getIntroduction();
        if (this$introduction == null ? other$introduction != null : !this$introduction.equals(other$introduction))
            return false;
        final Object this$nick = this.getNick();
        final Object other$nick = other.getNick();
        if (this$nick == null ? other$nick != null : !this$nick.equals(other$nick)) return false;
        final Object this$roomHelper = this.getRoomHelper();
        final Object other$roomHelper = other.getRoomHelper();
        if (this$roomHelper == null ? other$roomHelper != null : !this$roomHelper.equals(other$roomHelper))
            return false;
        final Object this$unionVo = this.getUnionVo();
        final Object other$unionVo = other.getUnionVo();
        if (this$unionVo == null ? other$unionVo != null : !this$unionVo.equals(other$unionVo))
            return false;
        return true;
    }

    /**
     * Starts at 1, and for each field sets result = result * 59 + contribution, with int overflow
     * wrapping silently. It uses exactly the fields equals compares, so equal objects always get
     * equal hashes.
     */
    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        // Example: with type 3 the running value becomes 1 * 59 + 3 = 62 before uid is mixed in.
        result = result * PRIME + this.getType();
        final long $uid = this.getUid();
        // Shift binds tighter than XOR, so this is (uid >>> 32) ^ uid cut to int. Example: uid
        // 0x100000002 gives 1 ^ 0x100000002 = 0x100000003, which becomes 3 as an int.
        result = result * PRIME + (int) ($uid >>> 32 ^ $uid);
        final long $roomId = this.getRoomId();
        result = result * PRIME + (int) ($roomId >>> 32 ^ $roomId);
        result = result * PRIME + this.getCproomType();
        result = result * PRIME + this.getCproomSuccessInhandNum();
        // Each boolean adds 79 when true and 97 when false, so both states still change the hash.
        result = result * PRIME + (this.isValid() ? 79 : 97);
        result = result * PRIME + this.getUserSite();
        result = result * PRIME + (this.isHasAnimationEffect() ? 79 : 97);
        result = result * PRIME + this.getAudioQuality();
        result = result * PRIME + (this.isCloseScreen() ? 79 : 97);
        result = result * PRIME + (this.isHasDragonGame() ? 79 : 97);
        result = result * PRIME + this.getTagId();
        final long $onlineNum = this.getOnlineNum();
        result = result * PRIME + (int) ($onlineNum >>> 32 ^ $onlineNum);
        final long $popularValue = this.getPopularValue();
        result = result * PRIME + (int) ($popularValue >>> 32 ^ $popularValue);
        result = result * PRIME + this.getIsRecom();
        result = result * PRIME + (this.isOpenGame() ? 79 : 97);
        result = result * PRIME + this.getRoomModeType();
        result = result * PRIME + this.getIsPermitRoom();
        result = result * PRIME + (this.isPureMode() ? 79 : 97);
        result = result * PRIME + (this.isCloseBox() ? 79 : 97);
        result = result * PRIME + (this.isLeaveMode() ? 79 : 97);
        result = result * PRIME + this.getGender();
        final long $worldId = this.getWorldId();
        result = result * PRIME + (int) ($worldId >>> 32 ^ $worldId);
        result = result * PRIME + (this.isWjAudio() ? 79 : 97);
        result = result * PRIME + (this.isShowGiftValue() ? 79 : 97);
        result = result * PRIME + this.getHideFlag();
        result = result * PRIME + this.getCloseScreenFlag();
        result = result * PRIME + this.getPkStatus();
        final Object $title = this.getTitle();
        // A null object field adds 43; otherwise the field's own hashCode is added.
        result = result * PRIME + ($title == null ? 43 : $title.hashCode());
        final Object $avatar = this.getAvatar();
        result = result * PRIME + ($avatar == null ? 43 : $avatar.hashCode());
        final Object $roomDesc = this.getRoomDesc();
        result = result * PRIME + ($roomDesc == null ? 43 : $roomDesc.hashCode());
        final Object $backPic = this.getBackPic();
        result = result * PRIME + ($backPic == null ? 43 : $backPic.hashCode());
        final Object $roomPwd = this.getRoomPwd();
        result = result * PRIME + ($roomPwd == null ? 43 : $roomPwd.hashCode());
        final Object $roomTag = this.getRoomTag();
        result = result * PRIME + ($roomTag == null ? 43 : $roomTag.hashCode());
        final Object $tagPict = this.getTagPict();
        result = result * PRIME + ($tagPict == null ? 43 : $tagPict.hashCode());
        final Object $roomGame = this.getRoomGame();
        result = result * PRIME + ($roomGame == null ? 43 : $roomGame.hashCode());
        final Object $singingMusicName = this.getSingingMusicName();
        result = result * PRIME + ($singingMusicName == null ? 43 : $singingMusicName.hashCode());
        final Object $limitType = this.getLimitType();
        result = result * PRIME + ($limitType == null ? 43 : $limitType.hashCode());
        final Object $introduction = this.getIntroduction();
        result = result * PRIME + ($introduction == null ? 43 : $introduction.hashCode());
        final Object $nick = this.getNick();
        result = result * PRIME + ($nick == null ? 43 : $nick.hashCode());
        final Object $roomHelper = this.getRoomHelper();
        result = result * PRIME + ($roomHelper == null ? 43 : $roomHelper.hashCode());
        final Object $unionVo = this.getUnionVo();
        result = result * PRIME + ($unionVo == null ? 43 : $unionVo.hashCode());
        return result;
    }

    public void setAudioQuality(int audioQuality) {
        this.audioQuality = audioQuality;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBackPic(String backPic) {
        this.backPic = backPic;
    }

    public void setCloseBox(boolean closeBox) {
        this.closeBox = closeBox;
    }

    public void setCloseScreen(boolean closeScreen) {
        isCloseScreen = closeScreen;
    }

    public void setCloseScreenFlag(int closeScreenFlag) {
        this.closeScreenFlag = closeScreenFlag;
    }

    public void setCproomSuccessInhandNum(int cproomSuccessInhandNum) {
        this.cproomSuccessInhandNum = cproomSuccessInhandNum;
    }

    public void setCproomType(int cproomType) {
        this.cproomType = cproomType;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHasAnimationEffect(boolean hasAnimationEffect) {
        this.hasAnimationEffect = hasAnimationEffect;
    }

    public void setHideFlag(int hideFlag) {
        this.hideFlag = hideFlag;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    /**
     * Any int is accepted here. Only 1 and 3 get their own label in getRoomTypeLable.
     */
    public void setIsPermitRoom(int isPermitRoom) {
        this.isPermitRoom = isPermitRoom;
    }

    public void setIsRecom(byte isRecom) {
        this.isRecom = isRecom;
    }

    public void setLeaveMode(boolean leaveMode) {
        this.leaveMode = leaveMode;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setOnlineNum(long onlineNum) {
        this.onlineNum = onlineNum;
    }

    public void setPkStatus(int pkStatus) {
        this.pkStatus = pkStatus;
    }

    public void setPopularValue(long popularValue) {
        this.popularValue = popularValue;
    }

    public void setPureMode(boolean pureMode) {
        isPureMode = pureMode;
    }

    public void setRoomDesc(String roomDesc) {
        this.roomDesc = roomDesc;
    }

    /**
     * Keeps the caller's reference without copying it, so later changes to that GameInfo show
     * through here. The same holds for setRoomHelper and setUnionVo.
     */
    public void setRoomGame(GameInfo roomGame) {
        this.roomGame = roomGame;
    }

    public void setRoomHelper(RoomHelper roomHelper) {
        this.roomHelper = roomHelper;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setRoomModeType(int roomModeType) {
        this.roomModeType = roomModeType;
    }

    public void setRoomPwd(String roomPwd) {
        this.roomPwd = roomPwd;
    }

    public void setShowGiftValue(boolean showGiftValue) {
        this.showGiftValue = showGiftValue;
    }

    public void setSingingMusicName(String singingMusicName) {
        this.singingMusicName = singingMusicName;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public void setTagPict(String tagPict) {
        this.tagPict = tagPict;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setUnionVo(UnionMemberVo unionVo) {
        this.unionVo = unionVo;
    }

    /**
     * Takes a byte; an int argument has to be cast by the caller.
     */
    public void setUserSite(byte userSite) {
        this.userSite = userSite;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    /**
     * Backing field is isWjAudio, which is not parcelled.
     */
    public void setWjAudio(boolean wjAudio) {
        isWjAudio = wjAudio;
    }

    public void setWorldId(long worldId) {
        this.worldId = worldId;
    }

    public int getType() {
        return this.type;
    }

    public long getUid() {
        return this.uid;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public String getTitle() {
        return this.title;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public int getCproomType() {
        return this.cproomType;
    }

    public int getCproomSuccessInhandNum() {
        return this.cproomSuccessInhandNum;
    }

    public String getRoomDesc() {
        return this.roomDesc;
    }

    public String getBackPic() {
        return this.backPic;
    }

    public boolean isValid() {
        return this.valid;
    }

    /**
     * Returned as a signed byte, matching the sign-extended value used in hashCode.
     */
    public byte getUserSite() {
        return this.userSite;
    }

    public boolean isHasAnimationEffect() {
        return this.hasAnimationEffect;
    }

    public int getAudioQuality() {
        return this.audioQuality;
    }

    public String getRoomPwd() {
        return this.roomPwd;
    }

    public GameInfo getRoomGame() {
        return this.roomGame;
    }

    public String getSingingMusicName() {
        return this.singingMusicName;
    }

    public String getIntroduction() {
        return this.introduction;
    }

    public int getRoomModeType() {
        return this.roomModeType;
    }

    public int getIsPermitRoom() {
        return this.isPermitRoom;
    }

    public boolean isShowGiftValue() {
        return this.showGiftValue;
    }

    public boolean isPureMode() {
        return this.isPureMode;
    }

    public boolean isCloseBox() {
        return this.closeBox;
    }

    public boolean isLeaveMode() {
        return this.leaveMode;
    }

    public String getNick() {
        return this.nick;
    }

    public int getGender() {
        return this.gender;
    }

    public long getWorldId() {
        return this.worldId;
    }

    public boolean isWjAudio() {
        return this.isWjAudio;
    }

    public int getHideFlag() {
        return this.hideFlag;
    }

    public int getCloseScreenFlag() {
        return this.closeScreenFlag;
    }

    public RoomHelper getRoomHelper() {
        return this.roomHelper;
    }

    public UnionMemberVo getUnionVo() {
        return this.unionVo;
    }

    /**
     * Parcelled between isOpenGame and isPermitRoom, so its position in the write and read
     * sequences matters, not its place in the class.
     */
    private String introduction;

    /**
     * 返回房间类型标签
     */
    public String getRoomTypeLable() {
        // Traced: isPermitRoom 1 gives 牌照房 and 3 gives 新秀房. Any other value, including the default
        // 0 and the unused 2, falls through to 普通房.
        if (isPermitRoom == 1) {
            return "牌照房";
        } else if (isPermitRoom == 3) {
            return "新秀房";
        } else {
            return "普通房";
        }
    }

    /**
     * pkStatus is the last value written and read. A new parcelled field appended after it on both
     * sides leaves the earlier positions untouched.
     */
    public int getPkStatus() {
        return this.pkStatus;
    }

    public static final String LOCK = "lock";
    public static final String IS_FRIEND = "isFriend";
    public static final String IS_INVITE = "isInvite";
}
