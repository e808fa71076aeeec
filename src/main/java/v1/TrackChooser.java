package v1;

import androidx.media3.common.e0_2;

import com.google.common.collect.b0_2;

/** Chooses audio tracks; here the candidate pieces the merged callback classes build. */
public class TrackChooser {
    /** The chooser's settings. */
    public static class Parameters {
    }

    public static class CandidateInfo {
        /** Makes the candidates of one group's tracks. */
        public interface Factory {
            b0_2 createCandidates(int rendererIndex, e0_2 trackGroup, int[] formatSupport);
        }
    }

    /** An audio track and how well the renderer supports it. */
    public static final class TrackCandidate {
        public final int rendererIndex;
        public final e0_2 trackGroup;
        public final int trackIndex;
        public final Parameters parameters;
        public final int formatSupport;
        public final boolean adaptive;
        public final ChooserContext context;
        public final int rendererSupport;

        public TrackCandidate(int rendererIndex, e0_2 trackGroup, int trackIndex, Parameters parameters,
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
