/*
 * Groups static helpers for camera permission checks, soft-keyboard control, one shared centered
 * toast, turning picked-content Uris into file paths, parsing "key,value" string-array resources,
 * copying menu JSON into MenuItemInfo and opening the login screen. getFilePath chooses
 * getDocumentFilePath or getLegacyFilePath by API level, and both resolve content Uris through
 * queryDataColumn. Both requestCameraPermission overloads ask with request code 1, which
 * isPermissionGranted expects in the permission callback. showToast and showLongToast share the
 * static toast field, so whichever runs first fixes its look and duration.
 */
package com.selvavia.jxc.app.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.selvavia.jxc.R;
import com.selvavia.jxc.mvp.model.entity.ListData;
import com.selvavia.jxc.mvp.model.entity.main.MenuItemInfo;
import com.selvavia.jxc.mvp.ui.activity.LoginActivity;
import com.blankj.utilcode.util.StringUtils;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 通用工具集
 */
public class CommonUtils {
    /**
     * Shared by showToast and showLongToast; created on first use and reused afterwards, so later
     * messages go through the same Toast object.
     */
    public static Toast toast;
    /**
     * 请求照相机摄影权限
     *
     * @return 是否已经获取权限
     */
    public static boolean requestCameraPermission(Fragment fragment) {
        // Returns the state before any request. On API 23+ a missing grant starts an asynchronous
        // request whose outcome reaches the fragment's onRequestPermissionsResult with request
        // code 1, so false here does not mean denied; pass that callback's arguments to
        // isPermissionGranted.
        if (fragment == null)
            return false;
        android.support.v4.app.FragmentActivity activity = fragment.getActivity();
        if (activity == null)
            return false;
        boolean hasCameraPermission = hasCameraPermission(activity);
        if (!hasCameraPermission) {
            if (Build.VERSION.SDK_INT >= 23) {
                fragment.requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
            } else {
                showLongToast(activity, "请授予应用相机权限后，再使用扫一扫功能");
            }
        }

        return hasCameraPermission;
    }

    /**
     * Runtime permissions start at API 23, so older versions count as granted; a null activity
     * counts as not granted.
     */
    private static boolean hasCameraPermission(android.app.Activity activity) {
        if (activity == null)
            return false;

        return (Build.VERSION.SDK_INT < 23) || (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED);
    }

