// Stand-in for ThirtyInch (net.grandcentrix.thirtyinch): marks a view method that must run on the
// main thread; here such methods are reached through BasePresenter.sendToView.
package net.grandcentrix.thirtyinch.callonmainthread;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface CallOnMainThread {
}
