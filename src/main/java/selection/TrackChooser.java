package selection;

import androidx.media3.common.TrackGroup;

import com.google.common.collect.ImmutableList;

/** Chooses audio tracks; here the candidate pieces the merged callback classes build. */
public class TrackChooser {
    /** The chooser's settings. */
    public static class Parameters {
    }

    public static class CandidateInfo {
        /** Makes the candidates of one group's tracks. */
        public interface Factory {
            ImmutableList createCandidates(int rendererIndex, TrackGroup trackGroup, int[] formatSupport);
        }
    }

    /** An audio track and how well the renderer supports it. */
    public static final class TrackCandidate {
        public final int rendererIndex;
        public final TrackGroup trackGroup;
        public final int trackIndex;
        public final Parameters parameters;
        public final int formatSupport;
        public final boolean adaptive;
        public final ChooserContext context;
        public final int rendererSupport;

        public TrackCandidate(int rendererIndex, TrackGroup trackGroup, int trackIndex, Parameters parameters,
                              int formatSupport, boolean adaptive, ChooserContext context, int rendererSupport) {
            this.rendererIndex = rendererIndex;
            this.trackGroup = trackGroup;
            this.trackIndex = trackIndex;
            this.parameters = parameters;
            this.formatSupport = formatSupport;
            this.adaptive = adaptive;
            this.context = context;
            this.rendererSupport = rendererSupport;
        }
    }
}
