/*
 * Kept at run time and allowed only on types, so the presenter class can be read by reflection
 * from the annotated class.
 */
package com.dratavan.xchat_android_library.base.factory;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The presenter class of an MVP screen.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface CreatePresenter {
    Class<?> value();
}
