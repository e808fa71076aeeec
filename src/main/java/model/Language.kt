package model

/** The app's language choice in the language dialog: Chinese, English, or the system's language. */
enum class Language {
    CHINESE,
    ENGLISH,
    FOLLOW_SYSTEM
}
