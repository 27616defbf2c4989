package locale

/** The languages the app offers, with the code stored as the "Language" preference and applied as the locale. */
enum class AppLanguage(val code: String) {
    en("en"), ar("ar"), de("de"), fr("fr"), es("es"), hi("hi"), ind("in"), it("it"), pt("pt"), tr("tr"), vi("vi")
}
