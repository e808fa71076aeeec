package permission;

/**
 * Marks a callback that starts the activity of a permission-guarded action (the camera) once allowed.
 */
public interface ActivityLauncher {
}
