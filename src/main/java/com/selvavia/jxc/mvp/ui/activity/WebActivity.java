/*
 * Hosts one of the app's web pages in a WebView and bridges it to native features. onCreate reads
 * the URL, title and flags from the intent or from saved state, appends the login token when
 * asked, and then loads the page. JsCore is given this activity as its WebActivityDelegate, so
 * page scripts can start payment, QR scanning and report images; results go back to the page by
 * loading javascript: URLs with quoted arguments. File inputs park a WebView callback in a field,
 * show a chooser fragment, and onActivityResult answers that callback once and clears it. WeChat
 * payment is split in two: payOrder asks the server for pay data and launchWxPay sends it, and
 * then a WxPayEvent arriving over EventBus closes the loop.
 */
package com.selvavia.jxc.mvp.ui.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.selvavia.jxc.R;
import com.selvavia.jxc.app.event.JsCallbackEvent;
import com.selvavia.jxc.app.event.WebPageReloadEvent;
import com.selvavia.jxc.app.event.WxPayEvent;
import com.selvavia.jxc.app.http.CommonRequest;
import com.selvavia.jxc.app.http.SecureResponse;
import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.app.ui.DialogManager;
import com.selvavia.jxc.app.ui.KeyboardResizer;
import com.selvavia.jxc.app.utils.AppInfoUtils;
import com.selvavia.jxc.app.utils.BitmapUtils;
import com.selvavia.jxc.app.utils.CommonUtils;
import com.selvavia.jxc.app.utils.RequestHelper;
import com.selvavia.jxc.app.utils.StatusBarUtils;
import com.selvavia.jxc.app.utils.UrlUtils;
import com.selvavia.jxc.app.utils.WebViewUtils;
import com.selvavia.jxc.mvp.contract.order.WebActivityDelegate;
import com.selvavia.jxc.mvp.model.api.service.MainService;
import com.selvavia.jxc.mvp.model.api.service.OrderService;
import com.selvavia.jxc.mvp.model.api.service.UserService;
import com.selvavia.jxc.mvp.model.entity.User;
import com.selvavia.jxc.mvp.model.entity.main.ImgRepotOutputBean;
import com.selvavia.jxc.mvp.model.entity.order.PayInputBean;
import com.selvavia.jxc.mvp.model.entity.order.PayOutputBean;
import com.selvavia.jxc.mvp.model.js.JsCore;
import com.selvavia.jxc.mvp.ui.fragment.ImageChooserFragment;
import com.selvavia.jxc.mvp.ui.fragment.ShareFragment;
import com.selvavia.jxc.mvp.ui.fragment.VideoChooserFragment;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用的WEB页面的通用加载页
 *
 */
public class WebActivity extends AppCompatActivity implements WebActivityDelegate, View.OnLongClickListener {
  @BindView(R.id.toolbar_title)
  TextView tvTitle;
  @BindView(R.id.toolbar_share)
  RelativeLayout tbShare;
  @BindView(R.id.pbProcess)
  ProgressBar progressBar;
  @BindView(R.id.webView)
  WebView webView;
  @BindView(R.id.flTitle)
  FrameLayout flTitle;

  /**
   * Shared timing constants, kept public so other classes can read them.
   */
  public static final int SHARE_DELAY = 500;
  public static final int PAGE_LOAD_DELAY = 300;

  public static final String EXTRA_URL = "extra_url";
  public static final String EXTRA_TITLE = "extra_title";
  public static final String EXTRA_DESC = "extra_desc";
  public static final String EXTRA_SHOW_TITLE = "extra_show_title";
  public static final String EXTRA_CAN_SHARE = "extra_can_share";
  public static final String EXTRA_NEED_TOKEN = "extra_need_token";

  /**
   * Request codes passed to startActivityForResult; onActivityResult branches on these values, so
   * each must stay distinct.
   */
  public static final int REQUEST_FILE_CHOOSER = 10;
  public static final int REQUEST_IMAGE_PICK = 11;
  public static final int REQUEST_CAMERA = 12;
  public static final int REQUEST_SCAN_QRCODE = 13;

  public static final int REQUEST_VIDEO_PICK = 211;
  public static final int REQUEST_VIDEO_CAPTURE = 212;

  private Unbinder unbinder;
  private Gson gson = new Gson();
  /**
   * These flags and the strings below are set by initArguments before the views are bound, and
   * onCreate reads them right after binding.
   */
  private boolean needToken = false;
  private boolean showTitle = false;
  private boolean canShare = false;
  private String url;
  private String desc;
  /**
   * This default is replaced in initArguments, which always assigns a title (from the extras or
   * the app name).
   */
  private String title = "效期助手";

