package anim;

/**
 * Where an animated value stands: frames startFrame to endFrame, values startValue to endValue,
 * progress linearProgress, interpolatedProgress and overallProgress.
 */
public final class FrameInfo<T> {
    public float startFrame;
    public float endFrame;
    public T startValue;
    public T endValue;
    public float linearProgress;
    public float interpolatedProgress;
    public float overallProgress;
}
