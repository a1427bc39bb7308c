/*
 * Builds the encrypted JSON envelopes sent to the server and turns encrypted replies back into
 * plain JSON, alongside paging and download helpers. Every outgoing builder serialises the payload
 * with Gson, encrypts it with DataCipher under the caller's key or the fixed "YOUR_KEY" literal,
 * and wraps it in a RequestBase with cv defaulting to "1" and token defaulting to "". Replies pass
 * through decryptResponse, which reads and gunzips the body and hands it to decryptBody to pick a
 * key by request path and reshape the ResponseTemp. The paging helpers share one page size of 20.
 */
package com.selvavia.jxc.app.utils;

import android.content.Context;
import android.support.annotation.NonNull;

import com.selvavia.jxc.app.exception.AuthException;
import com.selvavia.jxc.app.http.Page;
import com.selvavia.jxc.app.http.RequestBase;
import com.selvavia.jxc.app.http.ResponseTemp;
import com.selvavia.jxc.app.session.AuthStore;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import timber.log.Timber;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class RequestHelper {

    private static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

    public static RequestBody toRequestBody(@NonNull Gson gson, @NonNull Object object, String cv) {
        return toRequestBody(gson, object, cv, null, null);
    }

    public static String toJson(@NonNull Gson gson, @NonNull Object object) {
        return toJson(gson, object, null);
    }

    public static RequestBody toRequestBody(@NonNull Gson gson, @NonNull Object object) {
        return toRequestBody(gson, object, null);
    }

    public static String toJson(@NonNull Gson gson, @NonNull Object object, String cv) {
        return toJson(gson, object, cv, null, null);
    }

    /**
     * 不带 token 的请求：固定密钥，token 为 ""
     */
    public static String toSimpleJson(@NonNull Gson gson, @NonNull Object object) {
        return toJson(gson, object);
    }

    /**
     * The shorter overloads reach here with key and token null. For example, cv, key and token all
     * null give an envelope with cv "1", token "" and obj set to the payload JSON encrypted under
     * "YOUR_KEY".
     */
    public static String toJson(@NonNull Gson gson, @NonNull Object object, String cv, String key, String token) {
        if (StringUtils.isEmpty(cv)) {
            cv = "1";
        }
        String objData = gson.toJson(object);
        Timber.d("请求数据：%s", objData);
        objData = StringUtils.isEmpty(key) ? DataCipher.encrypt(objData, "YOUR_KEY") : DataCipher.encrypt(objData, key);
        RequestBase requestBase = new RequestBase();
        requestBase.setCv(cv);
        requestBase.setToken(StringUtils.isEmpty(token) ? "" : token);
        requestBase.setObj(objData);
        return gson.toJson(requestBase);
    }

    private static final int PAGE_SIZE = 20;

    /**
     * Rounds (offset + 1) / PAGE_SIZE up to a 1-based page: offset 19 gives 20/20 = 1 with no
     * remainder, so page 1; offset 20 gives 21/20 = 1 with remainder 1, so page 2. Offsets of zero
     * or less give page 1.
     */
    public static int nextPageIndex(int offset) {
        if (offset <= 0) {
            return 1;
        }
        int result = (offset + 1) / PAGE_SIZE;
        if ((offset + 1) % PAGE_SIZE > 0) {
            result += 1;
        }
        return result;
    }

    /**
     * For offset zero or less it returns "", so a first load sends no page object. Otherwise the
     * index comes from nextPageIndex; for example, offset 40 gives 41/20 = 2 plus a remainder, so
     * index 3.
     */
    public static String toPageJson(@NonNull Gson gson, int offset, int totalCount) {
        if (offset <= 0) {
            return "";
        }
        Page page = new Page();
        page.setCount(totalCount);
        page.setSize(PAGE_SIZE);
        page.setIndex(nextPageIndex(offset));
        return gson.toJson(page);
    }

    /**
     * 第 pageIndex 页已是最后一页时返回 true（sum 为总条数）
     */
    public static boolean isLastPage(int pageIndex, int sum) {
        // A non-positive total never counts as the last page. With sum 50, page 2 covers 40 rows
        // and returns false, while page 3 covers 60 rows and returns true.
        if (sum <= 0) {
            return false;
        }
        int rowsThroughPage = pageIndex * PAGE_SIZE;
        return rowsThroughPage >= sum;
    }


    /**
     * Builds the same envelope as the five-argument toJson, but returns it as a UTF-8 JSON request
     * body and does not log the plain payload.
     */
    public static RequestBody toRequestBody(@NonNull Gson gson, @NonNull Object object, String cv, String key, String token) {
        if (StringUtils.isEmpty(cv)) {
            cv = "1";
        }
        String objData = gson.toJson(object);
        objData = StringUtils.isEmpty(key) ? DataCipher.encrypt(objData, "YOUR_KEY") : DataCipher.encrypt(objData, key);
        RequestBase requestBase = new RequestBase();
        requestBase.setCv(cv);
        requestBase.setToken(StringUtils.isEmpty(token) ? "" : token);
        requestBase.setObj(objData);
        String requestJson = gson.toJson(requestBase);
        return RequestBody.create(JSON_MEDIA_TYPE, requestJson);
    }


    /**
     * Only successful responses that have a body are rewritten; all others are returned unchanged.
     * The body is read fully into memory and decoded with the charset from its content type, or
     * UTF-8 if none is declared.
     */
    public static Response decryptResponse(Context context, Response response) throws IOException {
        if (response.isSuccessful()) {
            ResponseBody body = response.body();
            if (body != null) {
                body.source().request(Long.MAX_VALUE);
                MediaType type = body.contentType();
                Charset charset = null;
                if (type != null) {
                    charset = type.charset(null);
                }

                if (charset == null) {
                    charset = Charset.forName("UTF-8");
                }
                byte[] bytes = body.bytes();
                if (GzipUtils.isGzipped(response.headers())) {
                    bytes = GzipUtils.decompress(bytes);
                }

                String content = new String(bytes, charset);
                Timber.d("raw response data:%s", content);
                // This raw value is checked before decryption and ends the call with an
                // AuthException.
                if ("333000".equals(content)) {
                    throw new AuthException("已经在其他设备登录");
                }

                content = decryptBody(context, response.request(), content);
                ResponseBody newBody = ResponseBody.create(type, content);
                // Content-Encoding is set to identity because the new body is already decompressed
                // text. A gzip header would describe bytes that are no longer compressed.
                response = response.newBuilder().header("Content-Encoding", "identity").body(newBody).build();
            }
        }
        return response;
    }

    private static String buildErrorJson(String content) {
        int resultCode;
        String msg;
        if ("333000".equals(content)) {
            resultCode = -2;
            msg = "已经在其他地点登录";
        } else {
            resultCode = -1;
            msg = "未知错误";
        }
        final String TEMPLATE = "{\"errorInfos\":[{\"errorCode\":1,\"errorMsg\":\"%s\"}],\"resultCode\":%d}";
        return String.format(Locale.CHINA, TEMPLATE, msg, resultCode);
    }

    /**
     * Paths ending in appLogin, appWxLogin or Plain are decrypted with the fixed key. Every other
     * path uses the key held in AuthStore for this context.
     */
    private static String decryptBody(Context context, Request request, String content) {
        String path = request.url().url().getPath();
        Timber.i("path:%s", path);
        String desKey;
        if (path.endsWith("appLogin") || path.endsWith("appWxLogin") || path.endsWith("Plain")) {
            desKey = "YOUR_KEY";
        } else {
            AuthStore store = new AuthStore(context);
            desKey = store.getDesKey();
        }

        content = DataCipher.decrypt(content, desKey);
        content = content.trim();
        Timber.d("response:%s", content);
        Gson gson = new Gson();
        // Content that is empty after decryption and trimming is not parsed; a synthetic envelope
        // with resultCode -1 is returned instead.
        if (StringUtils.isEmpty(content)) {
            Timber.e("解密响应数据出错：%s", "解析响应数据出错");
            final String TEMPLATE = "{\"errorInfos\":[{\"errorCode\":1,\"errorMsg\":\"%s\"}],\"resultCode\":%d}";
            return String.format(Locale.CHINA, TEMPLATE, "解密响应数据出错", -1);
        }
        ResponseTemp responseTemp = gson.fromJson(content, ResponseTemp.class);
        Object obj = responseTemp.getObj();
        if (obj != null) {
            // Gson reads a JSON object into a Map and a JSON array into a List. The value goes to
            // mapData or mapList, and obj is then cleared so the re-serialised JSON carries it in
            // only one field.
            if (obj instanceof Map) {
                responseTemp.setMapData((Map) obj);
            } else {
                responseTemp.setMapList((List) obj);
            }
        }
        responseTemp.setObj(null);
        content = gson.toJson(responseTemp);
        Timber.i("解密后数据：%s", content);

        return content;
    }

    /**
     * Adds a file part only when the file is non-null and exists. It always adds a "jsonstr"
     * plain-text part holding the same encrypted envelope the other builders produce.
     */
    public static Map<String, RequestBody> toMultipartParts(@NonNull Gson gson, String cv, String key, String token, File file, Object object) {
        Map<String, RequestBody> params = new HashMap<>();
        if (file != null && file.exists()) {
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data;charset=UTF-8"), file);
            params.put("file\"; filename=\"" + file.getName(), body);
        }

        if (StringUtils.isEmpty(cv)) {
            cv = "1";
        }
        String objData = gson.toJson(object);
        objData = StringUtils.isEmpty(key) ? DataCipher.encrypt(objData, "YOUR_KEY") : DataCipher.encrypt(objData, key);
        RequestBase requestBase = new RequestBase();
        requestBase.setCv(cv);
        requestBase.setToken(StringUtils.isEmpty(token) ? "" : token);
        requestBase.setObj(objData);
        String requestJson = gson.toJson(requestBase);
        RequestBody objBody = RequestBody.create(MediaType.parse("text/plain;charset=UTF-8"), requestJson);
        params.put("jsonstr", objBody);
        return params;
    }

    /**
     * Returns immediately. The callback runs later on an OkHttp dispatcher thread, with (true, "")
     * after the file is written or (false, "下载失败") on a network or write error; a null callback is
     * allowed.
     */
    public static void downloadFile(final String url, final String destFile, final DownloadCallback callback) {
        final long startTime = System.currentTimeMillis();
        Timber.i("startTime=%s", startTime);
        //拿到okhttp对象
        OkHttpClient mOkHttpClient = new OkHttpClient();
        //通过url拿到request对象
        Request request = new Request.Builder()
                .url(url)
                .build();
        //调用enqueue方法，放到调度中
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                Timber.i("download failed");
                if (callback != null) {
                    callback.onResult(false, "下载失败");
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                okio.BufferedSink sink = null;
                try {
                    File file = new File(destFile);
                    File dir = file.getParentFile();
                    // The parent directory is created before the sink is opened. Opening a file in
                    // a missing directory would throw and land in the failure branch.
                    if(!dir.exists()){
                        dir.mkdir();
                    }
                    sink = okio.Okio.buffer(okio.Okio.sink(file));
                    sink.writeAll(response.body().source());
                    sink.close();
                    Timber.i("download success");
                    Timber.i("totalTime=%s", (System.currentTimeMillis() - startTime));
                    if (callback != null) {
                        callback.onResult(true, "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Timber.i("download failed");
                    if (callback != null) {
                        callback.onResult(false, "下载失败");
                    }
                } finally {
                    if (sink != null) {
                        sink.close();
                    }
                }
            }
        });
    }

    public interface DownloadCallback {
        void onResult(boolean ret, String message);
    }
}
