/*
 * One entry of the translations list; translatedText stays null until it is set.
 */
package com.obvevel.commerce.api.model.multiLanguage

data class MultiLanguageSupport(var translatedText: String? = null)
