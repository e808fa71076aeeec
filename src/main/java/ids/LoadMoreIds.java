package ids;

/**
 * Ids of the load-more footer views (the adapter library's load-more layout), taken from the app's R.
 */
public final class LoadMoreIds {
    public static final int load_more_load_complete_view = com.fenritec.audio.R.id.load_more_load_complete_view;
    public static final int load_more_load_end_view = com.fenritec.audio.R.id.load_more_load_end_view;
    public static final int load_more_load_fail_view = com.fenritec.audio.R.id.load_more_load_fail_view;
    public static final int load_more_loading_view = com.fenritec.audio.R.id.load_more_loading_view;
}
