/*
 * Gives each layout id of the app's generated R class a name in this package, so code here can
 * refer to screens, dialogs, list rows and views without importing R. Every field copies the
 * R.layout id of the same name, and nothing here is computed. A layout that is used through this
 * class needs its resource file and also a line here copying its id.
 */
package app.resource;

/**
 * Layouts the screens, dialogs and adapters inflate, taken from the app's R.
 */
public final class LayoutResources {
    /**
     * The activity_ ids come first, in alphabetical order, as the other prefix groups below are.
     */
    public static final int activity_about_us = com.fenritec.audio.R.layout.activity_about_us;
    public static final int activity_contact_customer = com.fenritec.audio.R.layout.activity_contact_customer;
    public static final int activity_edit_phone = com.fenritec.audio.R.layout.activity_edit_phone;
    public static final int activity_eq_setting = com.fenritec.audio.R.layout.activity_eq_setting;
    public static final int activity_forget_password = com.fenritec.audio.R.layout.activity_forget_password;
    public static final int activity_key_setting = com.fenritec.audio.R.layout.activity_key_setting;
    public static final int activity_login = com.fenritec.audio.R.layout.activity_login;
    public static final int activity_main = com.fenritec.audio.R.layout.activity_main;
    public static final int activity_ota = com.fenritec.audio.R.layout.activity_ota;
    public static final int activity_product_manual = com.fenritec.audio.R.layout.activity_product_manual;
    public static final int activity_video = com.fenritec.audio.R.layout.activity_video;
    public static final int activity_web = com.fenritec.audio.R.layout.activity_web;
    /**
     * dialog_country_code is the layout whose title bar, search field and list
     * DialogCountryCodeBinding holds.
     */
    public static final int dialog_choose_map = com.fenritec.audio.R.layout.dialog_choose_map;
    public static final int dialog_choose_photo = com.fenritec.audio.R.layout.dialog_choose_photo;
    public static final int dialog_common = com.fenritec.audio.R.layout.dialog_common;
    public static final int dialog_common_edit = com.fenritec.audio.R.layout.dialog_common_edit;
    public static final int dialog_country_code = com.fenritec.audio.R.layout.dialog_country_code;
    public static final int dialog_device_pop = com.fenritec.audio.R.layout.dialog_device_pop;
    public static final int dialog_key_function = com.fenritec.audio.R.layout.dialog_key_function;
    public static final int dialog_language = com.fenritec.audio.R.layout.dialog_language;
    public static final int dialog_loading = com.fenritec.audio.R.layout.dialog_loading;
    public static final int dialog_not_found_device = com.fenritec.audio.R.layout.dialog_not_found_device;
    public static final int dialog_policy = com.fenritec.audio.R.layout.dialog_policy;
    public static final int dialog_select_device_map = com.fenritec.audio.R.layout.dialog_select_device_map;
    /**
     * fragment_mall is the only fragment_ layout listed.
     */
    public static final int fragment_mall = com.fenritec.audio.R.layout.fragment_mall;
    /**
     * include_title has IncludeTitleBinding as its binding type, which DialogCountryCodeBinding
     * uses for its title bar.
     */
    public static final int include_title = com.fenritec.audio.R.layout.include_title;
    /**
     * The item_ ids name single rows, the layouts the class comment says adapters inflate.
     */
    public static final int item_banner = com.fenritec.audio.R.layout.item_banner;
    public static final int item_country_code = com.fenritec.audio.R.layout.item_country_code;
    public static final int item_device = com.fenritec.audio.R.layout.item_device;
    public static final int item_product = com.fenritec.audio.R.layout.item_product;
    public static final int item_video = com.fenritec.audio.R.layout.item_video;
    /**
     * view_eq_seekbar is the only view_ layout here, so it is neither a screen, a dialog nor a
     * row.
     */
    public static final int view_eq_seekbar = com.fenritec.audio.R.layout.view_eq_seekbar;
}
