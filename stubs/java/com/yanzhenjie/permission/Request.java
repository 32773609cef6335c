// Stand-in for AndPermission (com.yanzhenjie:permission): one permission request, built by AndPermission.with(..).
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Request {

    private final Activity mActivity;
    private int mRequestCode;
    private String[] mPermissions = new String[0];
    private RationaleListener mRationaleListener;

    Request(Activity activity) {
        mActivity = activity;
    }

    public Request requestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    public Request permission(String... permissions) {
        mPermissions = permissions;
        return this;
    }

    public Request rationale(RationaleListener listener) {
        mRationaleListener = listener;
        return this;
    }

    /**
     * Below API 23, or when every permission is already held, the activity's @PermissionYes
     * method runs at once. Otherwise the system is asked, after the rationale listener if the
     * user has refused before; the answer comes back through the activity's
     * onRequestPermissionsResult, which must hand it to AndPermission.onRequestPermissionsResult.
     */
    public void send() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            AndPermission.dispatch(mActivity, mRequestCode, true);
            return;
        }
        List<String> denied = new ArrayList<>();
        for (String permission : mPermissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            AndPermission.dispatch(mActivity, mRequestCode, true);
            return;
        }
        final String[] deniedPermissions = denied.toArray(new String[denied.size()]);

        boolean showRationale = false;
        for (String permission : deniedPermissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permission)) {
                showRationale = true;
                break;
            }
        }
        if (showRationale && mRationaleListener != null) {
            mRationaleListener.showRequestPermissionRationale(mRequestCode, new Rationale() {
                @Override
                public void resume() {
                    ActivityCompat.requestPermissions(mActivity, deniedPermissions, mRequestCode);
                }

                @Override
                public void cancel() {
                    int[] results = new int[deniedPermissions.length];
                    Arrays.fill(results, PackageManager.PERMISSION_DENIED);
                    AndPermission.onRequestPermissionsResult(mActivity, mRequestCode, deniedPermissions, results);
                }
            });
        } else {
            ActivityCompat.requestPermissions(mActivity, deniedPermissions, mRequestCode);
        }
    }
}