    public static void hideKeyboard(Activity context) {

        // Acts only when some view in the activity has focus and a window token; with no focused
        // view nothing happens, and exceptions are printed, not thrown.
        try {
            if (context.getCurrentFocus() != null && context.getCurrentFocus().getWindowToken() != null)
                ((InputMethodManager) context.getSystemService(
                        Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                        context.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    public static void showLongToast(Context context, String msg) {
        // Only the first call of either toast method builds the toast, sets the accent text color
        // and centers it; later calls only swap the text and show it again, keeping the duration
        // chosen at creation.
        if (toast == null) {
            toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
            try {
                // getView can return null for text toasts, in which case the default color stays;
                // a failure in the lookup or cast is printed and the toast is still shown.
                if (toast.getView() != null) {
                    TextView toastText = (TextView) toast.getView().findViewById(android.R.id.message);
                    toastText.setTextColor(context.getResources().getColor(R.color.colorAccent));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.setText(msg);
        toast.show();
    }

    /**
     * Used below API 19: a Uri with no scheme or the file scheme is taken as a plain path, content
     * Uris go through queryDataColumn, and any other scheme yields null.
     */
    private static String getLegacyFilePath(Context context, Uri uri) {
        String filePath = null;
        String scheme = uri.getScheme();

        // 以 file:// 开头的
        if (scheme == null)
            filePath = uri.getPath();
        else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            filePath = uri.getPath();
        }
        // 以 content:// 开头的，比如 content://media/extenral/images/media/17766
        else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            filePath = queryDataColumn(context, uri, null, null);
        }

        return filePath;
    }

    /**
     * Same contract as the fragment overload, but the request goes through ActivityCompat and its
     * result reaches the activity's onRequestPermissionsResult.
     */
    public static boolean requestCameraPermission(Activity activity) {
        if (activity == null)
            return false;

        boolean hasCameraPermission = hasCameraPermission(activity);
        if (!hasCameraPermission) {
            if (Build.VERSION.SDK_INT >= 23) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 1);
            } else {
                showLongToast(activity, "请授予应用相机权限后，再使用扫一扫功能");
            }
        }

        return hasCameraPermission;
    }

    /**
     * Matches only request code 1 and reads only the first grant result, ignoring the permissions
     * array; an empty result array, as delivered for an interrupted request, yields false.
     */
    public static boolean isPermissionGranted(int requestCode, @NonNull String[] permissions,
                                              @NonNull int[] grantResults) {
        return requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isGooglePhotosUri(Uri uri) {
        return "com.google.android.apps.photos.content".equals(uri.getAuthority());
    }

    /**
     * Each entry must contain a comma; the key is the text before the first comma and the value
     * everything after it, so entry "3,a,b" with key "3" returns "a,b". The first match wins, and
     * "" comes back when none matches.
     */
    public static String getValueByKey(Context context, int array_id, String key) {
        String value = "";
        String[] resources = context.getResources().getStringArray(array_id);
        for (String s : resources) {
            String a = s.substring(0, s.indexOf(","));
            String b = s.substring(s.indexOf(",") + 1);
            if (a.equals(key)) {
                value = b;
                break;
            }
        }
        return value;
    }

    @SuppressLint("NewApi")
    private static String getDocumentFilePath(Context context, Uri uri) {
        String filePath = null;
        // Uri 是 DocumentProvider 类型  kitkat 及以上版本
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String documentId = DocumentsContract.getDocumentId(uri);
            // ExternalStorageProvider
            if (isExternalStorageDocument(uri)) {
                // An id such as "primary:DCIM/a.jpg" becomes the external storage directory plus
                // "/DCIM/a.jpg"; ids on any other volume, or without a colon, give null.
                String[] split = documentId.split(":");
                if (split.length >= 2) {
                    String type = split[0];
                    if ("primary".equalsIgnoreCase(type)) {
                        filePath = Environment.getExternalStorageDirectory() + "/" + split[1];
                    }
                }
            }
            // DownloadsProvider
            else if (isDownloadsDocument(uri)) {

                try {
                    // A numeric download id is appended to the public downloads Uri; an id that is
                    // not a plain number throws NumberFormatException and the original document
                    // Uri is queried instead.
                    Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.valueOf(documentId));

                    filePath = queryDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    filePath = queryDataColumn(context, uri, null, null);
                }
            }
            // MediaProvider
            else if (isMediaDocument(uri)) {
                // An id such as "image:42" selects the image table and the row with _id 42; types
                // other than image, video and audio return null at once.
                String[] split = documentId.split(":");
                String type = split[0];

                Uri contentUri = null;
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else {
                    return null;
                }

                String selection = "_id=?";
                String[] selectionArgs = new String[]{split[1]};

                filePath = queryDataColumn(context, contentUri, selection, selectionArgs);
            }
        }
        // 不是 Document 类型的 Uri，按照一般的 Uri 处理
        else {
            // The content scheme is compared ignoring case, the file scheme exactly; any other
            // scheme yields null.
            if ("content".equalsIgnoreCase(uri.getScheme())) {
                filePath = queryDataColumn(context, uri, null, null);
            } else if ("file".equals(uri.getScheme())) {
                filePath = uri.getPath();
            }
        }
        return filePath;
    }

    /**
     * Same first-comma split as getValueByKey; resource order and duplicate keys are kept, and an
     * empty array gives an empty list.
     */
    public static List<ListData> parseKeyValueArray(Context context, int array_id) {
        List<ListData> list = new ArrayList<>();
        String[] resources = context.getResources().getStringArray(array_id);
        if (resources != null && resources.length > 0) {
            for (String s : resources) {
                String a = s.substring(0, s.indexOf(","));
                String b = s.substring(s.indexOf(",") + 1);

                ListData data = new ListData();
                data.setKey(a);
                data.setValue(b);

                list.add(data);
            }
        }
        return list;
    }

    public static void showToast(Context context, String msg) {
        if (toast == null) {
            toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
            try {
                if (toast.getView() != null) {
                    TextView toastText = (TextView) toast.getView().findViewById(android.R.id.message);
                    toastText.setTextColor(context.getResources().getColor(R.color.colorAccent));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.setText(msg);
        toast.show();
    }

    public static void showKeyboard(Context context, EditText remarkEdit) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(remarkEdit, 0);
    }

    /**
     * Uses the dialog's own focused view, since a dialog has its own window whose focus the
     * activity overload does not see.
     */
    public static void hideKeyboard(AlertDialog dlg) {

        try {
            if (dlg.getCurrentFocus() != null && dlg.getCurrentFocus().getWindowToken() != null)
                ((InputMethodManager) dlg.getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                        dlg.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    /**
     * Takes the token straight from the given view, so no focused view is needed.
     */
    public static void hideKeyboard(View view) {
        ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * DocumentsContract exists from API 19, so the version decides which resolver runs; both can
     * return null when nothing matches.
     */
    public static String getFilePath(Context context, Uri uri) {
        if (Build.VERSION.SDK_INT >= 19) {
            return getDocumentFilePath(context, uri);
        } else {
            return getLegacyFilePath(context, uri);
        }
    }

    private static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;

        // Uris of the photo-content authority return their last path segment without a query.
        // Otherwise the DATA column of the first row is read, and an empty cursor, a failed query
        // or a blank value falls back to uri.getPath().
        if (isGooglePhotosUri(uri))
            return uri.getLastPathSegment();

        String column = MediaStore.Images.Media.DATA;
        String[] projection = {column};

        String result = null;
        try {
            cursor = context.getContentResolver().query(
                    uri,
                    projection,
                    selection,
                    selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                result = cursor.getString(cursor.getColumnIndexOrThrow(projection[0]));
            }
        } catch (Exception e) {
            // 查询失败时回退到 uri 的路径
        } finally {
            // Closing in finally releases the cursor on both the success and the exception path.
            if (cursor != null) {
                cursor.close();
            }
        }
        return StringUtils.isTrimEmpty(result) ? uri.getPath() : result;
    }

    private static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static void fillMenuItemInfo(MenuItemInfo menuItemInfo, JSONObject menu) {
        // optString gives "" for missing keys, so absent menu fields are stored as empty strings;
        // note that the key "isshare" feeds setCanShare.
        String url = menu.optString("url");
        String code = menu.optString("code");
        String title = menu.optString("title");
        String isShowTitle = menu.optString("isshowtitle");
        String isAuthen = menu.optString("isauthen");
        String funDomain = menu.optString("fundomain");
        String template = menu.optString("template");
        String category = menu.optString("category");
        String needRealname = menu.optString("needrealname");
        String isShare = menu.optString("isshare");
        String isShowRtBtn = menu.optString("isshowrtbtn");
        String linkId = menu.optString("linkid");
        String linkName = menu.optString("linkname");
        String extraJson = menu.optString("extrajson");
        String className = menu.optString("classname");

        menuItemInfo.setCode(code);
        menuItemInfo.setUrl(url);
        menuItemInfo.setTitle(title);
        menuItemInfo.setIsShowTitle(isShowTitle);
        menuItemInfo.setIsAuthen(isAuthen);
        menuItemInfo.setFunDomain(funDomain);
        menuItemInfo.setTemplate(template);
        menuItemInfo.setCategory(category);
        menuItemInfo.setNeedRealname(needRealname);
        menuItemInfo.setCanShare(isShare);
        menuItemInfo.setIsshowrtbtn(isShowRtBtn);
        menuItemInfo.setLinkid(linkId);
        menuItemInfo.setLinkname(linkName);
        menuItemInfo.setExtrajson(extraJson);
        menuItemInfo.setClassname(className);

    }

    public static void startLoginActivity(Context context) {
        // The context only names the component; ArmsUtils.startActivity does the launch.
        // FLAG_ACTIVITY_CLEAR_TOP finishes activities above an existing LoginActivity in the task.
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("toMain",true);
        ArmsUtils.startActivity(intent);
    }
}
