package com.obvevel.commerce.profile;

import com.obvevel.commerce.appstate.Pref;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

/** Signs a seller in on the stub server, as the login screens leave the app. */
final class Account {
    private Account() {
    }

    static void signIn(StubServer server, String mobile) throws Exception {
        Screen.signIn(server, mobile);
        Pref.putString("MOBILE NUMBER", mobile);
        Pref.putString("KEY_ORG_ID", "org-" + mobile.replaceAll("\\D", ""));
    }
}