  private AuthStore userManager;
  private DialogManager subscriptionManager;
  private IWXAPI wxApi;
  private JsCore jsCore;
  /**
   * Created in onCreate, so it must exist before any showMessage call; background threads use it
   * to get toasts onto the main thread.
   */
  private MessageHandler handler;
  private IRepositoryManager repositoryManager;
  private RxErrorHandler rxErrorHandler;
  private RxPermissions rxPermissions;

  // 用于Android 5.0以下
  private ValueCallback<Uri> fileCallback;
  /**
   * Set by onShowFileChooser and answered by deliverFileChoice, which nulls it afterwards;
   * onActivityResult prefers it over fileCallback when both are set.
   */
  private ValueCallback<Uri[]> filePathCallback;

  /**
   * Turns toast requests from worker threads into main-thread toasts. Its no-argument Handler
   * constructor binds to the looper of the creating thread, which is the main thread because
   * onCreate creates it.
   */
  private static class MessageHandler extends Handler {
    static final int WHAT_SHOW_MESSAGE = 1111;
    /**
     * A weak reference, so queued messages do not keep a finished activity alive.
     */
    private WeakReference<WebActivity> activityRef;

    MessageHandler(WebActivity activity) {
      activityRef = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
      if (msg.what == WHAT_SHOW_MESSAGE) {
        WebActivity activity = activityRef.get();
        // The activity has already been collected, so the message is dropped silently.
        if (activity == null) {
          return;
        }

        CommonUtils.showToast(activity, (String) msg.obj);
      }
      super.handleMessage(msg);
    }
  }

  @OnClick({R.id.rl_toolbar_back, R.id.toolbar_share})
  public void onViewClicked(View view) {
    // The toolbar back button finishes the whole activity, unlike the hardware back key, which
    // first walks the WebView history.
    switch (view.getId()) {
      case R.id.rl_toolbar_back:
        finish();
        break;
      case R.id.toolbar_share:
        shareWebPage();
        break;
      default:
        break;
    }
  }

  private void showLoading() {
  }

  private void hideLoading() {
  }

  /**
   * Safe to call from any thread, because the toast itself is shown later by MessageHandler on the
   * main thread.
   */
  private void showMessage(String message) {
    Message msg = handler.obtainMessage(MessageHandler.WHAT_SHOW_MESSAGE);
    msg.obj = message;
    msg.sendToTarget();
  }

  /**
   * Downloads the image on a fresh thread into the app's external pictures directory. The file
   * name is stamped to the second, for example JXC_20240101120000.jpg, so two saves in the same
   * second share a name.
   */
  private void saveRemoteImage(final String imgUrl) {
    new Thread(() -> {
      String name = "JXC_" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date()) + ".jpg";
      File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), name);

