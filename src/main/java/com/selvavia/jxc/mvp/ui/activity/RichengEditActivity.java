/*
 * Lets the user create or edit a schedule entry: content, customer, start time, reminder, address,
 * a public/self type and an optional hand-drawn image, with weather shown for the chosen city.
 * initData takes saved state or intent extras and fills defaults. It then asks the presenter
 * either to load the record by id or, for a new entry, to query weather; answers come back through
 * showRicheng and showWeather. Every choice collects in the shared outputBean, which the pickers
 * and onActivityResult update and onSaveInstanceState writes out. submitRicheng validates the form
 * and hands outputBean and the image file to the presenter, and killMyself posts a save event and
 * closes.
 */
package com.selvavia.jxc.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.king.signature.GridPaintActivity;
import android.king.signature.PaintActivity;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvavia.jxc.R;
import com.selvavia.jxc.app.event.RichengSaveSuccessEvent;
import com.selvavia.jxc.app.session.AuthStore;
import com.selvavia.jxc.app.ui.KeyboardResizer;
import com.selvavia.jxc.app.ui.datepicker.CustomDatePicker;
import com.selvavia.jxc.app.utils.CommonUtils;
import com.selvavia.jxc.app.utils.StatusBarUtils;
import com.selvavia.jxc.app.utils.UrlUtils;
import com.selvavia.jxc.contract.WeatherContract;
import com.selvavia.jxc.di.DaggerRichengEditComponent;
import com.selvavia.jxc.mvp.model.entity.ListData;
import com.selvavia.jxc.mvp.model.entity.jxc.RichengOutputBean;
import com.selvavia.jxc.mvp.model.entity.jxc.WeatherOutputBean;
import com.selvavia.jxc.mvp.presenter.RichengEditPresenter;
import com.blankj.utilcode.util.StringUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class RichengEditActivity extends BaseActivity<RichengEditPresenter> implements WeatherContract.View2 {
    public final static String EXTRA_TITLE = "EXTRA_TITLE";
    public final static String EXTRA_ID = "EXTRA_ID";
    /**
     * Builds the launch intent. The id extra is added only when non-null, and without it initData
     * treats the screen as a new entry and skips loading.
     */
    public static Intent newIntent(Context context, String title, String id) {
        Intent intent = new Intent(context, RichengEditActivity.class);

        intent.putExtra(EXTRA_TITLE,title);
        if(id!=null) {
            intent.putExtra(EXTRA_ID, id);
        }
        return intent;
    }

    @Inject
    AuthStore injectedDep;

    private CustomDatePicker datePicker;

    /**
     * Kept in a field so the item listener in showTipsDialog can dismiss the dialog it belongs to.
     */
    AlertDialog tipsDialog = null;

    /**
     * Local path of the drawing returned by the canvas. A non-empty value shows the view-image
     * button and lets submitRicheng attach the file.
     */
    private String imagePath = null;

    @BindView(R.id.edt_customer_value)
    EditText edt_customer_value;
    @BindView(R.id.edt_richeng_content)
    EditText edt_richeng_content;
    @BindView(R.id.tv_starttime_value)
    TextView tv_starttime_value;

    /**
     * Holds every choice made on this screen: the pickers write into it, onSaveInstanceState reads
     * from it, and showRicheng replaces it with the loaded record.
     */
    private RichengOutputBean outputBean = new RichengOutputBean();

    @BindView(R.id.tv_tipstime_value)
    TextView tv_tipstime_value;
    @BindView(R.id.tv_address_value)
    TextView tv_address_value;
    @BindView(R.id.tv_weather_value)
    TextView tv_weather_value;
    @BindView(R.id.tv_weather_anquan)
    TextView tv_weather_anquan;
    @BindView(R.id.txt_select_type_public)
    TextView txt_select_type_public;
    @BindView(R.id.txt_select_type_self)
    TextView txt_select_type_self;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_richeng_edit;
    }

    /**
     * Id of the record being edited, taken from extras or saved state; null or empty means a new
     * entry.
     */
    private String recordId;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.applyStatusBarStyle(this);
        KeyboardResizer.assist(this);

        // Saved state is used only if it holds at least one key, otherwise the intent extras are
        // used. If both are missing, the screen closes after a toast.
        Bundle bundle = savedInstanceState;
        if(bundle==null || bundle.size()<=0) bundle = null;
        if(bundle==null) bundle= getIntent().getExtras();
        if(bundle==null) {
            CommonUtils.showToast(this, "数据错误");
            finish();
            return;
        }

        this.setTitle(bundle.getString(EXTRA_TITLE));
        recordId = bundle.getString(EXTRA_ID);

        // A restored state also brings back the choices made before the activity was recreated.
        if(bundle==savedInstanceState) {
            imagePath = bundle.getString("imagePath");
            outputBean.setType(bundle.getString("type"));
            outputBean.setTiptime(bundle.getString("tiptime"));
            outputBean.setRecordtime(bundle.getString("recordtime"));
            outputBean.setRecordtimevalue(bundle.getString("recordtimevalue"));
            outputBean.setState(bundle.getString("state"));
            outputBean.setCity(bundle.getString("city"));
            outputBean.setAdrange(bundle.getString("adrange"));
            outputBean.setAddress(bundle.getString("address"));
            tv_starttime_value.setText(outputBean.getRecordtime());
            if(!StringUtils.isEmpty(imagePath)) {
                this.findViewById(R.id.btnViewImage).setVisibility(View.VISIBLE);
            }
        }

        // Defaults fill whatever the restored state did not supply: type "0" (public), reminder
        // key "5", and a default province, city and district, so the address and reminder rows are
        // never blank.
        if(StringUtils.isEmpty(outputBean.getType())) outputBean.setType("0");
        if(StringUtils.isEmpty(outputBean.getTiptime())) outputBean.setTiptime("5");
        if(StringUtils.isEmpty(outputBean.getState())) outputBean.setState("河北省");
        if(StringUtils.isEmpty(outputBean.getCity())) outputBean.setCity("石家庄市");
        if(StringUtils.isEmpty(outputBean.getAdrange())) outputBean.setAdrange("裕华区");
        tv_address_value.setText(outputBean.getAddressAll());
        // The stored tiptime is a key; getValueByKey looks it up in the tipstime array and shows
        // the label paired with it, e.g. the label paired with key "5".
        tv_tipstime_value.setText(CommonUtils.getValueByKey(this,R.array.tipstime,outputBean.getTiptime()));
        // Icons are refreshed here only on the restore path, where the saved type may be "1".
        if(bundle==savedInstanceState) updateTypeIcons();

        // An existing record is fetched, and its city's weather is queried later in showRicheng; a
        // new entry queries weather for the default city right away.
        if(!StringUtils.isEmpty(recordId)) {
            mPresenter.loadRicheng(recordId);
        } else {
            mPresenter.queryWeather(outputBean.getCity());
        }

    }

    /**
     * One click handler for every bound clickable view, dispatching on the view id.
     */
    @OnClick({R.id.btnConfirm,R.id.tv_starttime_value,R.id.tv_tipstime_value,R.id.tv_address_value,R.id.tv_weather_value,R.id.txt_select_type_public,R.id.txt_select_type_self,R.id.btnViewImage,R.id.btnDrawImage})
    public void onViewClicked(View view) {
        if(view.getId()==R.id.btnConfirm) {
            submitRicheng();
        } else if(view.getId()==R.id.tv_starttime_value) {
            showDatePicker();
        } else if(view.getId()==R.id.tv_tipstime_value) {
            showTipsDialog();
        } else if(view.getId()==R.id.tv_address_value) {
            // Request code 100 is matched in onActivityResult, which copies the returned state,
            // city, district and address back into outputBean.
            startActivityForResult(PositionSelectActivity.newIntent(RichengEditActivity.this,outputBean.getState(),outputBean.getCity(),outputBean.getAdrange(),outputBean.getAddress()),100);
        } else if(view.getId()==R.id.tv_weather_value) {
            // Opens a web page for the current city's weather, built from the app's base URL.
            Intent intent = WebActivity.newIntent(RichengEditActivity.this, UrlUtils.getFullUrl("opentianqi/"+outputBean.getCity()), "天气",null,true,false,false);
            if ( intent != null ) {
                ArmsUtils.startActivity(intent);
            }
        } else if(view.getId()==R.id.txt_select_type_public) {
            CommonUtils.hideKeyboard(this);
            // Type "0" marks the public choice and "1" the self choice; updateTypeIcons reads it
            // back to pick the icons.
            outputBean.setType("0");
            updateTypeIcons();
        } else if(view.getId()==R.id.txt_select_type_self) {
            CommonUtils.hideKeyboard(this);
            outputBean.setType("1");
            updateTypeIcons();
        } else if(view.getId()==R.id.btnViewImage) {
            // Passes both the record's image reference and the local drawing path; the image
            // screen shows the local path when it is set.
            Intent intent = RichengImageActivity.newIntent(RichengEditActivity.this, outputBean.getImages(),imagePath);
            if ( intent != null ) {
                ArmsUtils.startActivity(intent);
            }
        } else if(view.getId()==R.id.btnDrawImage) {

            // Without storage permission this only starts the system request, and
            // openPaintActivity then returns without opening anything. The canvas opens on a later
            // tap, once permission has been granted.
            requestStoragePermission();

            // hand the accent color to the signature library
            android.king.signature.config.PenConfig.THEME_COLOR = ArmsUtils.getColor(this,R.color.colorAccent);

            openPaintActivity();
        }
    }

    /**
     * Gives the public and self labels their top icons so that exactly one looks enabled: type "0"
     * (or no bean) enables public, and any other value enables self. setBounds is needed because
     * setCompoundDrawables draws only drawables whose bounds are set.
     */
    private void updateTypeIcons() {
        Drawable ri_cuo = getResources().getDrawable(R.mipmap.public_richeng_disable);
        ri_cuo.setBounds(0, 0, ri_cuo.getMinimumWidth(), ri_cuo.getMinimumHeight());
        Drawable u_ri_cuo = getResources().getDrawable(R.mipmap.public_richeng);
        u_ri_cuo.setBounds(0, 0, u_ri_cuo.getMinimumWidth(), u_ri_cuo.getMinimumHeight());

        Drawable i_ri_cuo = getResources().getDrawable(R.mipmap.self_richeng_disable);
        i_ri_cuo.setBounds(0, 0, i_ri_cuo.getMinimumWidth(), i_ri_cuo.getMinimumHeight());
        Drawable u_i_ri_cuo = getResources().getDrawable(R.mipmap.self_richeng);
        u_i_ri_cuo.setBounds(0, 0, u_i_ri_cuo.getMinimumWidth(), u_i_ri_cuo.getMinimumHeight());

        if(outputBean==null || "0".equals(outputBean.getType())) {
            // set normal and selected icon
            txt_select_type_public.setCompoundDrawables(null, u_ri_cuo, null, null);
            txt_select_type_self.setCompoundDrawables(null, i_ri_cuo, null, null);
        } else {
            txt_select_type_public.setCompoundDrawables(null, ri_cuo, null, null);
            txt_select_type_self.setCompoundDrawables(null, u_i_ri_cuo, null, null);
        }
    }

    /**
     * Checks content, start time and reminder in that order and stops at the first empty one with
     * a toast. It then copies the id and the two text fields into outputBean and uploads it; a
     * null recordId is passed through for a new entry.
     */
    private void submitRicheng() {
        if(edt_richeng_content.getText().toString().length()==0) {
            CommonUtils.showToast(this, "请输入日程内容");
            return;
        }
        if(tv_starttime_value.getText().toString().length()==0) {
            CommonUtils.showToast(this, "请选择开始时间");
            return;
        }
        if(tv_tipstime_value.getText().toString().length()==0) {
            CommonUtils.showToast(this, "请选择提醒时间");
            return;
        }

        outputBean.setId(recordId);

        outputBean.setCustomer(edt_customer_value.getEditableText().toString());
        outputBean.setContent(edt_richeng_content.getEditableText().toString());

        // The file is attached only if the path is non-empty and the file still exists on disk;
        // otherwise null is passed.
        File file = null;
        if(!StringUtils.isEmpty(imagePath)) {
            file = new File(imagePath);
            if(!file.exists()) {
                file = null;
            }
        }
        mPresenter.uploadRicheng(file,outputBean);
    }

    /**
     * The picker has fixed start and end bounds and shows the time wheels. The picked string goes
     * into the start-time text and into both recordtime and recordtimevalue.
     */
    private void showDatePicker() {
        CommonUtils.hideKeyboard(this);

        datePicker = new CustomDatePicker(this, new CustomDatePicker.OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(String dateTime) {
                tv_starttime_value.setText(dateTime);

                outputBean.setRecordtimevalue(dateTime);
                outputBean.setRecordtime(dateTime);
            }
        }, "2015-01-01 00:00", "2027-01-01 00:00");

        datePicker.setScrollLoop(true);
        datePicker.setShowTime(true);

        // Opens on the current recordtimevalue when one exists, otherwise on the current time,
        // formatted yyyy-MM-dd HH:mm to match the picker's strings.
        if(outputBean!=null && outputBean.getRecordtimevalue()!=null && outputBean.getRecordtimevalue().length()>0) {
            datePicker.show(outputBean.getRecordtimevalue());
        } else {
            String currentDate = (new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            datePicker.show(currentDate);
        }
    }

    /**
     * Labels are built in the same order as the parsed key/value list, so the clicked index maps
     * straight back to its item. The key is stored in outputBean and the label is shown.
     */
    public void showTipsDialog() {

        CommonUtils.hideKeyboard(this);

        final List<ListData> list = CommonUtils.parseKeyValueArray(this,R.array.tipstime);
        String [] values =new String[list.size()];
        int index=0;
        for(ListData item : list) {
            values[index] = item.getValue();
            index++;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择提醒时间");
        builder.setItems(values, new DialogInterface.OnClickListener() { // 分别为列表项的内容和点击事件监听器
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ListData item = list.get(which);

                outputBean.setTiptime(item.getKey());
                tv_tipstime_value.setText(item.getValue());

                tipsDialog.dismiss();
            }
        });
        tipsDialog = builder.create();
        tipsDialog.show();
    }

    /**
     * Posts RichengSaveSuccessEvent before finishing so EventBus subscribers learn that the entry
     * was saved.
     */
    @Override
    public void killMyself() {
        EventBus.getDefault().post(new RichengSaveSuccessEvent());
        finish();
    }

    /**
     * Used both as the permission request code and as the drawing activity's request code.
     */
    private final static int REQUEST_CODE_DRAW = 200;
    /**
     * Set by the permission check or by a granted result; openPaintActivity and
     * openGridPaintActivity do nothing while it is false.
     */
    private boolean hasStoragePermission = false;


    /**
     * Checks WRITE_EXTERNAL_STORAGE. If it is not granted, this clears the flag and asks for it
     * under REQUEST_CODE_DRAW, and the answer arrives in onRequestPermissionsResult.
     */
    private void requestStoragePermission() {
        int storage = PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (storage != PermissionChecker.PERMISSION_GRANTED) {
            hasStoragePermission = false;
            ActivityCompat.requestPermissions(RichengEditActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_DRAW);
        } else {
            hasStoragePermission = true;
        }
    }

    /**
     * Opens a full drawing canvas on white, saved as JPG without cropping; the result path comes
     * back under REQUEST_CODE_DRAW.
     */
    public void openPaintActivity() {
        if(!hasStoragePermission) return;
        Intent signature = new Intent(this, PaintActivity.class);
        signature.putExtra("background", Color.WHITE);
        signature.putExtra("crop", false);
        signature.putExtra("format", "JPG");
        startActivityForResult(signature, REQUEST_CODE_DRAW);
    }

    /**
     * Opens the grid canvas with a white background, cropping on, font size 50, line length 10 and
     * JPG output, reporting back under the same request code as openPaintActivity.
     */
    public void openGridPaintActivity() {
        if(!hasStoragePermission) return;
        Intent signature = new Intent(this, GridPaintActivity.class);
        signature.putExtra("background", Color.WHITE);
        signature.putExtra("crop", true);
        signature.putExtra("fontSize", 50);
        signature.putExtra("format", "JPG");
        signature.putExtra("lineLength",10);
        startActivityForResult(signature, REQUEST_CODE_DRAW);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Rejects a null intent before starting it.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * Handles two results: 100 from the position picker and REQUEST_CODE_DRAW from the canvas; a
     * result other than RESULT_OK changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 100 && resultCode == Activity.RESULT_OK) {
            String oldCity = outputBean.getCity();
            outputBean.setState(data.getStringExtra("state"));
            outputBean.setCity(data.getStringExtra("city"));
            outputBean.setAdrange(data.getStringExtra("adrange"));
            outputBean.setAddress(data.getStringExtra("address"));
            tv_address_value.setText(outputBean.getAddressAll());

            // Weather is re-queried only when the city actually changed. Moving from city A to
            // city B resets the weather text to the placeholder, hides air quality and queries B;
            // picking another district in A keeps the current weather, and a null old city also
            // skips the query.
            if(oldCity!=null && !oldCity.equals(outputBean.getCity())) {
                tv_weather_value.setText("暂无数据");
                tv_weather_anquan.setVisibility(View.GONE);
                mPresenter.queryWeather(outputBean.getCity());
            }
        } else if (requestCode == REQUEST_CODE_DRAW && resultCode == Activity.RESULT_OK) {
            // The canvas returns its saved file path under "path", and the view-image button is
            // shown so the drawing can be opened.
            this.imagePath = data.getStringExtra("path");
            this.findViewById(R.id.btnViewImage).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first permission and its result are checked, and only a storage grant under
        // REQUEST_CODE_DRAW sets the flag; the canvas is not opened from here.
        if (requestCode == REQUEST_CODE_DRAW && permissions.length > 0 && grantResults.length > 0 && permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) && grantResults[0] == PermissionChecker.PERMISSION_GRANTED) {
            hasStoragePermission = true;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The record id, title and current choices are saved so a restored bundle can stand in for the extras.
        outState.putString(EXTRA_ID,recordId);
        outState.putString(EXTRA_TITLE, getIntent().getStringExtra(EXTRA_TITLE));
        outState.putString("imagePath", imagePath);
        // Each key must match the one initData reads back; a mismatched key restores null and
        // falls back to the defaults.
        outState.putString("type", outputBean.getType());
        outState.putString("tiptime", outputBean.getTiptime());
        outState.putString("recordtime", outputBean.getRecordtime());
        outState.putString("recordtimevalue", outputBean.getRecordtimevalue());
        outState.putString("state", outputBean.getState());
        outState.putString("city", outputBean.getCity());
        outState.putString("adrange", outputBean.getAdrange());
        outState.putString("address", outputBean.getAddress());
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds this screen's component from the app component, with this activity as the view,
        // and injects its @Inject fields.
        DaggerRichengEditComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Replaces outputBean with the loaded record, so later picks and submitRicheng work on it, and
     * fills every form field from it. The view-image button follows whether the record has images,
     * and a null result leaves the form untouched.
     */
    @Override
    public void showRicheng(RichengOutputBean result) {
        if(result==null) return;

        mPresenter.queryWeather(result.getCity());

        this.outputBean = result;

        edt_customer_value.setText(result.getCustomer());
        edt_richeng_content.setText(result.getContent());
        tv_address_value.setText(result.getAddressAll());
        tv_tipstime_value.setText(CommonUtils.getValueByKey(this,R.array.tipstime,result.getTiptime()));
        tv_starttime_value.setText(result.getRecordtime());
        updateTypeIcons();
        if(StringUtils.isEmpty(result.getImages())) {
            this.findViewById(R.id.btnViewImage).setVisibility(View.GONE);
        } else {
            this.findViewById(R.id.btnViewImage).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the tips text. The air-quality label appears only for a non-empty value, wrapped in
     * parentheses (value x shows as "(x)"), and is hidden otherwise; a null bean changes nothing.
     */
    @Override
    public void showWeather(WeatherOutputBean bean) {
        if(bean==null) {
            return;
        }
        tv_weather_value.setText(bean.getTips());
        if(!StringUtils.isEmpty(bean.getAq())) {
            tv_weather_anquan.setVisibility(View.VISIBLE);
            tv_weather_anquan.setText("("+bean.getAq()+")");
        } else {
            tv_weather_anquan.setVisibility(View.GONE);
        }
    }

    @Override
    public Activity currentActivity() {
        return this;
    }

    /**
     * Shows presenter messages as a toast and rejects null.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        CommonUtils.showToast(this, message);
    }

}
