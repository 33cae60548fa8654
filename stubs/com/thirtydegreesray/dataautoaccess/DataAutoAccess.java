// Stand-in for DataAutoAccess (com.thirtydegreesray.dataautoaccess): a small working replacement
// that runs the target's <Class>$$DataAccessor from the tree. With no bundle it reads the
// activity's intent extras or the fragment's arguments; a class with no accessor is left as it is.
package com.thirtydegreesray.dataautoaccess;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public class DataAutoAccess {

    public interface DataAccessor<T> {
        void getData(T target, Bundle bundle);

        void saveData(T target, Bundle bundle);
    }

    public static void getData(Object target, Bundle bundle) {
        if (bundle == null) {
            bundle = target instanceof Activity ? ((Activity) target).getIntent().getExtras()
                    : target instanceof Fragment ? ((Fragment) target).getArguments() : null;
        }
        DataAccessor<Object> accessor = accessor(target);
        if (accessor != null && bundle != null) {
            accessor.getData(target, bundle);
        }
    }

    public static void saveData(Object target, Bundle bundle) {
        DataAccessor<Object> accessor = accessor(target);
        if (accessor != null) {
            accessor.saveData(target, bundle);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T getCastData(String key, Bundle bundle) {
        return (T) bundle.get(key);
    }

    @SuppressWarnings("unchecked")
    private static DataAccessor<Object> accessor(Object target) {
        try {
            return (DataAccessor<Object>) Class.forName(target.getClass().getName() + "$$DataAccessor")
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
