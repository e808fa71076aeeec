/*
 * Maps string resource names to integer IDs through mutable static int fields, so every caller of
 * the class reads and writes the same values. There are no methods: a caller reads a field such as
 * StringIds.cancel and gets its current value. The fields are initialized top to bottom when the
 * class is first initialized. The three alias fields at the end depend on that order, because each
 * copies a value declared above it. The values climb from 2131951643 at about_us to 2131952133 at
 * volume_up.
 */
package app.resource;

/**
 * String resource IDs. Values rise in the same order as the names but are not contiguous. A gap
 * means IDs in that range have no field here, so you cannot get one entry's value by adding one to
 * its neighbour's. The fields are static and non-final, so they are read at run time, can be
 * reassigned, and cannot be used as switch case labels.
 */
public final class StringIds {
    /**
     * about_us holds the smallest value, 2131951643, and volume_up the largest, 2131952133, a
     * difference of 490 across all named strings here.
     */
    public static int about_us = 2131951643;
    public static int about_us_current_version_default = 2131951644;
    public static int about_us_current_version_format = 2131951645;
    public static int about_us_hotline = 2131951646;
    public static int about_us_hotline_value = 2131951647;
    public static int about_us_official_email = 2131951648;
    public static int about_us_official_site = 2131951649;
    public static int about_us_official_site_value = 2131951650;
    public static int about_us_record = 2131951651;
    public static int add_device = 2131951652;
    public static int agree = 2131951653;
    public static int agree_privacy_policy_terms = 2131951654;
    /**
     * Here the step is 2, not 1: agree_privacy_policy_terms is 2131951654 and app_name is
     * 2131951656. Code that walks from one field to the next by adding one would land on
     * 2131951655, which no field holds.
     */
    public static int app_name = 2131951656;
    public static int attention_matters = 2131951658;
    public static int auto_popup_permission_tip = 2131951659;
    public static int avatar = 2131951660;
    public static int baidu_map = 2131951661;
    public static int battery_requirement = 2131951663;
    public static int bluetooth_mode = 2131951664;
    /**
     * button_setting is 11 above bluetooth_mode (2131951664 to 2131951675), so ten IDs between
     * these two neighbours have no field.
     */
    public static int button_setting = 2131951675;
    public static int camera_permission_prompt = 2131951683;
    public static int cancel = 2131951684;
    public static int cant_find_device = 2131951685;
    public static int change_password = 2131951686;
    public static int change_phone_number = 2131951687;
    public static int change_phone_number_failed = 2131951688;
    public static int change_phone_number_success = 2131951689;
    public static int chinese_simplified = 2131951693;
    public static int classic = 2131951694;
    public static int click = 2131951696;
    public static int confirm = 2131951697;
    public static int confirm_deactivate_account = 2131951698;
    public static int confirm_logout = 2131951699;
    public static int confirm_update = 2131951700;
    public static int connect_device = 2131951701;
    public static int connect_failed = 2131951702;
    public static int connected = 2131951703;
    public static int connecting = 2131951704;
    public static int contact_customer_service = 2131951705;
    public static int country = 2131951706;
    public static int country_code = 2131951707;
    public static int current_version = 2131951708;
    /**
     * custom_1 and custom_2 are adjacent (2131951709 and 2131951710) and are also read through
     * equalizer_preset_custom_1 and equalizer_preset_custom_2. A new value assigned to either one
     * after class initialization is not seen through those aliases.
     */
    public static int custom_1 = 2131951709;
    public static int custom_2 = 2131951710;
    public static int deactivate_account = 2131951711;
    public static int deactivate_account_failed = 2131951712;
    public static int deactivate_account_success = 2131951713;
    public static int delete_device_confirmation = 2131951714;
    public static int device_connect_tips = 2131951715;
    public static int device_not_connected = 2131951716;
    public static int dialog_bluetooth_tips = 2131951717;
    public static int dialog_bluetooth_title = 2131951718;
    public static int dialog_delete_tips = 2131951719;
    public static int dialog_delete_title = 2131951720;
    public static int dialog_location_tips = 2131951721;
    public static int dialog_location_title = 2131951722;
    public static int dialog_permission_tips = 2131951723;
    public static int dialog_permission_title = 2131951724;
    public static int distance_km = 2131951725;
    public static int distance_m = 2131951726;
    public static int double_click = 2131951727;
    public static int edit_device_name = 2131951728;
    public static int edit_device_name_failed = 2131951729;
    public static int edit_device_name_hint = 2131951730;
    public static int edit_device_name_success = 2131951731;
    public static int email = 2131951732;
    public static int english = 2131951733;
    public static int enter = 2131951734;
    public static int enter_new_nickname = 2131951735;
    public static int enter_old_password = 2131951736;
    public static int eq_adjustment = 2131951737;
    /**
     * The value is 62 above eq_adjustment (2131951737 to 2131951799), and the skipped IDs have no
     * field here.
     */
    public static int find_headphones = 2131951799;
    /**
     * find_headset is exactly one above find_headphones (2131951799 to 2131951800), so the run
     * restarts without a gap right after the wide jump from eq_adjustment.
     */
    public static int find_headset = 2131951800;
    public static int follow_system = 2131951801;
    public static int forget_password = 2131951802;
    public static int game_mode = 2131951803;
    public static int gaode_map = 2131951804;
    public static int get_verification_code = 2131951805;
    public static int go_to_login = 2131951806;
    public static int go_to_register = 2131951807;
    public static int google_map = 2131951808;
    public static int grant_location_nearby_device_permission = 2131951809;
    public static int guest_mode = 2131951810;
    public static int have_account_login = 2131951811;
    /**
     * high is 2 above have_account_login (2131951811 to 2131951813), and input_device_name below
     * is 3 above home (2131951814 to 2131951817).
     */
    public static int high = 2131951813;
    public static int home = 2131951814;
    public static int input_device_name = 2131951817;
    public static int input_eq_name = 2131951818;
    public static int input_not_empty = 2131951819;
    public static int input_password = 2131951820;
    public static int input_password_again = 2131951821;
    public static int input_password_hint = 2131951822;
    public static int input_phone_number = 2131951823;
    public static int input_verification_code = 2131951824;
    public static int jazz = 2131951826;
    /**
     * language_settings is 5 above jazz (2131951826 to 2131951831), so four IDs between them have
     * no field.
     */
    public static int language_settings = 2131951831;
    public static int latest_version = 2131951832;
    public static int left = 2131951833;
    public static int loading = 2131951834;
    public static int logging_in = 2131951835;
    public static int login = 2131951836;
    public static int login_failed = 2131951837;
    public static int login_success = 2131951838;
    public static int logout = 2131951839;
    public static int long_press = 2131951840;
    public static int low = 2131951841;
    /**
     * The value is 17 above low (2131951841 to 2131951858).
     */
    public static int mall = 2131951858;
    /**
     * middle is 23 above mall (2131951858 to 2131951881), so the run from low to middle has two
     * gaps in a row, with mall the only field between them.
     */
    public static int middle = 2131951881;
    public static int mine = 2131951882;
    public static int mobile_number_or_email_format_error = 2131951883;
    public static int modify_failed = 2131951884;
    public static int modify_success = 2131951885;
    public static int mp3_mode = 2131951886;
    /**
     * The value is 63 above mp3_mode (2131951886 to 2131951949), and the IDs in between have no
     * field here.
     */
    public static int my_device = 2131951949;
    public static int navigation = 2131951950;
    public static int network_error = 2131951951;
    public static int new_product_release = 2131951952;
    public static int next_track = 2131951953;
    public static int nickname = 2131951954;
    public static int no_account_register = 2131951955;
    public static int no_device = 2131951956;
    public static int no_device_selected = 2131951957;
    public static int no_map_app = 2131951958;
    public static int none = 2131951959;
    public static int not_connected = 2131951960;
    public static int not_login = 2131951961;
    /**
     * old_password_error is 3 above not_login (2131951961 to 2131951964), leaving two IDs in
     * between without a field.
     */
    public static int old_password_error = 2131951964;
    public static int ota_update = 2131951965;
    public static int ows = 2131951966;
    public static int password = 2131951967;
    public static int password_error = 2131951968;
    public static int password_format_error = 2131951969;
    public static int password_input_error = 2131951970;
    /**
     * passwords_do_not_match is 2 above password_input_error, and personal_info is 5 above
     * passwords_do_not_match, two short gaps inside the password and phone entries.
     */
    public static int passwords_do_not_match = 2131951972;
    public static int personal_info = 2131951977;
    public static int phone_format_error = 2131951978;
    public static int phone_number = 2131951979;
    public static int phone_number_empty_tip = 2131951980;
    public static int phone_number_input_error = 2131951981;
    public static int play_pause = 2131951982;
    public static int play_sound = 2131951983;
    public static int play_sound_hint = 2131951984;
    public static int play_sound_hint_title = 2131951985;
    public static int please_agree_privacy_policy_terms = 2131951986;
    public static int pop = 2131951987;
    public static int popup = 2131951988;
    public static int power = 2131951989;
    public static int previous_track = 2131951990;
    public static int privacy_policy = 2131951991;
    public static int privacy_policy_tip = 2131951992;
    public static int product_details = 2131951993;
    public static int product_manual = 2131951994;
    public static int prompt = 2131951995;
    /**
     * This is the widest gap in the class: 77 above prompt (2131951995 to 2131952072).
     */
    public static int refuse_exit_app = 2131952072;
    public static int register = 2131952073;
    public static int register_failed = 2131952074;
    public static int register_success = 2131952075;
    public static int request_error = 2131952076;
    public static int request_timeout = 2131952077;
    public static int reset_eq_confirmation = 2131952078;
    public static int retrieve_password = 2131952079;
    public static int retrieve_password_success = 2131952080;
    public static int retry = 2131952081;
    public static int right = 2131952082;
    public static int save = 2131952083;
    public static int search_device = 2131952084;
    /**
     * searching_device is 3 above search_device, and second is 3 above searching_device
     * (2131952084, 2131952087, 2131952090), so these neighbours are not consecutive despite their
     * order.
     */
    public static int searching_device = 2131952087;
    public static int second = 2131952090;
    public static int select_device = 2131952091;
    public static int select_from_album = 2131952092;
    public static int signature_error_msg = 2131952095;
    public static int signature_error_title = 2131952096;
    public static int skip = 2131952097;
    public static int skip_s = 2131952098;
    public static int storage_permission_prompt = 2131952100;
    public static int take_photo = 2131952101;
    public static int tone_volume = 2131952102;
    public static int treble = 2131952103;
    public static int triple_click = 2131952104;
    public static int tws = 2131952105;
    public static int tws_connected_eq_tip = 2131952106;
    public static int tws_connected_rename_tip = 2131952107;
    /**
     * unknown_error is 7 above tws_connected_rename_tip (2131952107 to 2131952114), leaving six
     * IDs between them without a field.
     */
    public static int unknown_error = 2131952114;
    public static int update_after_problem = 2131952115;
    public static int update_available = 2131952116;
    public static int update_content = 2131952117;
    public static int update_failed = 2131952118;
    public static int update_now = 2131952119;
    public static int update_success = 2131952120;
    public static int updating = 2131952121;
    public static int user_agreement = 2131952122;
    public static int user_already_register = 2131952123;
    public static int user_not_exist = 2131952124;
    public static int vcode_error = 2131952125;
    public static int vcode_format_error = 2131952126;
    public static int verification_code_failed = 2131952127;
    public static int verification_code_input_error = 2131952128;
    public static int verification_code_sent_successfully = 2131952129;
    public static int video_tutorial = 2131952130;
    public static int voice_assistant = 2131952131;
    public static int volume_down = 2131952132;
    /**
     * volume_up holds the largest value, 2131952133, which is still below Integer.MAX_VALUE
     * (2147483647), so every ID here fits in a positive int.
     */
    public static int volume_up = 2131952133;
    // Other names the callers use for the strings above.
    public static int equalizer_preset_custom_1 = custom_1;
    public static int equalizer_preset_custom_2 = custom_2;
    /**
     * logout_confirm starts equal to confirm_logout, 2131951699, so the two compare equal with ==
     * and a caller cannot tell from the number which name was used.
     */
    public static int logout_confirm = confirm_logout;
}
