// Stand-in for the galvozo device SDK: a blocked pair of earbuds (address, time it was blocked in ms).
package com.galvozo.devicemanager.db;

public class BlockRecord {
    private final String address;
    private final long blockTime;

    public BlockRecord(String address, long blockTime) {
        this.address = address;
        this.blockTime = blockTime;
    }

    public String getAddress() {
        return address;
    }

    public long getBlockTime() {
        return blockTime;
    }
}
