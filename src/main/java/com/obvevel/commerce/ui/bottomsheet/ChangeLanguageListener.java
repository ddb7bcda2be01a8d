/*
 * Callback that hands the ChangeLanguageFragment sheet to whoever implements it.
 */
package com.obvevel.commerce.ui.bottomsheet;

public interface ChangeLanguageListener {
    void onLanguageChanged(ChangeLanguageFragment sheet);
}
