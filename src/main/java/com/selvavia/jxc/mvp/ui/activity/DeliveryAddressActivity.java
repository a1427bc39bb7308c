/*
 * Lets the user pick a receiving department and person. createIntent puts the current choice and
 * two filter ids into extras, which initData reads into fields. Tapping the department field asks
 * the presenter for departments; showDeptPersonTree then starts DeliveryAddressSortActivity, and
 * its result updates the department. Tapping the person field, once a department is set, asks for
 * its people, shown in a dialog. deptId, deptName, personId and personName are the state shared by
 * these steps and by confirm. Confirm needs a department but not a person, so "personid" and
 * "personname" may come back null.
 */
package com.selvavia.jxc.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvavia.jxc.R;
import com.selvavia.jxc.app.utils.CommonUtils;
import com.selvavia.jxc.app.utils.StatusBarUtils;
import com.selvavia.jxc.contract.DeptPersonContract;
import com.selvavia.jxc.di.DaggerDeliveryAddressComponent;
import com.selvavia.jxc.mvp.model.entity.jxc.DeptPersonOutputBean;
import com.selvavia.jxc.mvp.presenter.DeliveryAddressPresenter;
import com.selvavia.jxc.mvp.ui.adapter.DeptPersonAdapter;
import com.blankj.utilcode.util.StringUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;

import java.util.List;

/**
 * 选择收货机构和收件人
 * <p>
 * Started for a result; confirming returns RESULT_OK with the extras "deptid", "deptname",
 * "personid" and "personname". The department is picked in DeliveryAddressSortActivity, the person
 * in a list dialog.
 */
public class DeliveryAddressActivity extends BaseActivity<DeliveryAddressPresenter> implements DeptPersonContract.View2 {
    /**
     * Incoming extras keys; the result uses different lowercase keys ("deptid", "deptname",
     * "personid", "personname").
     */
    public static final String EXTRA_TYPE = "EXTRA_TYPE";
    public static final String EXTRA_DEPTID = "EXTRA_DEPTID";
    public static final String EXTRA_DEPTNAME = "EXTRA_DEPTNAME";
    public static final String EXTRA_PERSONID = "EXTRA_PERSONID";
    public static final String EXTRA_PERSONNAME = "EXTRA_PERSONNAME";
    public static final String EXTRA_INITDEPTID = "EXTRA_INITDEPTID";
    public static final String EXTRA_SELECTEDDEPTID = "EXTRA_SELECTEDDEPTID";

    /**
     * Matched in onActivityResult to tell the department picker's result apart.
     */
    private static final int REQUEST_DEPT = 1;

    /**
     * Its text serves as the department word in both prompts and is passed to
     * DeliveryAddressSortActivity.
     */
    @BindView(R.id.tvDeptLabel)
    TextView tvDeptLabel;
    @BindView(R.id.etDeptname)
    TextView etDeptname;
    @BindView(R.id.etPersonname)
    TextView etPersonname;

    /**
     * Only passed on to queryDepartments, together with initDeptId and selectedDeptId.
     */
    private String type;
    private String deptId;
    private String deptName;
    private String personId;
    private String personName;
    /** The receiving department the request was opened for, if any. */
    private String initDeptId;
    /** The sending department, the department of the goods chosen. */
    private String selectedDeptId;

    /**
     * Any argument may be null; initData then reads that extra as null.
     */
    public static Intent createIntent(Context context, String type, String deptId, String deptName,
                                      String recPersonId, String recPersonName, String initDeptId, String selectedDeptId) {
        Intent intent = new Intent(context, DeliveryAddressActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_DEPTID, deptId);
        intent.putExtra(EXTRA_DEPTNAME, deptName);
        intent.putExtra(EXTRA_PERSONID, recPersonId);
        intent.putExtra(EXTRA_PERSONNAME, recPersonName);
        intent.putExtra(EXTRA_INITDEPTID, initDeptId);
        intent.putExtra(EXTRA_SELECTEDDEPTID, selectedDeptId);
        return intent;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerDeliveryAddressComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_delivery_address;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.applyStatusBarStyle(this);

        // A launch without extras gets an empty Bundle, so every read below returns null instead
        // of failing.
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            extras = new Bundle();
        }
        type = extras.getString(EXTRA_TYPE);
        deptId = extras.getString(EXTRA_DEPTID);
        deptName = extras.getString(EXTRA_DEPTNAME);
        personId = extras.getString(EXTRA_PERSONID);
        personName = extras.getString(EXTRA_PERSONNAME);
        initDeptId = extras.getString(EXTRA_INITDEPTID);
        selectedDeptId = extras.getString(EXTRA_SELECTEDDEPTID);

        // A null name leaves the field empty.
        etDeptname.setText(deptName);
        etPersonname.setText(personName);
    }

    @OnClick({R.id.etDeptname, R.id.etPersonname, R.id.btnConfirm, R.id.btnCancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.etDeptname:
                mPresenter.queryDepartments(type, initDeptId, selectedDeptId);
                break;
            case R.id.etPersonname:
                // People are queried per department, so a missing deptId stops here with a prompt
                // and no request.
                if (StringUtils.isEmpty(deptId)) {
                    showMessage("请先选择" + tvDeptLabel.getText());
                } else {
                    mPresenter.queryConsignees(deptId);
                }
                break;
            case R.id.btnConfirm:
                // Only the department is checked; a null person still confirms.
                if (StringUtils.isEmpty(deptId)) {
                    showMessage("请选择" + tvDeptLabel.getText());
                    return;
                }
                Intent data = new Intent();
                data.putExtra("deptid", deptId);
                data.putExtra("deptname", deptName);
                data.putExtra("personid", personId);
                data.putExtra("personname", personName);
                setResult(Activity.RESULT_OK, data);
                finish();
                break;
            // No setResult, so the caller receives RESULT_CANCELED without data.
            case R.id.btnCancel:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showDeptPersonTree(List<DeptPersonOutputBean> deptPersons) {
        // The label text goes along so the picker uses the same wording; the result arrives in
        // onActivityResult.
        startActivityForResult(DeliveryAddressSortActivity.createIntent(this, tvDeptLabel.getText().toString(), deptPersons), REQUEST_DEPT);
    }

    @Override
    public void showDeptPersons(List<DeptPersonOutputBean> deptPersons) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.delivery_choose_person)
                .setAdapter(new DeptPersonAdapter(this, deptPersons), (dialog, which) -> {
                    // which indexes deptPersons directly, so the adapter must list rows in the
                    // same order as the list.
                    personId = deptPersons.get(which).getObjid();
                    personName = deptPersons.get(which).getName();
                    etPersonname.setText(personName);
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or one without data keeps the earlier choice.
        if (requestCode == REQUEST_DEPT && resultCode == Activity.RESULT_OK && data != null) {
            String id = data.getStringExtra("id");
            // A person belongs to one department, so another department clears the person.
            if (!StringUtils.equals(id, deptId)) {
                personId = null;
                personName = null;
                etPersonname.setText(null);
            }
            // If the picker returns no "id", deptId becomes null and confirm will ask again for a
            // department.
            deptId = id;
            deptName = data.getStringExtra("name");
            etDeptname.setText(deptName);
        }
    }

    @Override
    public Activity currentActivity() {
        return this;
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here before any toast is shown.
        Preconditions.checkNotNull(message);
        CommonUtils.showToast(this, message);
    }

    @Override
    public void killMyself() {
        // Like cancel, finishes without setting a result.
        finish();
    }
}
