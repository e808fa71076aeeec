// Stand-in for the Baidu location SDK (com.baidu.location): not served to this build and tied to
// a service key and the phone's radios. Written from the app's calls; fixes come from a position
// that tests or the run set, not from a device.
package com.baidu.location;

/** Receives location fixes from a LocationClient. */
public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);

    public void onConnectHotSpotMessage(String s, int i) {
    }

    public void onReceiveLocString(String locStr) {
    }

    public void onReceiveVdrLocation(BDLocation location) {
    }

    public void onLocDiagnosticMessage(int locType, int diagnosticType, String diagnosticMessage) {
    }
}
