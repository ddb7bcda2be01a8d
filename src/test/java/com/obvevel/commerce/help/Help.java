package com.obvevel.commerce.help;

import com.google.gson.JsonObject;
import com.obvevel.stub.server.StubServer;

/** Reads the help part's state on the stub server. */
final class Help {
    private Help() {
    }

    static JsonObject help(StubServer server) {
        return server.state.getAsJsonObject("help");
    }
}
