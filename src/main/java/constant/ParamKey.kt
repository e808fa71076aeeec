package constant

/**
 * Values of request parameters; COUNT is the loginType of a phone number and password login.
 */
enum class ParamKey(val str: String) {
    COUNT("1")
}
