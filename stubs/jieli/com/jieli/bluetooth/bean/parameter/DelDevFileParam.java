// Stand-in for the JieLi RCSP SDK: which file to delete on the device (storage type, scan flag, cluster, several).
package com.jieli.bluetooth.bean.parameter;

public class DelDevFileParam {
    private final int type;
    private final byte scanFlag;
    private final int cluster;
    private final boolean multi;

    public DelDevFileParam(int type, byte scanFlag, int cluster, boolean multi) {
        this.type = type;
        this.scanFlag = scanFlag;
        this.cluster = cluster;
        this.multi = multi;
    }

    public int getType() {
        return type;
    }

    public byte getScanFlag() {
        return scanFlag;
    }

    public int getCluster() {
        return cluster;
    }

    public boolean isMulti() {
        return multi;
    }
}
