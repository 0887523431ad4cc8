package com.gy.app.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The layout of a BaseActivity subclass; BaseActivity reads it in onCreate and sets it as the
 * content view.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface InjectLayout {
    /**
     * A layout resource id. RUNTIME retention is needed so BaseActivity can read it by reflection.
     */
    int value();
}
