/*
 * Turns the eq_info band lists into JSON text and back with one shared Gson. Null passes through
 * both ways as null, so a missing list is kept as a NULL column and read back as null.
 */
package daoimpl;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Room column converters of eq_info: band frequencies and gains kept as JSON arrays.
 */
public final class EqConverters {
    private static final Gson GSON = new Gson();

    private EqConverters() {
    }

    /**
     * The TypeToken carries the element type, so a stored "[31,62]" reads back as Integers rather
     * than Gson's default Doubles.
     */
    public static List<Integer> parseFreqs(String value) {
        return value == null ? null : GSON.fromJson(value, new TypeToken<List<Integer>>() { }.getType());
    }

    public static List<Float> parseGains(String value) {
        return value == null ? null : GSON.fromJson(value, new TypeToken<List<Float>>() { }.getType());
    }

    public static String fromFreqs(List<Integer> freqs) {
        return freqs == null ? null : GSON.toJson(freqs);
    }

    public static String fromGains(List<Float> gains) {
        return gains == null ? null : GSON.toJson(gains);
    }
}
