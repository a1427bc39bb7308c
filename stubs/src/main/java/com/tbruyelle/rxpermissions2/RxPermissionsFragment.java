// Stand-in for RxPermissions' RxPermissionsFragment (com.tbruyelle.rxpermissions2): a fragment without
// a view that asks Android for permissions and receives the answers.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.subjects.AsyncSubject;

/**
 * RxPermissions' own fragment calls setRetainInstance(true); this one is not retained, so a
 * recreated activity gets a fresh fragment with an empty pending map.
 */
public class RxPermissionsFragment extends Fragment {
    private static final int REQUEST_CODE = 42;

    /** The permissions asked and not answered yet. */
    private final Map<String, AsyncSubject<Permission>> pending = new HashMap<>();

    AsyncSubject<Permission> pendingAnswer(String permission) {
        AsyncSubject<Permission> answer = pending.get(permission);
        if (answer == null) {
            answer = AsyncSubject.create();
            pending.put(permission, answer);
        }
        return answer;
    }

    void ask(String[] permissions) {
        requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        for (int i = 0; i < permissions.length; i++) {
            AsyncSubject<Permission> answer = pending.remove(permissions[i]);
            if (answer == null) {
                continue;
            }
            boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
            answer.onNext(new Permission(permissions[i], granted,
                    !granted && shouldShowRequestPermissionRationale(permissions[i])));
            answer.onComplete();
        }
    }
}
