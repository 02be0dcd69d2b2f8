/*
 * Runtime-kept javax.inject qualifier; an injection point matches only bindings carrying it.
 */
package com.cynemex.app.di.qualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface CynemexApiUrl{

}
