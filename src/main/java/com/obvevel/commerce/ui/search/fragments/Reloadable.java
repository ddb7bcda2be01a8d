/*
 * Single-method contract for anything that can be asked to reload its content.
 */
package com.obvevel.commerce.ui.search.fragments;

public interface Reloadable {
    void reload();
}
