/*
 * Holds one chat room member for the app's ChatRoomMember interface, built from a NIM member by
 * convert. convert copies the plain fields and fills extension and customInfo through the shared
 * extension helper. It also adds a "userInfo" JSON entry with the gender, taken from the NIM user
 * cache or, on a cache miss, from a remote lookup. The member type is mapped from the NIM type,
 * and its value becomes the single entry of the role list. The static getAppMemberType reads only
 * that role list, while isRobot reads the type field.
 */
package com.dratavan.xchat_android_core.room.bean;

import com.google.gson.JsonObject;
import com.netease.nim.uikit.impl.cache.NimUserInfoCache;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.uinfo.constant.GenderEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.evveza.im.business.chatroom.entity.ChatRoomMember;
import com.dratavan.xchat_android_core.room.helper.AppChatRoomExtensionHelper;
import com.dratavan.xchat_android_library.utils.CollectionUtils;

import lombok.Data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 聊天室成员信息
 */
@Data
public class AppChatRoomMember implements ChatRoomMember {

    /**
     * 聊天室ID
     */
    private String roomId;

    /**
     * 成员账号
     */
    private String account;

    /**
     * 成员类型: 普通成员/管理员/创建者
     */
    private AppMemberType type;

    /**
     * 成员等级
     */
    private int memberLevel;

    /**
     * 成员昵称
     */
    private String nick;

    /**
     * 成员头像
     */
    private String avatar;

    /**
     * 聊天室成员扩展字段
     */
    private Map<String, String> extension;

    /**
     * 聊天室成员自定义扩展字段
     */
    private Map<String, String> customInfo;

    /**
     * 是否在线
     */
    private boolean isOnline;

    /**
     * 是否在黑名单中
     */
    private boolean inBlackList;

    /**
     * 是否禁言
     */
    private boolean isMuted;

    /**
     * 是否为有效成员
     */
    private boolean isValid;

    /**
     * 成员进入聊天室时间
     */
    private long enterTime;

    /**
     * 成员信息更新时间
     */
    private long updateTime;

    /**
     * 成员是否被临时禁言
     */
    private boolean isTempMuted;

    /**
     * 临时禁言的时长
     */
    private long tempMuteDuration;

    /**
     * 当前成员是否被踢
     */
    private boolean isKick;

    /**
     * 被踢出聊天室的结束时间
     */
    private long kickedEndTime;

    /**
     * 角色
     */
    private List<Integer> role;

    /**
     * 用户id
     */
    @Override
    public long getUserId() {
        // The account must be a decimal number string; Long.parseLong throws NumberFormatException
        // for anything else, including null.
        return Long.parseLong(account);
    }

    /**
     * 远端拓展信息
     */
    @Override
    public Map<String, String> getRemoteExt() {
        // Returns the map built by setExtension, so the remote extension and the extension field
        // are the same object.
        return extension;
    }

    /**
     * 成员类型
     */
    private AppMemberType getAppMemberType() {
        return type;
    }

    /**
     * 禁言结束时间
     */
    @Override
    public long getMutedEndTime() {
        return tempMuteDuration;
    }

    /**
     * 踢出聊天室结束时间
     */
    @Override
    public long getKickedEndTime() {
        return kickedEndTime;
    }

    /**
     * 是否为机器人
     */
    @Override
    public boolean isRobot() {
        // Reads the type field, unlike the static getAppMemberType, which looks only at the role
        // list.
        return getAppMemberType() == AppMemberType.ROBOT;
    }

    /**
     * 设置ext
     *
     * @param value 待转换的值
     */
    public void setExtension(Map<String, Object> value) {
        // A one-argument method named setExtension exists, so Lombok generates no setter of its
        // own for this field. Each call replaces extension with a new map, which is handed to the
        // helper together with the object-valued input.
        extension = new HashMap<>();
        AppChatRoomExtensionHelper.setExtension(value, extension);
    }

    /**
     * 判断当前成员是否为管理员
     */
    public static boolean isChatRoomAdmin(ChatRoomMember member) {
        // Decided from the role list, not the type field. For members built by convert, that list
        // holds only the value of the type.
        return getAppMemberType(member) == AppMemberType.MANGER;
    }

    /**
     * 获取用户类型
     */
    public static AppMemberType getAppMemberType(ChatRoomMember member) {
        List<Integer> role = member.getRole();
        // An empty role list yields UNKNOWN, as does a list that holds none of the five values
        // checked below.
        if (!CollectionUtils.isEmpty(role)) {
            // 房主
            if (role.contains(AppMemberType.OWNER.getValue())) {
                return AppMemberType.OWNER;
            }
            // 管理员
            if (role.contains(AppMemberType.MANGER.getValue())) {
                return AppMemberType.MANGER;
            }
            // 普通用户
            if (role.contains(AppMemberType.NORMAL.getValue())) {
                return AppMemberType.NORMAL;
            }
            // 机器人
            if (role.contains(AppMemberType.ROBOT.getValue())) {
                return AppMemberType.ROBOT;
            }
            // 超级管理员
            if (role.contains(AppMemberType.SUPER_ADMIN.getValue())) {
                return AppMemberType.SUPER_ADMIN;
            }
        }
        return AppMemberType.UNKNOWN;
    }

