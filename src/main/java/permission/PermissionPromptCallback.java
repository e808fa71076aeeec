package permission;

/** Answers of a permission prompt: onConfirm() when the user goes on, onCancel() when the user declines. */
public interface PermissionPromptCallback {
    void onConfirm();

    void onCancel();
}
