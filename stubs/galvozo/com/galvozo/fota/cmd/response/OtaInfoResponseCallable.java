// Stand-in for the galvozo fota SDK: reads the earbuds' answer to an image offer ([allowed][block size, 2 bytes]).
package com.galvozo.fota.cmd.response;

import com.galvozo.devicemanager.cmd.payloadhandler.PayloadHandler;
import com.galvozo.utils.ParserUtils;

public class OtaInfoResponseCallable extends PayloadHandler<OtaInfoResponseCallable.OtaInfo> {
    public static final class OtaInfo {
        public final boolean allowUpdate;
        public final int blockSize;

        public OtaInfo(boolean allowUpdate, int blockSize) {
            this.allowUpdate = allowUpdate;
            this.blockSize = blockSize;
        }
    }

    @Override
    public OtaInfo call() {
        if (payload.length < 3) return new OtaInfo(false, 0);
        return new OtaInfo(payload[0] != 0, ParserUtils.toInt(payload, 1, 2));
    }
}
