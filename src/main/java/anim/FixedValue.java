package anim;

/** A fixed value of an animated property. */
public class FixedValue {
}
