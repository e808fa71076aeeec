package picture;

/**
 * Keeps the positions that the picture preview's pager shows, as the selector hands them back.
 */
public class ViewPagerHelper {
    public int[] indexes;

    public static void applyIndexes(ViewPagerHelper helper, int[] indexes) {
        if (helper != null) {
            helper.indexes = indexes;
        }
    }
}
