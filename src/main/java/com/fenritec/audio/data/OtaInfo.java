package com.fenritec.audio.data;

/**
 * Firmware version information of the connected earbuds.
 */
public class OtaInfo {
    private String version;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        return "OtaInfo{version=" + version + "}";
    }
}
