// Stand-in for TedPermission 2.x (com.gun0912.tedpermission), which no registry serves:
// the callback that TedPermission's check() answers.
package com.gun0912.tedpermission;

import java.util.List;

public interface PermissionListener {
    void onPermissionGranted();

    void onPermissionDenied(List<String> deniedPermissions);
}
