package com.obvevel.commerce.catalog;

import com.obvevel.commerce.testing.Screen;
import com.obvevel.stub.server.StubServer;

/**
 * The seller of the seeded catalog (Weave Garments, org-1091) logged in from the launcher: tests
 * begin on the catalog screens behind the dashboard the login opens.
 */
public final class Seller {
    static final String MOBILE = "+919800000091";

    private Seller() {
    }

    public static StubServer login() throws Exception {
        return Screen.loggedIn(MOBILE);
    }
}
