// Stand-in for the galvozo device SDK: reads the MTU the earbuds report (2 bytes, big-endian).
package com.galvozo.devicemanager.cmd.payloadhandler;

import com.galvozo.utils.ParserUtils;

public class MtuPayloadHandler extends PayloadHandler<Integer> {
    @Override
    public Integer call() {
        return payload.length < 2 ? null : ParserUtils.toInt(payload, 0, 2);
    }
}
