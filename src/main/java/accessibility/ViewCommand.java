package accessibility;

import android.view.View;

/**
 * An accessibility action on a view; returns whether it was performed.
 */
public interface ViewCommand {

    boolean perform(View view, Arguments arguments);

    /** The action's arguments. */
    class Arguments {
    }
}
