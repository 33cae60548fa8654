// Stand-in for DataAutoAccess (com.thirtydegreesray.dataautoaccess): marks a field that the
// class's $$DataAccessor reads from and saves to a Bundle.
package com.thirtydegreesray.dataautoaccess.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface AutoAccess {
}
