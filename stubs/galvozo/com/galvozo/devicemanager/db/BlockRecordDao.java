// Stand-in for the galvozo device SDK: access to the blocked earbuds (implemented by the SDK's BlockRecordDao_Impl).
package com.galvozo.devicemanager.db;

public interface BlockRecordDao {
    void insertBlockRecord(BlockRecord record);

    void deleteBlockRecord(BlockRecord record);

    void updateBlockRecord(BlockRecord record);

    void deleteBlockRecord(String address);

    void deleteAll();

    int updateBlockTime(String address, long blockTime);

    BlockRecord getBlockRecord(String address);
}
