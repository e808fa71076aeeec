package res;

/**
 * The app's resources under the name two files import.
 */
public final class R {
    public static final class color {
        public static final int color_999999 = com.fenritec.audio.R.color.color_999999;
        public static final int white = com.fenritec.audio.R.color.white;
    }
    public static final class id {
        public static final int _iv_arrow_right_eq = com.fenritec.audio.R.id._iv_arrow_right_eq;
        public static final int _iv_arrow_right_find_ear = com.fenritec.audio.R.id._iv_arrow_right_find_ear;
        public static final int _iv_arrow_right_key = com.fenritec.audio.R.id._iv_arrow_right_key;
        public static final int _iv_arrow_right_ota = com.fenritec.audio.R.id._iv_arrow_right_ota;
        public static final int _iv_arrow_right_product_manual = com.fenritec.audio.R.id._iv_arrow_right_product_manual;
        public static final int _iv_eq = com.fenritec.audio.R.id._iv_eq;
        public static final int _iv_find_ear = com.fenritec.audio.R.id._iv_find_ear;
        public static final int _iv_game_mode = com.fenritec.audio.R.id._iv_game_mode;
        public static final int _iv_key = com.fenritec.audio.R.id._iv_key;
        public static final int _iv_ota = com.fenritec.audio.R.id._iv_ota;
        public static final int _iv_product_manual = com.fenritec.audio.R.id._iv_product_manual;
        public static final int _tv_eq = com.fenritec.audio.R.id._tv_eq;
        public static final int _tv_find_ear = com.fenritec.audio.R.id._tv_find_ear;
        public static final int _tv_game_mode = com.fenritec.audio.R.id._tv_game_mode;
        public static final int _tv_key = com.fenritec.audio.R.id._tv_key;
        public static final int _tv_ota = com.fenritec.audio.R.id._tv_ota;
        public static final int _tv_product_manual = com.fenritec.audio.R.id._tv_product_manual;
        public static final int btn_bluetooth_mode = com.fenritec.audio.R.id.btn_bluetooth_mode;
        public static final int btn_mp3_mode = com.fenritec.audio.R.id.btn_mp3_mode;
        public static final int cl_product = com.fenritec.audio.R.id.cl_product;
        public static final int include_title = com.fenritec.audio.R.id.include_title;
        public static final int scl_eq = com.fenritec.audio.R.id.scl_eq;
        public static final int scl_find_ear = com.fenritec.audio.R.id.scl_find_ear;
        public static final int scl_game_mode = com.fenritec.audio.R.id.scl_game_mode;
        public static final int scl_key = com.fenritec.audio.R.id.scl_key;
        public static final int scl_ota = com.fenritec.audio.R.id.scl_ota;
        public static final int scl_product_manual = com.fenritec.audio.R.id.scl_product_manual;
        public static final int sw_game_mode = com.fenritec.audio.R.id.sw_game_mode;
        public static final int tv_battery = com.fenritec.audio.R.id.tv_battery;
        public static final int tv_connect_state = com.fenritec.audio.R.id.tv_connect_state;
        public static final int tv_eq_mode = com.fenritec.audio.R.id.tv_eq_mode;
        public static final int vp_product = com.fenritec.audio.R.id.vp_product;
    }
    public static final class layout {
        public static final int activity_device = com.fenritec.audio.R.layout.activity_device;
    }
    public static final class string {
        public static final int connect_info = com.fenritec.audio.R.string.connect_info;
        public static final int input_device_name = com.fenritec.audio.R.string.input_device_name;
        public static final int modify_failed = com.fenritec.audio.R.string.modify_failed;
        public static final int modify_success = com.fenritec.audio.R.string.modify_success;
        public static final int un_connect_info = com.fenritec.audio.R.string.un_connect_info;
    }
}
