// Stand-in for AndPermission (com.yanzhenjie:permission): called when the user should be told why before asking again.
package com.yanzhenjie.permission;

public interface RationaleListener {

    void showRequestPermissionRationale(int requestCode, Rationale rationale);
}
