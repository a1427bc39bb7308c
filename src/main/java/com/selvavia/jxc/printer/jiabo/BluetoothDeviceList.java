/*
 * An activity that lists Bluetooth devices and returns the address of the one the user picks. On
 * create it registers one receiver for found-device and discovery-finished broadcasts, then checks
 * the adapter. If Bluetooth is off it asks the user to turn it on, and it fills the list only when
 * that request comes back OK. The list holds a paired-devices header with the paired devices, and
 * after a scan a new-devices header with the unpaired devices found. Tapping a device row stops
 * discovery and finishes with RESULT_OK, putting the last 17 characters of the row in the address
 * extra; header and placeholder rows are ignored.
 */
package com.selvavia.jxc.printer.jiabo;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.selvavia.jxc.R;

import java.util.Set;

/**
 * 选择蓝牙对话框
 */
public class BluetoothDeviceList extends Activity {

    public static LinearLayout layout;
    /**
     * Key of the result extra that holds the selected device address.
     */
    public static final String EXTRA_ADDRESS = "address";
    private static final String TAG = "DeviceListActivity";
    private BluetoothAdapter bluetoothAdapter;// 本地蓝牙适配器
    private ArrayAdapter<String> deviceAdapter;

    /**
     * Request code for the enable-Bluetooth prompt, checked in onActivityResult.
     */
    public static final int REQUEST_ENABLE_BT = 2;
    public static final int REQUEST_DEVICE_SELECT = 3;
    private ListView pairedDevicesList = null;
    private Button scanButton = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes are ignored; if the user declines, the list is never filled.
        if (requestCode == REQUEST_ENABLE_BT) {
            if (resultCode == Activity.RESULT_OK)
                populateDeviceList();
            else
                Toast.makeText(this, R.string.bluetooth_is_not_enabled, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features have to be requested before setContentView, so this call comes first.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        setContentView(R.layout.printer_dialog_bluetooth_list);

        Log.e(TAG, "On Create");
        pairedDevicesList = (ListView) findViewById(R.id.lvPairedDevices);
        scanButton = (Button) findViewById(R.id.btBluetoothScan);
        scanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scan button hides itself once pressed; populateDeviceList is what makes it
                // visible.
                v.setVisibility(View.GONE);
                startScan();
            }
        });
        // Register for broadcasts when a device is discovered
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        // One receiver is registered with two filters, so both actions reach onReceive and the
        // single unregisterReceiver in onDestroy removes both.
        this.registerReceiver(discoveryReceiver, filter);

        // Register for broadcasts when discovery has finished
        filter = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        this.registerReceiver(discoveryReceiver, filter);

        initBluetooth();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Discovery runs on the whole adapter, so it is cancelled when the activity goes away.
        if (bluetoothAdapter != null)
            bluetoothAdapter.cancelDiscovery();
        if (discoveryReceiver != null)
            this.unregisterReceiver(discoveryReceiver);
    }

    private void startScan() {
        // Depends on deviceAdapter and bluetoothAdapter, which populateDeviceList sets before it
        // shows the scan button.
        setProgressBarIndeterminateVisibility(true);
        setTitle(R.string.scaning);

        // The new-devices header is added before discovery starts, and the finish handler uses it
        // as a marker.
        deviceAdapter.add(getString(R.string.str_title_newdev));
        // If we're already discovering, stop it
        if (bluetoothAdapter.isDiscovering()) {

            // Any running scan is cancelled first, so startDiscovery always begins a fresh one.
            bluetoothAdapter.cancelDiscovery();
        }
        // Request discover from BluetoothAdapter
        bluetoothAdapter.startDiscovery();
    }

    // The BroadcastReceiver that listens for discovered devices and
    // changes the title when discovery is finished
    private final BroadcastReceiver discoveryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // When discovery finds a device
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                // Get the BluetoothDevice object from the Intent
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

                // If it's already paired, skip it, because it's been listed
                // already
                if (device.getBondState() != BluetoothDevice.BOND_BONDED)
                    deviceAdapter.add(device.getName() + "\n" + device.getAddress());

                // When discovery is finished, change the Activity title
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                // Discovery has ended, so the progress spinner and the scanning title are reset.
                setProgressBarIndeterminateVisibility(false);
                setTitle(R.string.select_bluetooth_device);

                Log.i("tag", "finish discovery" + (deviceAdapter.getCount() - 2));
                // If the last row is still the new-devices header, the scan found nothing; for
                // rows of paired header, one device and new header, a placeholder row is added.
                if (getString(R.string.str_title_newdev).equals(deviceAdapter.getItem(deviceAdapter.getCount() - 1))) {
                    String noDevices = getResources().getText(R.string.none_bluetooth_device_found).toString();
                    deviceAdapter.add(noDevices);
                }
            }
        }
    };

    private void initBluetooth() {
        // 初始化本地蓝牙适配器
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();// 以下2行为判断是否有蓝牙模块
        // A null default adapter means the device has no Bluetooth hardware, and the list is left
        // empty.
        if (bluetoothAdapter == null) {
            MessageUtil.show(this, "Bluetooth is not supported by the device");
        } else {
            if (!bluetoothAdapter.isEnabled()) { //提示打开蓝牙
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
            } else
                populateDeviceList();
        }
    }

    protected void populateDeviceList() {
        // A new adapter is made on each call, so the list is rebuilt from the start.
        deviceAdapter = new ArrayAdapter<String>(this, R.layout.printer_bluetooth_device_name_item);
        pairedDevicesList.setAdapter(deviceAdapter);
        pairedDevicesList.setOnItemClickListener(deviceClickListener);
        scanButton.setVisibility(View.VISIBLE);
        Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
        deviceAdapter.add(getString(R.string.str_title_pairedev));
        // An empty paired set gets a placeholder row, so the paired section is never left bare
        // under its header.
        if (pairedDevices.size() > 0) {

            for (BluetoothDevice device : pairedDevices)
                deviceAdapter.add(device.getName() + "\n" + device.getAddress());
        } else {
            String noDevices = getResources().getText(R.string.none_paired).toString();

            deviceAdapter.add(noDevices);

        }
    }

    private AdapterView.OnItemClickListener deviceClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> av, View v, int pos, long id) {
            // Get the device MAC address, which is the last 17 chars in the
            // View
            String info = ((TextView) v).getText().toString();
            String noDevices = getResources().getText(R.string.none_paired).toString();
            String scanDevices = getResources().getText(R.string.none_bluetooth_device_found).toString();
            Log.i("tag", info);
            // Header and placeholder rows are recognised by their full text and ignored, so only
            // device rows produce a result.
            if (info.equals(noDevices) || info.equals(scanDevices) || info.equals(getString(R.string.str_title_newdev)) || info.equals(getString(R.string.str_title_pairedev)))
                return;

            // Any running scan is stopped before the result is returned.
            bluetoothAdapter.cancelDiscovery();
            // Create the result Intent and include the MAC address
            String address = info.substring(info.length() - 17);
            Intent intent = new Intent();
            intent.putExtra(EXTRA_ADDRESS, address);
            // Set result and finish this Activity
            setResult(Activity.RESULT_OK, intent);
            // Finishing hands the address back to the activity that started this one for a result.
            finish();
        }
    };
}
