/*
 * Lets a caller ask whether the user has entered a search term.
 */
package com.obvevel.commerce.ui.search.listeners;

public interface SearchTermChecker {
    boolean isSearchTermEntered();
}
