package okhttp3;

/** Network call events. */
public final class m_2 {

    private m_2() {
    }

    /** Marks a source of call event listeners. */
    public interface b_2 {
    }
}
