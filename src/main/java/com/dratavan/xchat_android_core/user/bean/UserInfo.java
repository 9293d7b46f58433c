/*
 * Lombok @Data holder for a user's profile. Lombok gives boolean fields is-getters, so superAdmin
 * yields isSuperAdmin, which SuperAdminUtil calls.
 */
package com.dratavan.xchat_android_core.user.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class UserInfo implements Serializable {
    private long uid;
    private long erbanNo;
    private String nick;
    private String avatar;
    // the Me tab's profile: 1 is male; birth in ms
    private int gender;
    private int age;
    private long birth;
    private int followNum;
    private int fansNum;
    /**
     * These nested types are named in full. Each must be Serializable for a UserInfo that holds
     * them to serialize, as UnionMemberVo is.
     */
    private com.dratavan.xchat_android_core.level.UserLevelVo userLevelVo;
    private boolean hasPrettyErbanNo;
    private boolean official;
    private boolean newUser;
    private com.dratavan.xchat_android_core.noble.NobleInfo nobleInfo;
    private com.dratavan.xchat_android_core.decoration.headwear.bean.HeadWearInfo userHeadwear;
    private com.dratavan.xchat_android_core.union.UnionMemberVo unionMemberVo;
    private boolean bindPhone;
    private boolean bindPaymentPwd;
    // a platform super admin, who watches rooms but takes no part
    private boolean superAdmin;
    // teen mode: on, and whether its password was ever set
    private boolean parentMode;
    private boolean hasSetParentPwd;
}
