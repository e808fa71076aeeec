package ub;

/** Thrown where a shuffled lookup reaches the ordered path. */
public final class g_2 extends IllegalStateException {
}