    /**
     * 类型转换
     *
     * @param value 待转换类型
     * @return 转换后的值
     */
    public static ChatRoomMember convert(com.netease.nimlib.sdk.chatroom.model.ChatRoomMember value) {
        // 创建成员
        AppChatRoomMember result = new AppChatRoomMember();
        // 聊天室id
        result.setRoomId(value.getRoomId());
        // 聊天室账号
        String account = value.getAccount();
        result.setAccount(account);
        // 聊天室昵称
        result.setNick(value.getNick());
        // 聊天室头像
        result.setAvatar(value.getAvatar());
        // 聊天室扩展信息
        Map<String, Object> extension = value.getExtension();
        // 设置扩展信息
        result.setExtension(extension);
        // 聊天室自定义信息
        Map<String, String> customInfo = new HashMap<>();
        // One JsonObject serves both branches, and the anonymous callback can capture it and
        // customInfo only because neither variable is reassigned.
        final JsonObject jsonObject = new JsonObject();
        // 写入扩展信息
        AppChatRoomExtensionHelper.setExtension(extension, customInfo);
        // 用户信息
        NimUserInfo userInfo = NimUserInfoCache.getInstance().getUserInfo(account);
        // 缓存中没有用户信息时从远端获取
        if (userInfo == null) {
            // On a cache miss the gender is known only once the callback runs. The put at the end
            // of this method stores whatever the object holds at that moment, which is "{}" if no
            // gender has been added yet.
            NimUserInfoCache.getInstance().getUserInfoFromRemote(account, new RequestCallbackWrapper<NimUserInfo>() {
                @Override
                public void onResult(int code, NimUserInfo nimUserInfo, Throwable throwable) {
                    // 判断用户信息是否为空
                    if (nimUserInfo != null) {
                        // 判断性别
                        if (nimUserInfo.getGenderEnum() == GenderEnum.MALE) {
                            jsonObject.addProperty("gender", String.valueOf(1));
                        } else if (nimUserInfo.getGenderEnum() == GenderEnum.FEMALE) {
                            jsonObject.addProperty("gender", String.valueOf(2));
                        }
                        // The callback writes into the same customInfo map the member keeps,
                        // because the Lombok setter stores the reference. If it runs after convert
                        // returns, it replaces the "userInfo" entry written below.
                        customInfo.put("userInfo", jsonObject.toString());
                    }
                }
            });
        } else {
            // 判断性别
            if (userInfo.getGenderEnum() == GenderEnum.MALE) {
                // A male user gives {"gender":"1"} and a female user gives {"gender":"2"}; any
                // other gender adds no property and leaves "{}".
                jsonObject.addProperty("gender", String.valueOf(1));
            } else if (userInfo.getGenderEnum() == GenderEnum.FEMALE) {
                jsonObject.addProperty("gender", String.valueOf(2));
            }
        }
        // 设置用户信息
        customInfo.put("userInfo", jsonObject.toString());
        // 设置聊天室自定义成员信息
        result.setCustomInfo(customInfo);
        // 聊天室在线状态
        result.setOnline(value.isOnline());
        // 聊天室当前是否在黑名单
        result.setInBlackList(value.isInBlackList());
        // 聊天室当前是否是禁言状态
        result.setMuted(value.isMuted());
        // 聊天室当前是否是有效用户
        result.setValid(value.isValid());
        // 进入聊天室时间
        result.setEnterTime(value.getEnterTime());
        // 当前更新时间
        result.setUpdateTime(value.getUpdateTime());
        // 当前是否是临时禁言
        result.setTempMuted(value.isTempMuted());
        // 临时禁言时长
        result.setTempMuteDuration(value.getTempMuteDuration());
        // 角色列表
        List<Integer> roles = new ArrayList<>();
        // 角色等级
        result.setMemberLevel(value.getMemberLevel());
        // 设置角色
        result.setRole(roles);
        // 类型
        switch (value.getMemberType()) {
            // type comes from the NIM member type, and the role list above gets its value. ADMIN
            // maps to MANGER, CREATOR to OWNER, and every other type to NORMAL.
            case ADMIN:
                result.setType(AppMemberType.MANGER);
                break;
            case CREATOR:
                result.setType(AppMemberType.OWNER);
                break;
            default:
                result.setType(AppMemberType.NORMAL);
                break;
        }
        // The role list was handed to setRole before this add, and the setter keeps the reference,
        // so the member ends up with exactly one role, equal to its type value. For example, a NIM
        // CREATOR gives type OWNER and a role list holding OWNER's value, which getAppMemberType
        // reads back as OWNER.
        roles.add(result.getType().getValue());
        // 返回对象实例
        return result;
    }

}
