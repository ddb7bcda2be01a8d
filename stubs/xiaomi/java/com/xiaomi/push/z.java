// Stand-in for a minified Mi Push SDK model (com.xiaomi.push.z, not served): one online config item:
// key a_4, value type b (see w), cleared flag c, and the value as int d, long e, string f or
// boolean g.
package com.xiaomi.push;

public class z {
    public int a_4;
    public int b;
    public boolean c;
    public int d;
    public long e;
    public String f;
    public boolean g;
}