      // The callback thread is decided by RequestHelper, so the media scan is posted to the UI
      // thread and the result is reported through the handler.
      RequestHelper.downloadFile(imgUrl, file.getAbsolutePath(), (success, destFile) -> {
        if (!success) {
          showMessage("保存失败");
        }
        else {
          // The scan broadcast asks the media scanner to index the new file so gallery apps can
          // see it.
          runOnUiThread(() -> sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file))));
          showMessage("保存成功");
        }
      });
    }).start();
  }

  /**
   * Runs on the worker thread started by showImageLongClickMenu. Any decode or write failure,
   * including input without a comma, ends in the catch and shows the failure toast.
   */
  public void saveBase64Image(String base64) {
    try {
      Bitmap bitmap = decodeBase64Image(base64);
      if (bitmap != null) {
        String name = "JXC_" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date()) + ".jpg";
        saveBitmap(bitmap, name);
      }
      else
        showMessage("保存失败");
    }
    catch (Exception e) {
      showMessage("保存失败");
      e.printStackTrace();
    }
  }

  /**
   * Expects a data URI such as data:image/png;base64,AAAA and decodes only the text after the
   * first comma. Input without a comma throws here, and bytes that are not an image make
   * decodeByteArray return null.
   */
  public Bitmap decodeBase64Image(String base64Image) {
    byte[] bytes = Base64.decode(base64Image.split(",")[1], Base64.DEFAULT);
    return BitmapFactory.decodeByteArray(bytes, 0,
        bytes.length);
  }

  private void saveBitmap(Bitmap bitmap, String name) {
    File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), name);
    FileOutputStream out = null;
    try {
      out = new FileOutputStream(file);
      // Always writes JPEG at quality 100, whatever the source image format was, which matches the
      // .jpg name.
      bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
      out.flush();
      out.close();

      // Same as in saveRemoteImage: saveBitmap runs off the main thread, so the broadcast is
      // posted to the UI thread and the toast goes through the handler.
      runOnUiThread(() -> sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file))));
      showMessage("保存成功");
    }
    catch (Exception e) {
      showMessage("保存失败");
      e.printStackTrace();
    }
    finally {
      // The stream may already be closed on the success path; closing it again here only matters
      // when an exception struck before close.
      try {
        if (out != null)
          out.close();
      }
      catch (Exception ignored) {
      }
    }
  }

  private WebViewClient webViewClient = new WebViewClient() {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      Timber.d("shouldOverrideUrlLoading:%s", url);

      // Schemes other than http and https, such as tel: or an app scheme, go to the system as a
      // VIEW intent. Returning true stops the WebView from trying to load them; if no app can
      // handle the link, the click does nothing.
      if (!(url.startsWith("http://") || url.startsWith("https://"))) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);
        try {
          startActivity(intent);
        }
        catch (ActivityNotFoundException ex) {
          ex.printStackTrace();
        }

        return true;
      }
      else
        return false;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
      super.onPageStarted(view, url, favicon);

      // 显示Loading
      progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);

      // When each page finishes, it runs the page's optional loadShareWebParam hook. The guard
      // avoids a script error on pages that do not define it.
      webView.loadUrl("javascript:if(window.loadShareWebParam){loadShareWebParam();}");
      progressBar.setVisibility(View.GONE);
    }
  };

  /**
   * Refreshes the stored user after a payment succeeds. The request is built by
   * RequestHelper.toJson from the session's DES key and token, and a successful reply is saved
   * with that same key.
   */
  private void loadLoginInfo() {
    CommonRequest commonRequest = new CommonRequest();
    repositoryManager.obtainRetrofitService(UserService.class)
        .appLoadLoginInfo(RequestHelper.toJson(gson, commonRequest, null, userManager.getDesKey(), userManager.getToken()))
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(disposable -> showLoading())
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(this::hideLoading)
        .subscribe(new ErrorHandleSubscriber<SecureResponse<User>>(rxErrorHandler) {
          // A result code of 0 means success; any other code shows the server's error message.
          @Override
          public void onNext(final SecureResponse<User> secureResponse) {
            if (secureResponse.getResultCode() == 0) {
              userManager.saveUser(secureResponse.getData(), userManager.getDesKey());
            }
            else
              CommonUtils.showToast(WebActivity.this, secureResponse.getErrorMessage());
          }
        });
  }

  /**
   * Choice 1 picks from the gallery, and choice 0 opens the in-app camera after the camera
   * permission is granted. If permission is refused, only a toast is shown and the WebView
   * callback stays pending until a later result or cancel arrives.
   */
  private void showImageChooser() {
    ImageChooserFragment.newInstance(new ImageChooserFragment.ImageChooserListener() {
      @Override
      public void onSelect(int type) {
        if (type == 1) {
          Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
          intent.addCategory(Intent.CATEGORY_OPENABLE);
          intent.setType("image/*");
          startActivityForResult(Intent.createChooser(intent, "选择图片"), REQUEST_IMAGE_PICK);
        }
        else if (type == 0) {
          PermissionUtil.launchCamera(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
              CommonUtils.showToast(WebActivity.this, "请授予照相机使用权限");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
              CommonUtils.showToast(WebActivity.this, "请授予照相机使用权限");
            }

            @Override
            public void onRequestPermissionSuccess() {
              Intent intent = new Intent(WebActivity.this, CameraActivity.class);
              startActivityForResult(intent, REQUEST_CAMERA);
            }
          }, rxPermissions, rxErrorHandler);
        }
      }

      @Override
      public void onCancel() {
        // Cancel is sent through onActivityResult with the file-chooser code, so the pending
        // WebView callback is answered with null and the page can open a chooser again.
        onActivityResult(REQUEST_FILE_CHOOSER, RESULT_CANCELED, null);
      }
    }).show(getSupportFragmentManager(), "VideoChooserFragment");
  }

  /**
   * The video version of showImageChooser: choice 201 picks a file from storage, and choice 200
   * records with VideoActivity after the permission check.
   */
  private void showVideoChooser() {
    VideoChooserFragment.newInstance(new VideoChooserFragment.VideoChooserListener() {
      @Override
      public void onSelect(int type) {
        if (type == 201) {
          Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
          intent.addCategory(Intent.CATEGORY_OPENABLE);
          intent.setType("video/*");
          startActivityForResult(Intent.createChooser(intent, "选择视频"), REQUEST_VIDEO_PICK);
        }
        else if (type == 200) {
          PermissionUtil.launchCamera(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
              CommonUtils.showToast(WebActivity.this, "请授予照相机使用权限");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
              CommonUtils.showToast(WebActivity.this, "请授予照相机使用权限");
            }

            @Override
            public void onRequestPermissionSuccess() {
              Intent intent = new Intent(WebActivity.this, VideoActivity.class);
              startActivityForResult(intent, REQUEST_VIDEO_CAPTURE);
            }
          }, rxPermissions, rxErrorHandler);
        }
      }

      @Override
      public void onCancel() {
        onActivityResult(REQUEST_FILE_CHOOSER, RESULT_CANCELED, null);
      }
    }).show(getSupportFragmentManager(), "ImageChooserFragment");
  }

  /**
   * Supplies the page's dialogs, progress, title and file inputs.
   */
  private WebChromeClient webChromeClient = new WebChromeClient() {
    // 处理JS弹出框，目前只支持alert与confirm，prompt暂不支持，可自行扩展
    @Override
    public boolean onJsAlert(WebView view, String url, String message, final
    JsResult result) {
      Timber.d("%s -%s", url, message);

      AlertDialog.Builder builder = new
          AlertDialog.Builder(view.getContext());
      builder.setMessage(message).setPositiveButton("确定", null);
      builder.setCancelable(false);
      builder.create().show();
      // Confirms right away, so the page script carries on while the dialog is still showing; the
      // OK button only dismisses the dialog.
      result.confirm();
      return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, final
    JsResult result) {

      AlertDialog.Builder b = new AlertDialog.Builder(view.getContext());
      b.setTitle("提示").setMessage(message).setPositiveButton("确定", new
          DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              result.confirm();
            }
          }).setNeutralButton("取消", new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface arg0, int arg1) {
          result.cancel();
        }

      });

      b.setOnCancelListener(new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
          result.cancel();
        }
      });

      // Consuming every key, including back, means the dialog closes only through its buttons, so
      // the script gets exactly one confirm or cancel.
      b.setOnKeyListener(new DialogInterface.OnKeyListener() {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode,
                             KeyEvent event) {
          Log.v("onJsConfirm", "keyCode==" + keyCode + "event=" + event);
          return true;
        }
      });
      b.create().show();
      return true;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String
        defaultValue, JsPromptResult result) {
      // prompt() in the page is always cancelled, so the page gets no text from the user.
      result.cancel();
      return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
      if (newProgress == 100) {
        progressBar.setVisibility(View.GONE);//加载完网页进度条消失
      }
      else {
        progressBar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
        progressBar.setProgress(newProgress);//设置进度值
      }
    }

    // Does something only when the caller asked for a title bar. A non-empty intent title wins
    // over the page's title. The parameter named title shadows the field, so the field used for
    // sharing stays unchanged. A 15-character title is shown as its first 12 characters plus
    // "...".
    @Override
    public void onReceivedTitle(WebView view, String title) {
      super.onReceivedTitle(view, title);

      if (getIntent().getBooleanExtra(EXTRA_SHOW_TITLE, false)) {
        String _title = getIntent().getStringExtra(EXTRA_TITLE);
        if (!StringUtils.isEmpty(_title))
          title = _title;

        if (!StringUtils.isEmpty(title)) {
          if (title.length() > 12)
            title = title.substring(0, 12) + "...";
        }

        tvTitle.setText(title);
      }
    }

    @RequiresApi(api = 21)
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]>
        filePathCallback, FileChooserParams fileChooserParams) {
      WebActivity.this.filePathCallback = filePathCallback;

      String[] acceptTypes = fileChooserParams.getAcceptTypes();
      if (acceptTypes.length > 0 && acceptTypes[0].contains("video"))
        showVideoChooser();
      else
        showImageChooser();

      return true;
    }

    // These openFileChooser overloads are called by older WebViews that pass a single-Uri
    // callback, which ends up in fileCallback.
    public void openFileChooser(ValueCallback<Uri> filePathCallback) {
      WebActivity.this.fileCallback = filePathCallback;
      showImageChooser();
    }

    public void openFileChooser(ValueCallback<Uri> filePathCallback, String
        acceptType) {
      WebActivity.this.fileCallback = filePathCallback;

      if (acceptType != null && acceptType.contains("video"))
        showVideoChooser();
      else
        showImageChooser();
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> filePathCallback, String
        acceptType, String capture) {
      WebActivity.this.fileCallback = filePathCallback;

      if (acceptType != null && acceptType.contains("video"))
        showVideoChooser();
      else
        showImageChooser();
    }
  };

  /**
   * Builds share content from the activity's title, description and URL, and lets the page
   * override them with sharetitle, sharenote, shareurl and shareimage from the JSON in jsCore.
   * Keys that are missing keep the defaults, and invalid JSON keeps all of them.
   */
  private void shareWebPage() {
    if (!BitmapUtils.isWeixinInstalled(this)) {
      CommonUtils.showToast(this, "您没有安装微信");
      return;
    }

    String title = this.title;
    String desc = this.desc;
    String url = this.url;
    String imgUrl = null;

    // 加载分享数据
    webView.loadUrl("javascript:if(window.loadShareWebParam){loadShareWebParam();}");

    String shareData = jsCore.getAppclientvalue();
    if (!StringUtils.isEmpty(shareData)) {
      // 分享数据解析
      try {
        JSONObject jsonObject = new JSONObject(shareData);
        title = jsonObject.optString("sharetitle", title);
        desc = jsonObject.optString("sharenote", desc);
        url = jsonObject.optString("shareurl", url);
        imgUrl = jsonObject.optString("shareimage", null);
      }
      catch (JSONException e) {
        e.printStackTrace();
      }
    }

    // 组装分享内容
    String targetUrl = UrlUtils.getFullUrl(url);
    String targetImageUrl = imgUrl;
    if (!StringUtils.isEmpty(imgUrl))
      targetImageUrl = UrlUtils.getFullUrl(imgUrl);

    Timber.d("SHARE %s %s %s %s", title, desc, targetUrl, targetImageUrl);
    ShareFragment.newInstanceWithThumb(title, desc, targetUrl, targetImageUrl).show(getSupportFragmentManager(), "share");
  }

  /**
   * The order matters here. Arguments are read before binding, views are bound before JsCore and
   * WebView setup, and the handler and repository manager exist before any callback can need them.
   * The page is loaded last of all.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_web);

    // 适配状态栏
    StatusBarUtils.setTranslucentStatus(this);
    StatusBarUtils.applyStatusBarStyle(this);

    // Fills url, title, desc and the flags that the steps below read.
    initArguments(savedInstanceState);
    unbinder = ButterKnife.bind(this);

    userManager = new AuthStore(this);
    subscriptionManager = new DialogManager(this);
    jsCore = new JsCore(webView, this);
    WebViewUtils.setupWebView(webView, webChromeClient, webViewClient, jsCore);
    webView.setOnLongClickListener(this);

    // The app id given here is the id that WeChat pay requests sent through wxApi are registered
    // under.
    wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
    handler = new MessageHandler(this);

    // 键盘与视图布局的联动
    KeyboardResizer.assist(this);

    // 仓库管理
    AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(this);
    repositoryManager = appComponent.repositoryManager();
    rxErrorHandler = appComponent.rxErrorHandler();
    rxPermissions = new RxPermissions(this);

    if (showTitle) {
      flTitle.setVisibility(View.VISIBLE);
    }
    else {
      flTitle.setVisibility(View.GONE);
    }

    // Cuts the title to 12 characters plus "..." before it is shown. For example, a 20-character
    // title becomes 15 characters on screen.
    if (!StringUtils.isEmpty(title)) {
      if (title.length() > 12) {
        title = title.substring(0, 12);

        title += "...";
      }
    }
    tvTitle.setText(title);

    // 需要时在地址中带入token
    String targetUrl = url;
    // When needToken is set, the current session token is added to the URL before loading, so the
    // page can identify the user.
    if (needToken)
      targetUrl = UrlUtils.appendAppToken(targetUrl, userManager.getToken());
    webView.loadUrl(targetUrl);

    tbShare.setVisibility(canShare ? View.VISIBLE : View.GONE);

    Timber.d("load url:%s", url);

    // The check prevents a second registration, which EventBus rejects.
    if (!EventBus.getDefault().isRegistered(this))
      EventBus.getDefault().register(this);
  }

  @Override
  public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
    super.onSaveInstanceState(outState, outPersistentState);

    outState.putString(EXTRA_URL, url);
    outState.putString(EXTRA_TITLE, title);
    outState.putBoolean(EXTRA_SHOW_TITLE, showTitle);
  }

  /**
   * Tears down JsCore before the WebView, destroys the WebView, and nulls the field after
   * unbinding. It also unregisters from EventBus so that later events are not delivered here.
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();

    if (jsCore != null)
      jsCore.onWindowDestroy();

    if (webView != null)
      webView.destroy();

    if (unbinder != null) {
      unbinder.unbind();
      unbinder = null;
    }

    webView = null;

    if (EventBus.getDefault().isRegistered(this))
      EventBus.getDefault().unregister(this);

    subscriptionManager.release();
  }

  @Override
  public void onBackPressed() {
    // Back first walks the page history and closes the activity only when there is no earlier
    // page.
    if (webView.canGoBack())
      webView.goBack();
    else
      super.onBackPressed();
  }

  /**
   * Called from page script through the delegate. It sends the order with pay way "0" to the
   * server, then parses payData into a string map (appid, partnerid, prepayid and the rest) for
   * launchWxPay. An empty payData stops here with a toast.
   */
  @Override
  public void payOrder(String type, String id, String orderNo) {
    PayInputBean payInputBean = new PayInputBean();
    payInputBean.setType(type);
    payInputBean.setId(id);
    payInputBean.setOrderNo(orderNo);
    payInputBean.setPayWay("0");

    // The first subscribeOn keeps the network call on the io scheduler. The second makes the
    // doOnSubscribe hook run on the main thread, and results are observed on the main thread.
    repositoryManager.obtainRetrofitService(OrderService.class)
        .appPay(RequestHelper.toJson(gson, payInputBean, null, userManager.getDesKey(), userManager.getToken()))
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(disposable -> showLoading())
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(this::hideLoading)
        .subscribe(new ErrorHandleSubscriber<SecureResponse<PayOutputBean>>(rxErrorHandler) {
          @Override
          public void onNext(final SecureResponse<PayOutputBean> secureResponse) {
            if (secureResponse.getResultCode() == 0) {
              PayOutputBean payOutputBean = secureResponse.getData();
              String payData = payOutputBean.getPayData();
              Timber.d("payData:%s", payData);
              if (StringUtils.isEmpty(payData)) {
                CommonUtils.showToast(WebActivity.this, "下单失败请重试");
                return;
              }

              Map<String, String> map = gson.fromJson(payData, HashMap.class);
              launchWxPay(payOutputBean.getType(), payOutputBean.getId(), payOutputBean.getOrderNo(), map);
            }
            else
              CommonUtils.showToast(WebActivity.this, secureResponse.getErrorMessage());
          }
        });
  }

  /**
   * The scanned text comes back in onActivityResult under the "result" extra.
   */
  @Override
  public void startScanQrcodeActivity() {
    Intent intent = new Intent(this, QrScanActivity.class);
    intent.putExtra("tip", "请将条码置入方框内");
    startActivityForResult(intent, REQUEST_SCAN_QRCODE);
  }

  /**
   * Events are delivered on the main thread, as the WebView requires. The whole event is
   * serialised to JSON and passed as one quoted string, so onAppLoginOK gets a JSON string to
   * parse.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onJsCallbackEventEvent(JsCallbackEvent event) {
    if (event == null)
      return;

    String eventValue = gson.toJson(event);
    webView.loadUrl("javascript:if(window.onAppLoginOK){window.onAppLoginOK(" + JSONObject.quote(eventValue) + ");}");
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onWebPageReloadEvent(WebPageReloadEvent event) {
    if (event == null)
      return;

    webView.loadUrl("javascript:if(window.onAppReloadPage){window.onAppReloadPage();}");
  }

  /**
   * Code "0" means success. The ext string is expected to carry the type, orderId and orderNo that
   * launchWxPay put in extData, and each is passed to onAppPayOK as a quoted string. A missing key
   * arrives as the text "null". After that the login info is reloaded.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onPayEvent(WxPayEvent event) {
    if ("0".equals(event.getCode())) {
      System.out.println("onPayEvent0:" + event.getExt());
      Map<String, Object> extData = gson.fromJson(event.getExt(), new TypeToken<Map<String, Object>>(){}.getType());

      String requestUrl = "javascript:onAppPayOK(" + JSONObject.quote(String.valueOf(extData.get("type"))) + ", "
          + JSONObject.quote(String.valueOf(extData.get("orderId"))) + ", "
          + JSONObject.quote(String.valueOf(extData.get("orderNo"))) + ");";
      System.out.println("requestUrl:" + requestUrl);
      webView.loadUrl(requestUrl);

      loadLoginInfo();
    }
    else {
      System.out.println("onPayEvent1:" + event.getCode());
      System.out.println("onPayEvent1:" + event.getExt());
    }
  }

  /**
   * Pause and resume are forwarded so JsCore can follow the window's lifecycle.
   */
  @Override
  protected void onPause() {
    super.onPause();

    if (jsCore != null)
      jsCore.onWindowPause();
  }

  @Override
  protected void onResume() {
    super.onResume();

    if (jsCore != null)
      jsCore.onWindowResume();
  }

  /**
   * Builds the intent whose extras initArguments reads; url should be set, because without
   * EXTRA_URL the extras are ignored and saved state is used instead.
   */
  public static Intent newIntent(Context context, String url, String title, String desc,
                                 boolean showTitle, boolean canShare, boolean needToken) {
    Intent intent = new Intent(context, WebActivity.class);
    intent.putExtra(EXTRA_URL, url);
    intent.putExtra(EXTRA_TITLE, title);
    intent.putExtra(EXTRA_DESC, desc);
    intent.putExtra(EXTRA_SHOW_TITLE, showTitle);
    intent.putExtra(EXTRA_CAN_SHARE, canShare);
    intent.putExtra(EXTRA_NEED_TOKEN, needToken);

    return intent;
  }

  /**
   * Every file request must answer the WebView callback that is waiting. filePathCallback (API
   * 21+) goes through deliverFileChoice, and fileCallback gets one Uri or null. Both are cleared
   * once answered, so a later result with no waiting callback returns early.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if (requestCode == REQUEST_VIDEO_PICK || requestCode == REQUEST_IMAGE_PICK) {
      if (fileCallback == null && filePathCallback == null)
        return;

      // The result is null when the user cancelled or no data came back, and the WebView treats
      // null as "no file chosen".
      Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
      if (filePathCallback != null) {
        deliverFileChoice(requestCode, resultCode, data);
      }
      else {
        if (fileCallback != null) {
          fileCallback.onReceiveValue(result);
          fileCallback = null;
        }
      }
    }
    else if (requestCode == REQUEST_VIDEO_CAPTURE || requestCode == REQUEST_CAMERA) {
      if (fileCallback == null && filePathCallback == null)
        return;

      Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
      if (filePathCallback != null) {
        deliverFileChoice(requestCode, resultCode, data);
      }
      else {
        if (fileCallback != null) {
          fileCallback.onReceiveValue(result);
          fileCallback = null;
        }
      }
    }
    else if (requestCode == REQUEST_FILE_CHOOSER) {
      if (fileCallback == null && filePathCallback == null)
        return;

      // A cancel from a chooser fragment always answers with no files, whatever data came in.
      if (filePathCallback != null)
        deliverFileChoice(requestCode, resultCode, null);
      else {
        if (fileCallback != null) {
          fileCallback.onReceiveValue(null);
          fileCallback = null;
        }
      }
    }
    else if (requestCode == REQUEST_SCAN_QRCODE && data != null) {
      String result = data.getStringExtra("result");
      if (!StringUtils.isEmpty(result)) {
        Timber.d("SCAN_QRCODE_REQUEST_CODE:" + result);
        // 扫码内容作为JS字符串字面量传入，避免注入
        webView.loadUrl("javascript:onAppScanQrcodeOK(" + JSONObject.quote(result) + ");");
      }
    }
  }

  @TargetApi(21)
  private void deliverFileChoice(int requestCode, int resultCode, Intent data) {
    if (!(requestCode == REQUEST_FILE_CHOOSER || requestCode == REQUEST_VIDEO_PICK || requestCode == REQUEST_VIDEO_CAPTURE
        || requestCode == REQUEST_IMAGE_PICK || requestCode == REQUEST_CAMERA) || filePathCallback == null)
      return;

    Uri[] results = null;
    if (resultCode == RESULT_OK) {
      if (data != null) {
        String dataString = data.getDataString();
        if (dataString == null) {
          ClipData clipData = data.getClipData();
          if (clipData != null) {
            results = new Uri[clipData.getItemCount()];
            for (int i = 0; i < clipData.getItemCount(); i++)
              results[i] = clipData.getItemAt(i).getUri();
          }
        }
        else
          results = new Uri[]{Uri.parse(dataString)};
      }
    }

    filePathCallback.onReceiveValue(results);
    filePathCallback = null;
  }

  /**
   * Intent extras win only when they contain EXTRA_URL; otherwise the saved-state bundle is used.
   * If neither exists, defaults apply: the app name as title, about:blank as URL, and a "来自…APP"
   * description.
   */
  private void initArguments(Bundle savedInstanceState) {
    Bundle extras = getIntent().getExtras();
    if (extras == null || !extras.containsKey(EXTRA_URL))
      extras = savedInstanceState;

    // 默认的标题为应用的标题：中文
    String appName = AppInfoUtils.getAppName(this);

    if (extras != null) {
      showTitle = extras.getBoolean(EXTRA_SHOW_TITLE, false);
      title = extras.getString(EXTRA_TITLE, appName);
      url = extras.getString(EXTRA_URL, "about:blank");
      desc = extras.getString(EXTRA_DESC, String.format(Locale.CHINA, "来自%sAPP", appName));
      canShare = extras.getBoolean(EXTRA_CAN_SHARE, false);
      needToken = extras.getBoolean(EXTRA_NEED_TOKEN, false);
    }
    else {
      showTitle = false;
      title = appName;
      url = "about:blank";
      desc = String.format(Locale.CHINA, "来自%sAPP", appName);
      canShare = false;
      needToken = false;
    }
  }
