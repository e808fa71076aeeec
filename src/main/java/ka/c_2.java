package ka;

/** A screen asking for permissions: k asks for them, G gives up the request. */
public interface c_2 {
    void k(String[] permissions);

    void G();
}
