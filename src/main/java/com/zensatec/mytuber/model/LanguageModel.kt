package com.zensatec.mytuber.model

/**
 * A row of the language list: the language code and its display name.
 */
class LanguageModel(val languageCode: String, val languageName: String)
