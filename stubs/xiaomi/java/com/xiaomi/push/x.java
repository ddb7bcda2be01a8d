// Stand-in for a minified Mi Push SDK model (com.xiaomi.push.x, not served): one config type's
// version (a_4), type (c_3) and items (b).
package com.xiaomi.push;

import java.util.ArrayList;
import java.util.List;

public class x {
    public int a_4;
    public List<z> b = new ArrayList<>();
    public v c_3;
}
