// Stand-in for the galvozo device SDK: a known pair of earbuds (address, name, the random of its pairing).
package com.galvozo.devicemanager.db;

public class BaseDevice {
    private final String address;
    private final String name;
    private final byte[] random;

    public BaseDevice(String address, String name, byte[] random) {
        this.address = address;
        this.name = name;
        this.random = random;
    }

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public byte[] getRandom() {
        return random;
    }
}
