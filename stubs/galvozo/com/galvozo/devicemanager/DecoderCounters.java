// Stand-in for a decoder-counters object that y0_2 (tag 8) only locks on; it carries no data here.
package com.galvozo.devicemanager;

public final class DecoderCounters {
}
