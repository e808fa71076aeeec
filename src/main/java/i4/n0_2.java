package i4;

/** A fixed value of an animated property. */
public class n0_2 {
}
