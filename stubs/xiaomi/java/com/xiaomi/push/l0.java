// Stand-in for a minified Mi Push SDK message (com.xiaomi.push.l0, not served): online config
// versions (x), each with its items.
package com.xiaomi.push;

import java.util.ArrayList;
import java.util.List;

public class l0 {
    public List<x> a_4 = new ArrayList<>();
}
