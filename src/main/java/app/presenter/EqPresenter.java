package app.presenter;

import model.EqPreset;

/**
 * Applies an EQ preset of a list (LoadEqInfoTask kind 1).
 */
public interface EqPresenter {
    void applyPreset(int index, EqPreset preset, int position);

    /**
     * A preset of the list at its index.
     */
    final class EqItem {
        public final int index;
        public final EqPreset preset;

        public EqItem(int index, EqPreset preset) {
            this.index = index;
            this.preset = preset;
        }
    }
}
