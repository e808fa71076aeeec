/*
 * Maps 42 drawable names to integer identifiers. The names are in alphabetical order and the
 * values run consecutively, each one greater than the last by one. The fields are public static
 * and not final, so code that uses them reads their current values at run time instead of having
 * them inlined as constants, and any code can reassign them.
 */
package app.resource;

public final class DrawableIds {
    /**
     * First and lowest value; each later field adds one, so the numbering depends on this order.
     */
    public static int ic_about_us = 2131755008;
    public static int ic_avatar = 2131755009;
    public static int ic_battery_gray = 2131755010;
    public static int ic_call = 2131755011;
    public static int ic_contact_customer_service = 2131755012;
    public static int ic_deactivate_account = 2131755013;
    public static int ic_default_head = 2131755014;
    public static int ic_default_user = 2131755015;
    public static int ic_device_null = 2131755016;
    public static int ic_dialog_x = 2131755017;
    public static int ic_double_click = 2131755018;
    public static int ic_email = 2131755019;
    public static int ic_eq = 2131755020;
    public static int ic_eye_close = 2131755021;
    public static int ic_eye_open = 2131755022;
    public static int ic_find_ear_air = 2131755023;
    public static int ic_find_ear_location = 2131755024;
    public static int ic_find_ear_volume = 2131755025;
    public static int ic_game_mode = 2131755026;
    public static int ic_home_logo = 2131755027;
    public static int ic_key_set = 2131755028;
    public static int ic_language_settings = 2131755029;
    /**
     * Three launcher entries sit next to each other, with consecutive values.
     */
    public static int ic_launcher = 2131755030;
    public static int ic_launcher_foreground = 2131755031;
    public static int ic_launcher_round = 2131755032;
    public static int ic_location = 2131755033;
    public static int ic_logout = 2131755034;
    public static int ic_long_press = 2131755035;
    public static int ic_nickname = 2131755036;
    public static int ic_ota = 2131755037;
    public static int ic_ota_logo = 2131755038;
    public static int ic_password = 2131755039;
    public static int ic_phone_number = 2131755040;
    public static int ic_popup = 2131755041;
    public static int ic_privacy_policy = 2131755042;
    public static int ic_product_manual = 2131755043;
    public static int ic_search_bluetooth = 2131755044;
    public static int ic_single_click = 2131755045;
    public static int ic_splash_logo = 2131755046;
    public static int ic_triple_click = 2131755047;
    public static int ic_user_agreement = 2131755048;
    /**
     * Last and highest value, 41 above the first.
     */
    public static int ic_user_info = 2131755049;
}
