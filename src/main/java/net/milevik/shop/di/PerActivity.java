/*
 * Dagger scope that caches bindings once per IActivityComponent instance.
 */
package net.milevik.shop.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {

}
