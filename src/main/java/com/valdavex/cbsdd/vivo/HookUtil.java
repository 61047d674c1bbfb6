/*
 * Reaches the hidden android.app.ActivityThread by reflection. attachContext reads the current
 * thread's mBoundApplication object, keeps its providers list in a static field and writes null in
 * its place. initProvider later gives the kept list to the private installContentProviders with
 * the given context. attachContext must therefore run before initProvider, or the second call has
 * nothing to install.
 */
package com.valdavex.cbsdd.vivo;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Holds the app's content providers back until the player has agreed: attachContext takes them
 * out of the process's bound application data, initProvider installs them.
 */
public class HookUtil {
    private static List<?> providers;

    public static void attachContext() throws Exception {
        Object data = field(activityThreadClass(), "mBoundApplication").get(currentActivityThread());
        Field providersField = field(data.getClass(), "providers");
        providers = (List<?>) providersField.get(data);
        providersField.set(data, null);
    }

    /**
     * Does nothing when attachContext never ran or the list was already handed over. The list is
     * dropped even when the reflective call fails, so a failure is only logged and never retried.
     */
    public static void initProvider(Context context) {
        if (providers == null) {
            return;
        }
        try {
            Method install = activityThreadClass().getDeclaredMethod("installContentProviders", Context.class, List.class);
            install.setAccessible(true);
            install.invoke(currentActivityThread(), context, providers);
        } catch (Exception e) {
            Log.e("HookUtil", "installContentProviders", e);
        }
        providers = null;
    }

    private static Class<?> activityThreadClass() throws ClassNotFoundException {
        return Class.forName("android.app.ActivityThread");
    }

    private static Object currentActivityThread() throws Exception {
        return activityThreadClass().getMethod("currentActivityThread").invoke(null);
    }

    /**
     * setAccessible is needed because the fields read and written here are not public.
     */
    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
