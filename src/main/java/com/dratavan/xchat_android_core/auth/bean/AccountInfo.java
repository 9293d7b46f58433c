/*
 * Lombok @Data holder that the one-key login answer is parsed into and that AuthModel stores field
 * by field.
 */
package com.dratavan.xchat_android_core.auth.bean;

import lombok.Data;

/**
 * The account the server gives for a login: its uid and the ticket later requests carry.
 */
@Data
public class AccountInfo {
    private long uid;
    private String ticket;
}
