package app.permission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Builds the permission lists that PermissionChecker takes.
 */
public final class PermissionLists {
    private PermissionLists() {
    }

    public static List<String> asList(String[] permissions) {
        return new ArrayList<>(Arrays.asList(permissions));
    }
}
