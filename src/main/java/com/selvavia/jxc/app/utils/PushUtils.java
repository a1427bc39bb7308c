/*
 * Gathers the identifiers a server needs to push to this device: the JPush registration ID, which
 * is always read, and a vendor token chosen by manufacturer. getManufacturer classifies the device
 * from Build.MANUFACTURER. getPushInfo uses that result to pick which vendor SDK supplies the
 * token and packs everything into the mutable PushDeviceInfo holder.
 */
package com.selvavia.jxc.app.utils;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;

import cn.jpush.android.api.JPushInterface;

import com.selvavia.jxc.app.push.huawei.TokenStore;
import com.heytap.msp.push.HeytapPushManager;
import com.vivo.push.PushClient;
import com.xiaomi.mipush.sdk.MiPushClient;

public class PushUtils {
    /**
     * 获取推送设备信息
     */
    public static PushDeviceInfo getPushInfo(@NonNull Context context) {
        Manufacturer manufacturer = getManufacturer();
        PushDeviceInfo pushDeviceInfo = new PushDeviceInfo();
        pushDeviceInfo.setManufacturer(manufacturer);
        pushDeviceInfo.setRegistrationId(JPushInterface.getRegistrationID(context));
        // Each branch returns early. The final return covers OTHER and an OPPO device without push
        // support, and both leave vendorToken null.
        if (manufacturer.equals(Manufacturer.HUAWEI)) {
            pushDeviceInfo.setVendorToken(TokenStore.getToken(context));
            return pushDeviceInfo;
        } else if (manufacturer.equals(Manufacturer.XIAOMI)) {
            pushDeviceInfo.setVendorToken(MiPushClient.getRegId(context));
            return pushDeviceInfo;
        } else if (manufacturer.equals(Manufacturer.VIVO)) {
            pushDeviceInfo.setVendorToken(PushClient.getInstance(context).getRegId());
            return pushDeviceInfo;
        } else if (manufacturer.equals(Manufacturer.OPPO) && HeytapPushManager.isSupportPush()) {
            pushDeviceInfo.setVendorToken(HeytapPushManager.getRegisterID());
            return pushDeviceInfo;
        }
        return pushDeviceInfo;
    }

    public enum Manufacturer {
        HUAWEI("huawei"),
        XIAOMI("xiaomi"),
        OPPO("oppo"),
        VIVO("vivo"),
        OTHER("other");

        /**
         * Lowercase text returned by toString, e.g. "xiaomi" for XIAOMI.
         */
        private String label;

        Manufacturer(String label) {
            this.label = label;
        }

        @Override
        @NonNull
        public String toString() {
            return label;
        }
    }

    /**
     * 获取厂商
     *
     * @return 厂商
     */
    public static Manufacturer getManufacturer() {
        // Substrings are tested in a fixed order starting with xiaomi, so a string containing two
        // names resolves to the first one checked. Anything unmatched becomes OTHER.
        String manufacturerLowerCase = Build.MANUFACTURER.toLowerCase();
        if (manufacturerLowerCase.contains("xiaomi")) {
            return Manufacturer.XIAOMI;
        } else if (manufacturerLowerCase.contains("huawei")) {
            return Manufacturer.HUAWEI;
        } else if (manufacturerLowerCase.contains("oppo")) {
            return Manufacturer.OPPO;
        } else if (manufacturerLowerCase.contains("vivo")) {
            return Manufacturer.VIVO;
        } else {
            return Manufacturer.OTHER;
        }
    }

    /**
     * Fields are package-private and start null. getPushInfo always fills manufacturer and
     * registrationId, but fills vendorToken only for a recognized vendor.
     */
    public static class PushDeviceInfo {
        String registrationId;
        String vendorToken;
        Manufacturer manufacturer;

        public String getRegistrationId() {
            return registrationId;
        }

        public String getVendorToken() {
            return vendorToken;
        }

        public Manufacturer getManufacturer() {
            return manufacturer;
        }

        public void setRegistrationId(String registrationId) {
            this.registrationId = registrationId;
        }

        public void setVendorToken(String vendorToken) {
            this.vendorToken = vendorToken;
        }

        public void setManufacturer(Manufacturer manufacturer) {
            this.manufacturer = manufacturer;
        }
    }
}
