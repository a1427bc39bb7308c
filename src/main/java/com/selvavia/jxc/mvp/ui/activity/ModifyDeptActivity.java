/*
 * Lets the user edit an organization's name and logo. initData prepares the screen, takes the
 * permission and error-handling helpers from the app component, makes the logo frame open an image
 * picker, and asks the presenter to load the current info, which comes back through showDeptInfo.
 * An image picked from the gallery or camera returns through onActivityResult, which previews it
 * and records its file path in logoPath. The confirm button checks the name and hands the name and
 * logoPath to the presenter. Loading, messages and closing are driven through the view callbacks.
 */
package com.selvavia.jxc.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvavia.jxc.R;
import com.selvavia.jxc.app.ui.DeleteClickListener;
import com.selvavia.jxc.app.ui.DialogManager;
import com.selvavia.jxc.app.ui.KeyboardResizer;
import com.selvavia.jxc.app.utils.CommonUtils;
import com.selvavia.jxc.app.utils.StatusBarUtils;
import com.selvavia.jxc.app.utils.UrlUtils;
import com.selvavia.jxc.contract.DeptInfoContract;
import com.selvavia.jxc.di.DaggerModifyDeptActivityComponent;
import com.selvavia.jxc.mvp.model.entity.jxc.DeptinfoOutputBean;
import com.selvavia.jxc.mvp.presenter.ModifyDeptPresenter;
import com.selvavia.jxc.mvp.ui.fragment.ImageChooserFragment;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.Preconditions;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class ModifyDeptActivity extends BaseActivity<ModifyDeptPresenter> implements DeptInfoContract.View2 {
    /**
     * Shared by the server logo and any freshly picked image: a placeholder shows while loading,
     * then the image is center-cropped to the view.
     */
    public static final RequestOptions logoOptions = new RequestOptions()
            .placeholder(R.mipmap.ic_placeholder_article)
            .centerCrop();
    @Inject
    DialogManager dialogManager;
    private IRepositoryManager repositoryManager;
    private RxPermissions rxPermissions;
    private RxErrorHandler rxErrorHandler;
    private Gson gson;
    @BindView(R.id.etDeptname)
    EditText etDeptname;
    @BindView(R.id.ivDeptlogo)
    ImageView ivDeptlogo;
    @BindView(R.id.rlLogoFrame)
    RelativeLayout rlLogoFrame;
    /**
     * Stays null until a picked image resolves to a path, so submitting without picking a new logo
     * passes null to the presenter.
     */
    private String logoPath = null;
    @Override
    public void hideLoading() {
        dialogManager.dismissDialog();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.applyStatusBarStyle(this);
        setTitle("修改机构信息");
        KeyboardResizer.assist(this);
        AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(this);
        repositoryManager = appComponent.repositoryManager();
        // rxPermissions and rxErrorHandler are set before the logo frame gets its listener because
        // the camera branch of chooseImage passes both to PermissionUtil.
        rxPermissions = new RxPermissions(this);
        rxErrorHandler = appComponent.rxErrorHandler();
        gson = appComponent.gson();
        rlLogoFrame.setOnClickListener(new DeleteClickListener() {
            @Override
            public void onViewClick(View v) {
                chooseImage();
            }
        });
        // Called last, so the views and listeners are in place when the presenter answers through
        // showDeptInfo.
        mPresenter.loadDeptInfo();
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_modify_dept;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery (11) and camera (12) picks, plus the 211/212 request codes
        if ((requestCode == 211 || requestCode == 11 ||
                requestCode == 212 || requestCode == 12) && resultCode == RESULT_OK && data != null) {
            // Example: a gallery pick returns code 11 with RESULT_OK, so the Uri is previewed at
            // once and then converted to a file path. A cancelled chooser arrives as code 10 and
            // skips this block. A null Uri leaves both the preview and logoPath unchanged. Because
            // the preview loads before the path lookup, an exception from getFilePath leaves the
            // new image on screen while logoPath keeps its previous value.
            try {
                Uri localFileUri = data.getData();
                if (localFileUri != null) {
                    Glide.with(this).load(localFileUri).apply(logoOptions).into(ivDeptlogo);
                    logoPath = CommonUtils.getFilePath(this, localFileUri);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void chooseImage() {
        // The keyboard left open by the name field is hidden before the chooser dialog appears.
        CommonUtils.hideKeyboard(this);
        ImageChooserFragment videoChooserFragment = ImageChooserFragment.newInstance(new ImageChooserFragment.ImageChooserListener() {
            @Override
            public void onSelect(int index) {
                // Index 1 opens the system content picker, limited to openable images, with
                // request code 11. Index 0 goes to the camera with code 12. Any other index does
                // nothing.
                if (index == 1) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("image/*");
                    startActivityForResult(Intent.createChooser(intent, "选择图片"), 11);
                } else if (index == 0) {
                    // The camera screen opens only once permission is granted. Both refusal paths,
                    // including "never ask again", show the same toast asking for camera
                    // permission.
                    PermissionUtil.launchCamera(new PermissionUtil.RequestPermission() {
                        @Override
                        public void onRequestPermissionFailure(List<String> permissions) {
                            CommonUtils.showToast(ModifyDeptActivity.this, "请授予照相机使用权限");
                        }

                        @Override
                        public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                            CommonUtils.showToast(ModifyDeptActivity.this, "请授予照相机使用权限");
                        }

                        @Override
                        public void onRequestPermissionSuccess() {
                            Intent intent = new Intent(ModifyDeptActivity.this, CameraActivity.class);
                            startActivityForResult(intent, 12);
                        }
                    }, rxPermissions, rxErrorHandler);
                }
            }

            @Override
            public void onCancel() {
                // Code 10 matches none of the handled request codes, so this call reaches only the
                // superclass and changes neither the preview nor logoPath.
                onActivityResult(10, Activity.RESULT_CANCELED, null);
            }
        });
        videoChooserFragment.show(getSupportFragmentManager(), "VideoChooserFragment");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the dialog manager that showLoading and hideLoading use throughout the screen's
        // life.
        dialogManager.release();
    }

    @OnClick(R.id.btnConfirm)
    public void onViewClicked() {
        String deptname = etDeptname.getText().toString();
        // The name is rejected when it is empty or blank; otherwise it is sent as typed,
        // without trimming.
        if (StringUtils.isSpace(deptname)) {
            // Example: a name of three spaces stops here with a toast and sends nothing.
            CommonUtils.showToast(this, "请输入机构名称");
            return;
        }
        // Only the name goes into params. The logo travels separately as logoPath, which may be
        // null.
        Map<String, Object> params = new HashMap<>();
        params.put("deptname", deptname);
        mPresenter.submitDeptInfo(logoPath, params);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerModifyDeptActivityComponent
                .builder()
                .initialize(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        dialogManager.showMessage("正在处理，请稍后...");
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        CommonUtils.showToast(this, message);
    }

    @Override
    public void showDeptInfo(DeptinfoOutputBean deptinfoOutputBean) {
        // A null result leaves the form exactly as it is.
        if (deptinfoOutputBean == null) {
            return;
        }
        // Each part is applied only when non-empty: an empty name keeps the field's current text,
        // and an empty logo keeps the placeholder or current image. A stored logo path is passed
        // through UrlUtils.getFullUrl before loading.
        if (!StringUtils.isEmpty(deptinfoOutputBean.getName())) {
            etDeptname.setText(deptinfoOutputBean.getName());
        }
        if (!StringUtils.isEmpty(deptinfoOutputBean.getLogo())) {
            Glide.with(this).load(UrlUtils.getFullUrl(deptinfoOutputBean.getLogo())).apply(logoOptions).into(ivDeptlogo);
        }
    }

    @Override
    public Activity currentActivity() {
        // Exposes this activity through the view contract.
        return this;
    }
}
