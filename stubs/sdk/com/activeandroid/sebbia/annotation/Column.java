// Stand-in for ActiveAndroid (sebbia fork) com.activeandroid.sebbia.annotation.Column.
package com.activeandroid.sebbia.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Column {
    String name() default "";

    String defaultValue() default "";

    boolean notNull() default false;
}
