package gb;

/** The image loading of the music player: e the one in use, b its default loader, c the context it loads in. */
public class f_2 {
    public static f_2 e;
    public Object b;
    public Object c;
}
