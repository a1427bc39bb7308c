/*
 * Lets the user pick a province, city and district through chained list dialogs and type a street
 * address, then returns all four as result extras. Initial values come from saved state or the
 * launching intent. Clicking a field hides the keyboard and asks the presenter for that level's
 * list. showListData fills state, showListDataItems fills city and showListDataPage fills adrange,
 * so state, city and adrange hold keys while the text views show the matching display values. A
 * pick that changes a level clears the levels below it and loads the next one.
 */
package com.selvavia.jxc.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.selvavia.jxc.R;
import com.selvavia.jxc.app.ui.KeyboardResizer;
import com.selvavia.jxc.app.utils.CommonUtils;
import com.selvavia.jxc.app.utils.StatusBarUtils;
import com.selvavia.jxc.contract.ListDataContract;
import com.selvavia.jxc.di.DaggerPositionSelectComponent;
import com.selvavia.jxc.mvp.model.entity.ListData;
import com.selvavia.jxc.mvp.presenter.PositionSelectPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;

import java.util.List;

public class PositionSelectActivity extends BaseActivity<PositionSelectPresenter> implements ListDataContract.View2 {

    /**
     * These keys serve both the launching intent and the saved-state bundle; the result intent
     * uses different, lowercase keys.
     */
    public static final String EXTRA_STATE = "EXTRA_STATE";
    public static final String EXTRA_CITY = "EXTRA_CITY";
    public static final String EXTRA_ADRANGE = "EXTRA_ADRANGE";
    public static final String EXTRA_ADDRESS = "EXTRA_ADDRESS";

    /**
     * Current keys for each level; null or empty means that level is not chosen yet, which
     * confirmSelection rejects.
     */
    private String state;
    private String city;
    private String adrange;
    private String address;

    @BindView(R.id.etStatename)
    TextView etStatename;
    @BindView(R.id.etCityname)
    TextView etCityname;
    @BindView(R.id.etAdrangename)
    TextView etAdrangename;
    @BindView(R.id.etAddressname)
    EditText etAddressname;

    /**
     * Kept as fields so each dialog's item listener can dismiss its own dialog; every show call
     * replaces the previous reference.
     */
    AlertDialog stateDialog = null;
    AlertDialog cityDialog = null;
    AlertDialog adrangeDialog = null;

