package ru.fenranor.lingo.common.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/** The scope of a screen's component: one instance per screen. */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewScope {
}
