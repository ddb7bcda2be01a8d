// Stand-in for the PayU SDK interface com.payu.ui.model.listeners.PayUHashGenerationListener (not
// served): receives the hashes the merchant's server made, keyed by hash name.
package com.payu.ui.model.listeners;

import java.util.HashMap;

public interface PayUHashGenerationListener {
    void onHashGenerated(HashMap<String, String> map);
}
