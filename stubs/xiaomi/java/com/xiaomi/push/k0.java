// Stand-in for a minified Mi Push SDK message (com.xiaomi.push.k0, not served): a list of online
// config items (z).
package com.xiaomi.push;

import java.util.ArrayList;
import java.util.List;

public class k0 {
    public List<z> a_4 = new ArrayList<>();
}
