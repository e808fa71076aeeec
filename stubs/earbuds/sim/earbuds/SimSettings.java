// Simulated earbuds: the settings that place them (address and advertised name of the JL pair and of the BT pair).
// Each is a system property, so a test or the start script can move the simulated devices.
package sim.earbuds;

public final class SimSettings {
    public static final String JL_ADDRESS = "sim.earbuds.jl.address";
    public static final String JL_NAME = "sim.earbuds.jl.name";
    public static final String BT_ADDRESS = "sim.earbuds.bt.address";
    public static final String BT_NAME = "sim.earbuds.bt.name";

    private SimSettings() {
    }

    public static String jlAddress() {
        return System.getProperty(JL_ADDRESS, "C0:DE:00:00:0A:01");
    }

    public static String jlName() {
        return System.getProperty(JL_NAME, "JL Earbuds");
    }

    public static String btAddress() {
        return System.getProperty(BT_ADDRESS, "C0:DE:00:00:0B:01");
    }

    public static String btName() {
        return System.getProperty(BT_NAME, "BT Earbuds");
    }
}
