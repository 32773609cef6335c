// Stand-in for AndPermission (com.yanzhenjie:permission): runtime permission requests over the support library, with results dispatched to @PermissionYes/@PermissionNo methods.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class AndPermission {

    private AndPermission() {
    }

    public static Request with(Activity activity) {
        return new Request(activity);
    }

    /**
     * Granted only when every result is PERMISSION_GRANTED; an empty result (an interrupted
     * request) counts as denied.
     */
    public static void onRequestPermissionsResult(Object target, int requestCode, String[] permissions, int[] grantResults) {
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        dispatch(target, requestCode, granted);
    }

    /**
     * Runs every method of the target (its class and superclasses, private ones too) annotated
     * with the request code: @PermissionYes when granted, @PermissionNo otherwise.
     */
    static void dispatch(Object target, int requestCode, boolean granted) {
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                int code;
                if (granted) {
                    PermissionYes yes = method.getAnnotation(PermissionYes.class);
                    if (yes == null) continue;
                    code = yes.value();
                } else {
                    PermissionNo no = method.getAnnotation(PermissionNo.class);
                    if (no == null) continue;
                    code = no.value();
                }
                if (code != requestCode) continue;
                try {
                    method.setAccessible(true);
                    method.invoke(target);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                    if (cause instanceof Error) throw (Error) cause;
                    throw new IllegalStateException(cause);
                }
            }
        }
    }
}
