package permission;

/**
 * Why a pending capture ended without a result.
 */
public enum CancelSignal {
    CANCEL
}
