/*
 * EventBus payload whose chained Lombok setters return this, e.g. setPassword.
 */
package com.dratavan.erban.ui.widget.password;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class PasswordEvent {
    private String password;
    private int type;

}