//  ================================BEGIN OF REQUEST WX API FOR COMMON===============
  private void launchWxPay(final String type, final String orderId, final String orderNo, Map<String, String> params) {
    PayReq request = new PayReq();
    request.appId = params.get("appid");
    request.partnerId = params.get("partnerid");
    request.prepayId = params.get("prepayid");
    request.nonceStr = params.get("noncestr");
    request.timeStamp = params.get("timestamp");
    request.packageValue = params.get("package");
    request.sign = params.get("sign");

    Map<String, String> extData = new HashMap<>();
    extData.put("type", type);
    extData.put("orderId", orderId);
    extData.put("orderNo", orderNo);
    request.extData = gson.toJson(extData);

    wxApi.sendReq(request);
  }
//  ================================END OF REQUEST WX API FOR COMMON=================
  @Override
  public boolean onLongClick(View view) {
    // Only long presses on images, or on images inside links, are consumed; others return false so
    // the WebView's default handling still runs.
    WebView.HitTestResult hitTestResult = webView.getHitTestResult();
    if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE || hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
      showImageLongClickMenu(hitTestResult);
      return true;
    }

    return false;
  }

  /**
   * For an image, getExtra holds its URL or data URI. http(s) URLs are downloaded, values
   * containing "base64" are decoded on a new thread, and any other value does nothing.
   */
  private void showImageLongClickMenu(final WebView.HitTestResult hitTestResult) {
    new AlertDialog.Builder(this).setItems(new String[]{"保存图片到本地"}, (dialog, which) -> {
      String imageUrl = hitTestResult.getExtra();
      if (StringUtils.isEmpty(imageUrl)) {
        CommonUtils.showToast(this, "00-保存失败");
        return;
      }

      String url = imageUrl.toLowerCase();
      if (url.startsWith("http"))
        saveRemoteImage(imageUrl);
      else if (url.contains("base64")) {
        new Thread(() -> saveBase64Image(imageUrl)).start();
      }
    }).show();
  }

  /**
   * Only sets the result; the caller sees refresh "1" once this activity finishes by some other
   * path.
   */
  @Override
  public void appBackRefresh() {
    Intent backIntent = new Intent();
    backIntent.putExtra("refresh", "1");
    setResult(RESULT_OK, backIntent);
  }

  @Override
  public void finishActivity() {
    finish();
  }

  /**
   * Asks the server to render a report image for the given id, then opens ShareImageActivity with
   * the returned display URL; a non-zero result code shows the server's error message instead.
   */
  @Override
  public void showImgReport(String id) {
    CommonRequest commonRequest = new CommonRequest();
    commonRequest.setId(id);
    repositoryManager.obtainRetrofitService(MainService.class)
        .appCreateReportImg(RequestHelper.toJson(gson, commonRequest, null, userManager.getDesKey(), userManager.getToken()))
        .subscribeOn(Schedulers.io())
        .doOnSubscribe(disposable -> showLoading())
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(this::hideLoading)
        .subscribe(new ErrorHandleSubscriber<SecureResponse<ImgRepotOutputBean>>(rxErrorHandler) {
          @Override
          public void onNext(final SecureResponse<ImgRepotOutputBean> secureResponse) {
            if (secureResponse.getResultCode() == 0) {
              ImgRepotOutputBean imgRepotOutputBean = secureResponse.getData();
              String imgUrl = imgRepotOutputBean.getReportImgUrlShow();
              ArmsUtils.startActivity(ShareImageActivity.createIntent(WebActivity.this, imgUrl));

              Timber.d("imgUrl:%s", imgUrl);
            }
            else
              CommonUtils.showToast(WebActivity.this, secureResponse.getErrorMessage());
          }
        });
  }
}
