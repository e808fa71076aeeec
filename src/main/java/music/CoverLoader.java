package music;

/** The image loading of the music player: instance the one in use, defaultLoader its default loader, context the context it loads in. */
public class CoverLoader {
    public static CoverLoader instance;
    public Object defaultLoader;
    public Object context;
}
