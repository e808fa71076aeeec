package device;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.resource.DrawableIds;
import constant.BatteryType;
import model.ChipType;
import model.SettingItem;

/**
 * The product catalogue: each product the app drives, how its earbuds name themselves over
 * Bluetooth, its chip family, battery type, the device-screen features it offers, its pictures
 * and the key functions it can be set to.
 */
public enum DeviceProduct {
    X20(1, "JL Earbuds", ChipType.JL, BatteryType.DOUBLE, true, true, true, true, true, true),
    X21(2, "BT Earbuds", ChipType.BT, BatteryType.DOUBLE, true, true, true, true, true, true);

    private static final List<SettingItem> KEY_FUNCTIONS = Collections.unmodifiableList(Arrays.asList(
            SettingItem.NONE, SettingItem.PLAY_PAUSE, SettingItem.PREVIOUS_TRACK, SettingItem.NEXT_TRACK,
            SettingItem.VOLUME_UP, SettingItem.VOLUME_DOWN, SettingItem.VOICE_ASSISTANT));

    private final int productId;
    private final String namePrefix;
    private final ChipType chipType;
    private final BatteryType batteryType;
    private final boolean supportGameMode;
    private final boolean supportKeySet;
    private final boolean supportFindDevice;
    private final boolean supportOta;
    private final boolean supportProductManual;
    private final boolean supportShowDevicePop;

    DeviceProduct(int productId, String namePrefix, ChipType chipType, BatteryType batteryType,
                boolean supportGameMode, boolean supportKeySet, boolean supportFindDevice,
                boolean supportOta, boolean supportProductManual, boolean supportShowDevicePop) {
        this.productId = productId;
        this.namePrefix = namePrefix;
        this.chipType = chipType;
        this.batteryType = batteryType;
        this.supportGameMode = supportGameMode;
        this.supportKeySet = supportKeySet;
        this.supportFindDevice = supportFindDevice;
        this.supportOta = supportOta;
        this.supportProductManual = supportProductManual;
        this.supportShowDevicePop = supportShowDevicePop;
    }

    public int getProductId() {
        return productId;
    }

    /**
     * The product type, which is its id.
     */
    public int getType() {
        return productId;
    }

    public ChipType getChipType() {
        return chipType;
    }

    public BatteryType getBatteryType() {
        return batteryType;
    }

    public boolean isSupportGameMode() {
        return supportGameMode;
    }

    public boolean isSupportKeySet() {
        return supportKeySet;
    }

    public boolean isSupportFindDevice() {
        return supportFindDevice;
    }

    public boolean isSupportOta() {
        return supportOta;
    }

    public boolean isSupportProductManual() {
        return supportProductManual;
    }

    public boolean isSupportShowDevicePop() {
        return supportShowDevicePop;
    }

    /**
     * The picture of the product in device lists and the pop-up.
     */
    public int getImageResId() {
        return DrawableIds.ic_device_null;
    }

    /**
     * The pictures of the device screen's banner.
     */
    public List<Integer> getProductImages() {
        return Collections.singletonList(getImageResId());
    }

    /**
     * The functions a key gesture can be set to; NONE first.
     */
    public List<SettingItem> getUiFunctions() {
        return KEY_FUNCTIONS;
    }

    /**
     * @return the product with this id, or null
     */
    public static DeviceProduct fromId(int productId) {
        for (DeviceProduct product : values()) {
            if (product.productId == productId) return product;
        }
        return null;
    }

    /**
     * @return the product whose earbuds advertise this Bluetooth name, or null for other devices
     */
    public static DeviceProduct fromName(String deviceName) {
        if (deviceName == null) return null;
        for (DeviceProduct product : values()) {
            if (deviceName.startsWith(product.namePrefix)) return product;
        }
        return null;
    }
}
