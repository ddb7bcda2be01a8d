package com.obvevel.commerce.help;

import com.google.gson.JsonObject;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

/** Signs a seeded user in and reads the help part's state on the stub server. */
final class Help {
    private Help() {
    }

    /** Signs in +919800000001 (org-1001, a registered buyer), as the login screens leave it. */
    static void signIn(StubServer server) throws Exception {
        String mobile = "+919800000001";
        Screen.signIn(server, mobile);
        Pref.putString("KEY_ORG_ID", "org-1001");
        Pref.putString("MOBILE NUMBER", "9800000001");
        Pref.setOnboardingStatus("REGISTERED");
    }

    static JsonObject help(StubServer server) {
        return server.state.getAsJsonObject("help");
    }
}
