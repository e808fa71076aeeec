package ab;

/** Answers of a permission prompt: a() when the user goes on, c() when the user declines. */
public interface c_2 {
    void a();

    void c();
}
