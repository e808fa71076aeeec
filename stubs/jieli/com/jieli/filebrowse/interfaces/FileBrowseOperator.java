// Stand-in for the JieLi file-browse SDK: the storage operations a device link offers.
package com.jieli.filebrowse.interfaces;

import com.jieli.filebrowse.bean.PathData;

public interface FileBrowseOperator {
    boolean dataHasPacket();

    void deleteFile(int type, byte scanFlag, int cluster, boolean isMulti, OperatCallback operatCallback);

    void formatDevice(int type, OperatCallback operatCallback);

    void sendPathDataCmd(PathData pathData, byte[] encryptData, OperatCallback operatCallback);
}
