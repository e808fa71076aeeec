package com.fenritec.audio.data;

/**
 * Firmware of the connected earbuds: the version they run, and the latest version the server
 * offers with its notes.
 */
public class OtaInfo {
    private String version;
    private String upgradableVersion;
    private String firmwareUpgradeDesc;

    public String getUpgradableVersion() {
        return upgradableVersion;
    }

    public void setUpgradableVersion(String upgradableVersion) {
        this.upgradableVersion = upgradableVersion;
    }

    public String getFirmwareUpgradeDesc() {
        return firmwareUpgradeDesc;
    }

    public void setFirmwareUpgradeDesc(String firmwareUpgradeDesc) {
        this.firmwareUpgradeDesc = firmwareUpgradeDesc;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        return "OtaInfo{version=" + version + ", upgradableVersion=" + upgradableVersion + "}";
    }
}
