package selection;

import androidx.media3.common.TrackGroup;

import com.google.common.collect.ImmutableList;

/** Chooses tracks for playback; here the text-track pieces the merged callback classes build. */
public class TrackSelector {
    /** The selector's settings. */
    public static class Parameters {
    }

    public static class TrackInfo {
        public final int rendererIndex;
        public final TrackGroup trackGroup;
        public final int trackIndex;

        public TrackInfo(int rendererIndex, TrackGroup trackGroup, int trackIndex) {
            this.rendererIndex = rendererIndex;
            this.trackGroup = trackGroup;
            this.trackIndex = trackIndex;
        }

        /** Makes the infos of one group's tracks. */
        public interface Factory {
            ImmutableList createTrackGroups(int rendererIndex, TrackGroup trackGroup, int[] formatSupport);
        }
    }

    /** A text track and how well the renderer supports it. */
    public static final class TextTrackInfo extends TrackInfo {
        public final Parameters parameters;
        public final int formatSupport;
        public final String selectedAudioLanguage;

        public TextTrackInfo(int rendererIndex, TrackGroup trackGroup, int trackIndex, Parameters parameters,
                             int formatSupport, String selectedAudioLanguage) {
            super(rendererIndex, trackGroup, trackIndex);
            this.parameters = parameters;
            this.formatSupport = formatSupport;
            this.selectedAudioLanguage = selectedAudioLanguage;
        }
    }
}
