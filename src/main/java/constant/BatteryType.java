package constant;

/**
 * How a product reports its battery: one value per ear (DOUBLE) or a single value (SINGLE),
 * which is then also shown as the case battery.
 */
public enum BatteryType {
    SINGLE,
    DOUBLE
}
