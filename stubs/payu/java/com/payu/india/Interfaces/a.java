// Stand-in for a minified PayU SDK interface (com.payu.india.Interfaces.a, not served): the
// eligibility-check callback.
package com.payu.india.Interfaces;

import com.payu.india.Model.k0;

public interface a {
    void a(k0 response);
}
