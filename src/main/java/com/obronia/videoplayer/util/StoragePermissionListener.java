package com.obronia.videoplayer.util;

/**
 * Implemented by the activity passed to AppUtil.checkStoragePermission, which casts its context to
 * this type.
 */
public interface StoragePermissionListener {
    /**
     * Action to execute once permission is granted
     */
    void permissionAllowed();
}
