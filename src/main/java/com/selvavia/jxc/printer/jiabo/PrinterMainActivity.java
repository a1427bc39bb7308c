/*
 * Reads a PrinterDataBean from the JSON text in the EXTRA_URL extra using Gson, then shows its
 * label count, width and height. The select button starts BluetoothDeviceList for a result. The
 * device address that comes back is shown in tvPrinter.
 */
package com.selvavia.jxc.printer.jiabo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.selvavia.jxc.R;
import com.selvavia.jxc.app.utils.StatusBarUtils;
import com.selvavia.jxc.mvp.model.entity.jxc.PrinterDataBean;
import com.google.gson.Gson;

/**
 * 标签打印
 * <p>
 * Holds the labels of the menu's extrajson (a PrinterDataBean) and lets the user pick a Bluetooth
 * printer with BluetoothDeviceList. The app holds no printer driver, so nothing is sent to the
 * printer.
 */
public class PrinterMainActivity extends AppCompatActivity {
    /**
     * Key of the extra that carries the PrinterDataBean JSON parsed in onCreate.
     */
    public static final String EXTRA_URL = "EXTRA_URL";

    private PrinterDataBean printerData;
    private TextView tvPrinter;

    public static Intent newIntent(Context context, String url) {
        Intent intent = new Intent(context, PrinterMainActivity.class);
        intent.putExtra(EXTRA_URL, url);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.printer_activity_main);
        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.applyStatusBarStyle(this);

        printerData = new Gson().fromJson(getIntent().getStringExtra(EXTRA_URL), PrinterDataBean.class);
        // A missing data list counts as zero labels: null gives 0, and a list of three gives 3.
        int count = printerData.getDataList() == null ? 0 : printerData.getDataList().size();
        ((TextView) findViewById(R.id.tvLabels)).setText(
                getString(R.string.printer_labels, count, printerData.getWidth(), printerData.getHeight()));
        tvPrinter = findViewById(R.id.tvPrinter);
        // The request code ties the returned result back to this button in onActivityResult.
        findViewById(R.id.btnSelectPrinter).setOnClickListener(v -> startActivityForResult(
                new Intent(this, BluetoothDeviceList.class), BluetoothDeviceList.REQUEST_DEVICE_SELECT));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result of that request is used; any other result, such as the user
        // backing out, leaves the shown printer unchanged.
        if (requestCode == BluetoothDeviceList.REQUEST_DEVICE_SELECT && resultCode == Activity.RESULT_OK) {
            tvPrinter.setText(data.getStringExtra(BluetoothDeviceList.EXTRA_ADDRESS));
        }
    }
}