    /**
     * Any argument may be null. initData then leaves that view's text as the layout defines it.
     */
    public static Intent newIntent(Context context, String state, String city, String adrgange, String address) {
        Intent intent = new Intent(context, PositionSelectActivity.class);
        intent.putExtra(EXTRA_STATE, state);
        intent.putExtra(EXTRA_CITY, city);
        intent.putExtra(EXTRA_ADRANGE, adrgange);
        intent.putExtra(EXTRA_ADDRESS, address);
        return intent;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the view and injects mPresenter, which the
        // click handler and the dialog listeners call.
        DaggerPositionSelectComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_position_select;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.applyStatusBarStyle(this);
        KeyboardResizer.assist(this);

        // Only a non-empty saved bundle is used; an empty one falls through to the intent extras.
        // The activity must therefore be started with extras, for example through newIntent, or
        // data is null here.
        Bundle data = (savedInstanceState != null && savedInstanceState.size() > 0) ? savedInstanceState : null;
        if (data == null) {
            data = getIntent().getExtras();
        }
        // Values from the intent are used both as keys and as display text, so callers should pass
        // strings that also read correctly in the views.
        state = data.getString(EXTRA_STATE);
        city = data.getString(EXTRA_CITY);
        adrange = data.getString(EXTRA_ADRANGE);
        address = data.getString(EXTRA_ADDRESS);

        if (!StringUtils.isEmpty(state)) {
            etStatename.setText(state);
        }
        if (!StringUtils.isEmpty(city)) {
            etCityname.setText(city);
        }
        if (!StringUtils.isEmpty(adrange)) {
            etAdrangename.setText(adrange);
        }
        if (!StringUtils.isEmpty(address)) {
            etAddressname.setText(address);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Empty values are not written, so after restore those keys are absent and getString
        // returns null for them, which leaves the level unset.
        if (!StringUtils.isEmpty(state))
            outState.putString(EXTRA_STATE, state);
        if (!StringUtils.isEmpty(city))
            outState.putString(EXTRA_CITY, city);
        if (!StringUtils.isEmpty(adrange))
            outState.putString(EXTRA_ADRANGE, adrange);
        if (!StringUtils.isEmpty(address))
            outState.putString(EXTRA_ADDRESS, address);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ListDataContract.View2.super.launchActivity(intent);
    }

    @Override
    public void killMyself() {
        ListDataContract.View2.super.killMyself();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        CommonUtils.showToast(this, message);
    }

    @Override
    public void showLoading() {
        ListDataContract.View2.super.showLoading();
    }

    @Override
    public void hideLoading() {
        ListDataContract.View2.super.hideLoading();
    }

    @Override
    public Activity currentActivity() {
        return this;
    }


    /**
     * etAddressname is not listed: it is a plain edit field, read only when the user confirms.
     */
    @OnClick({R.id.btnCancel, R.id.btnConfirm, R.id.etAdrangename, R.id.etCityname, R.id.etStatename})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btnCancel:
                setResult(Activity.RESULT_CANCELED);
                finish();
                break;
            case R.id.btnConfirm: {
                confirmSelection();
            }
            break;
            case R.id.etAdrangename:
                // Hides the keyboard opened by the address field before a selection dialog
                // appears.
                CommonUtils.hideKeyboard(etAddressname);
                // The current state and city are passed as they are, which may be null if the user
                // has not chosen them yet.
                mPresenter.loadDistricts(state, city);
                break;
            case R.id.etCityname:
                CommonUtils.hideKeyboard(etAddressname);
                mPresenter.loadCities(state);
                break;
            case R.id.etStatename:
                CommonUtils.hideKeyboard(etAddressname);
                mPresenter.loadProvinces();
                break;
        }
    }

    /**
     * Checks the levels from top to bottom and stops with a toast at the first empty one, so
     * RESULT_OK is returned only when a province, city and district are all set; the address may
     * be empty.
     */
    private void confirmSelection() {
        if (StringUtils.isEmpty(state)) {
            CommonUtils.showToast(this, "请选择省份");
            return;
        }
        if (StringUtils.isEmpty(city)) {
            CommonUtils.showToast(this, "请选择城市");
            return;
        }
        if (StringUtils.isEmpty(adrange)) {
            CommonUtils.showToast(this, "请选择区");
            return;
        }
        // The typed address is copied into the field only here, so onSaveInstanceState otherwise
        // writes the address the activity was launched with.
        address = etAddressname.getText().toString();

        Intent intent = new Intent();
        intent.putExtra("state", state);
        intent.putExtra("city", city);
        intent.putExtra("adrange", adrange);
        intent.putExtra("address", address);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void showListData(final List<ListData> list) {
        // When no state is set yet, the first entry is selected before the dialog opens, so the
        // dialog starts with a valid choice.
        if (list != null && list.size() > 0 && StringUtils.isEmpty(state)) {
            state = list.get(0).getKey();
            etStatename.setText(list.get(0).getValue());
        }

        // Dialog rows are the display values in list order, so the listener's which index maps
        // straight back into list.
        String[] items = new String[list.size()];
        int index = 0;
        for (ListData listData : list) {
            items[index++] = listData.getValue();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择省份");
        builder.setItems(items, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                ListData listData = list.get(which);
                // Choosing a different state clears city and district and loads that state's
                // cities. Choosing the same state reloads cities only if no city is set yet. For
                // example, re-choosing the current state with city null loads cities again.
                if (!listData.getKey().equals(state)) {
                    state = listData.getKey();
                    etStatename.setText(listData.getValue());
                    city = null;
                    etCityname.setText("");
                    adrange = null;
                    etAdrangename.setText("");
                    mPresenter.loadCities(state);
                } else if (StringUtils.isEmpty(city)) {
                    mPresenter.loadCities(state);
                }
                stateDialog.dismiss();
            }
        });

        stateDialog = builder.create();
        stateDialog.show();
    }

    @Override
    public void showListDataItems(final List<ListData> list) {
        // A list with exactly one city is taken outright: no dialog is shown, the district is
        // cleared and districts are loaded immediately.
        if (list != null && list.size() > 0) {
            if (list.size() == 1) {
                city = list.get(0).getKey();
                etCityname.setText(list.get(0).getValue());

                adrange = null;
                etAdrangename.setText("");
                mPresenter.loadDistricts(state, city);
                return;
            }

            // If the current city is not in the new list, for example because a state change set
            // it to null, the first city is selected and the district is cleared. A city still in
            // the list is kept. With list [A, B], city B stays B, and city null becomes A.
            boolean b = false;
            for (ListData listData : list) {
                if (listData.getKey().equals(city)) {
                    b = true;
                    break;
                }
            }
            if (!b) {
                city = list.get(0).getKey();
                etCityname.setText(list.get(0).getValue());
                adrange = null;
                etAdrangename.setText("");
            }
        }

        // An empty list also reaches this point and shows a dialog with no rows.
        String[] items = new String[list.size()];
        int index = 0;
        for (ListData listData : list) {
            items[index++] = listData.getValue();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择市");
        builder.setItems(items, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                ListData listData = list.get(which);
                // Choosing another city clears the district and loads its districts. Re-choosing
                // the same city loads districts only if none is set.
                if (!listData.getKey().equals(city)) {
                    city = listData.getKey();
                    etCityname.setText(listData.getValue());
                    adrange = null;
                    etAdrangename.setText("");
                    mPresenter.loadDistricts(state, city);
                } else if (StringUtils.isEmpty(adrange)) {
                    mPresenter.loadDistricts(state, city);
                }
                cityDialog.dismiss();
            }
        });

        cityDialog = builder.create();
        cityDialog.show();
    }

    @Override
    public void showListDataPage(final List<ListData> list) {
        // Keeps a district that is still in the list and otherwise selects the first one, so after
        // a non-empty load adrange is always set even if the user closes the dialog.
        if (list != null && list.size() > 0) {
            boolean b = false;
            for (ListData listData : list) {
                if (listData.getKey().equals(adrange)) {
                    b = true;
                    break;
                }
            }
            if (!b) {
                adrange = list.get(0).getKey();
                etAdrangename.setText(list.get(0).getValue());
            }
        }

        String[] items = new String[list.size()];
        int index = 0;
        for (ListData listData : list) {
            items[index++] = listData.getValue();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择区");
        builder.setItems(items, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                ListData listData = list.get(which);
                // District is the last level, so a pick only updates the key and text and nothing
                // further is loaded.
                if (!listData.getKey().equals(adrange)) {
                    adrange = listData.getKey();
                    etAdrangename.setText(listData.getValue());
                }
                adrangeDialog.dismiss();
            }
        });

        adrangeDialog = builder.create();
        adrangeDialog.show();
    }

}
