// Stand-in for AndPermission (com.yanzhenjie:permission): lets a rationale dialog go on with or drop a request.
package com.yanzhenjie.permission;

public interface Rationale {

    /**
     * Asks the system for the permissions still denied.
     */
    void resume();

    /**
     * Drops the request; the target's @PermissionNo method runs.
     */
    void cancel();
}
