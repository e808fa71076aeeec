/*
 * Checks how DeviceComponentPower reads one battery byte. 0xE4 has the top bit set, so it is
 * charging, and its low bits 0x64 give 100. 0x32 has the top bit clear, so it is not charging, and
 * it gives 50.
 */
package com.galvozo.devicemanager.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DeviceComponentPowerTest {
    @Test
    public void batteryByteHoldsLevelInLowBitsAndChargingInTopBit() {
        DeviceComponentPower charging = new DeviceComponentPower((byte) 0xE4);
        assertTrue(charging.isCharging());
        assertEquals(100, charging.getPowerLevel());

        DeviceComponentPower idle = new DeviceComponentPower((byte) 0x32);
        assertFalse(idle.isCharging());
        assertEquals(50, idle.getPowerLevel());
    }
}
