package source;

/** What a media load carried; passed through by the merged callback classes without being read. */
public final class MediaLoadData {
}
