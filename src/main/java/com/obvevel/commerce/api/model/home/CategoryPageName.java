package com.obvevel.commerce.api.model.home;

/**
 * Five fixed page kinds, from the home page through L2 to L4 pages and search.
 */
public enum CategoryPageName {
    HOMEPAGE,
    L2PAGE,
    L3PAGE,
    L4PAGE,
    SEARCHPAGE
}
