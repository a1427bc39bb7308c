// Stand-in for MVPArms' PermissionUtil (com.jess.arms.utils): asks runtime permissions through
// RxPermissions and reports the outcome to the caller's RequestPermission.
package com.jess.arms.utils;

import android.Manifest;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public final class PermissionUtil {

    private PermissionUtil() {
    }

    public interface RequestPermission {

        void onRequestPermissionSuccess();

        /** Some were denied and may still be asked again; the list holds every denied one. */
        void onRequestPermissionFailure(List<String> permissions);

        /** Some were denied with "don't ask again"; the list holds every denied one. */
        void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions);
    }

    /**
     * Reports success at once when all are granted; else asks for them and reports success, or the
     * denied ones (errors go to errorHandler).
     */
    public static void requestPermission(RequestPermission callback, RxPermissions rxPermissions,
                                         RxErrorHandler errorHandler, String... permissions) {
        boolean allGranted = true;
        for (String permission : permissions) {
            allGranted &= rxPermissions.isGranted(permission);
        }
        if (allGranted) {
            callback.onRequestPermissionSuccess();
            return;
        }
        rxPermissions.requestEach(permissions)
                .buffer(permissions.length)
                .subscribe(new ErrorHandleSubscriber<List<Permission>>(errorHandler) {
                    @Override
                    public void onNext(List<Permission> results) {
                        List<String> denied = new ArrayList<>();
                        boolean mayAskAgain = false;
                        for (Permission result : results) {
                            if (!result.granted) {
                                denied.add(result.name);
                                mayAskAgain |= result.shouldShowRequestPermissionRationale;
                            }
                        }
                        // Exactly one callback runs, with every denied name. MVPArms splits the
                        // denied names by rationale and may call both failure callbacks.
                        if (denied.isEmpty()) {
                            callback.onRequestPermissionSuccess();
                        } else if (mayAskAgain) {
                            callback.onRequestPermissionFailure(denied);
                        } else {
                            callback.onRequestPermissionFailureWithAskNeverAgain(denied);
                        }
                    }
                });
    }

    public static void launchCamera(RequestPermission callback, RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        requestPermission(callback, rxPermissions, errorHandler, Manifest.permission.CAMERA);
    }

    public static void externalStorage(RequestPermission callback, RxPermissions rxPermissions, RxErrorHandler errorHandler) {
        requestPermission(callback, rxPermissions, errorHandler, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
