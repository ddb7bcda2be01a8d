/*
 * Holds the permissions requested to read device contacts, a one-element array holding
 * READ_CONTACTS.
 */
package com.obvevel.commerce.ui.manageteams;

import org.jetbrains.annotations.NotNull;

public final class ContactPermissions {
    @NotNull
    public static final String[] contactPermissions = new String[]{"android.permission.READ_CONTACTS"};
}
