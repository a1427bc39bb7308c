// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2): asks Android's runtime permissions of an
// activity (or of a fragment's activity) and reports each answer.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class RxPermissions {
    private static final String TAG = RxPermissions.class.getName();

    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    public boolean isGranted(String permission) {
        FragmentActivity context = activity != null ? activity : fragment.getActivity();
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Emits one Permission per name: at once for a granted one, the others when Android answers. */
    public Observable<Permission> requestEach(String... permissions) {
        return Observable.defer(() -> {
            List<Observable<Permission>> answers = new ArrayList<>();
            List<String> toAsk = new ArrayList<>();
            RxPermissionsFragment asker = null;
            for (String permission : permissions) {
                // RxPermissions itself also answers at once with a denial, without asking, for a
                // permission the device policy has revoked; this stub asks Android for every
                // permission that is not yet granted.
                if (isGranted(permission)) {
                    answers.add(Observable.just(new Permission(permission, true, false)));
                } else {
                    if (asker == null) {
                        asker = asker();
                    }
                    answers.add(asker.pendingAnswer(permission));
                    toAsk.add(permission);
                }
            }
            if (asker != null) {
                asker.ask(toAsk.toArray(new String[0]));
            }
            return Observable.merge(answers);
        });
    }

    private RxPermissionsFragment asker() {
        FragmentManager fragmentManager = activity != null
                ? activity.getSupportFragmentManager() : fragment.getChildFragmentManager();
        RxPermissionsFragment asker = (RxPermissionsFragment) fragmentManager.findFragmentByTag(TAG);
        if (asker == null) {
            asker = new RxPermissionsFragment();
            fragmentManager.beginTransaction().add(asker, TAG).commitNow();
        }
        return asker;
    }
}
