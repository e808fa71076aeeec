package selection;

/** The chooser a candidate came from. */
public final class ChooserContext {
    public final TrackChooser chooser;

    public ChooserContext(TrackChooser chooser) {
        this.chooser = chooser;
    }
}
