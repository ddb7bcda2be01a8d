/*
 * Holds a nullable list of MultiLanguageSupport entries under the property name translations.
 */
package com.obvevel.commerce.api.model.multiLanguage

import java.util.ArrayList

data class MultiLanguageString(var translations:ArrayList<MultiLanguageSupport>? = null)
