// Stand-in for the JieLi RCSP SDK: which file to delete on the device (storage type, scan flag, cluster, several).
// The simulated earbuds keep no files, so nothing reads it.
package com.jieli.bluetooth.bean.parameter;

public class DelDevFileParam {
    public DelDevFileParam(int type, byte scanFlag, int cluster, boolean multi) {
    }
}
