// Stand-in for the XXPermissions library (not on Maven Central): told which permissions were granted or denied.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** all is true when every requested permission is granted. */
    void onGranted(List<String> permissions, boolean all);

    /** never is true when some denied permission may not be asked for again. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
