package v4;

/**
 * Where an animated value stands: frames a to b, values c to d, progress e (linear), f (interpolated)
 * and g (overall).
 */
public final class b_2<T> {
    public float a;
    public float b;
    public T c;
    public T d;
    public float e;
    public float f;
    public float g;
}
