/*
 * Tests Pref and PreferredIpDns. Pref reads its persistent store again after the in-memory cache
 * is emptied, and clearAll wipes that store while the device file keeps its values. PreferredIpDns
 * returns IPv4 addresses by default, and an IPv6-only preference still resolves an IPv4 literal.
 */
package com.obvevel.commerce.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.utils.PreferredIpDns;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Pref's encrypted store and device file; PreferredIpDns's address preference. */
@RunWith(RobolectricTestRunner.class)
public class PrefAndDnsTest {

    @Test
    public void valuesOutliveTheCacheAndLogoutWipesAllButTheDeviceFile() {
        Pref.setAccessToken("at-1");
        Pref.putBoolean("flag", true);
        Pref.putDeviceString("dl_json", "shopapp://cart");
        // Emptying the cache makes the next reads come from the persistent store.
        Pref.cache.evictAll();
        assertEquals("at-1", Pref.getAccessToken());
        assertTrue(Pref.loadBoolean("flag"));

        Pref.clearAll();
        assertEquals("", Pref.getAccessToken());
        assertEquals(false, Pref.loadBoolean("flag"));
        // The device file survives clearAll, so the stored link outlives log-out.
        assertEquals("shopapp://cart", Pref.getDeviceString("dl_json"));
    }

    @Test
    public void ipv4IsPreferredButNeverLeavesAHostUnresolved() throws Exception {
        List<InetAddress> v4 = new PreferredIpDns().lookup("localhost");
        // The default preference on localhost returns at least one address, all of them IPv4.
        assertTrue(!v4.isEmpty() && v4.stream().allMatch(a -> a instanceof Inet4Address));
        List<InetAddress> v6 = new PreferredIpDns(PreferredIpDns.IpPreference.IPV6_ONLY).lookup("127.0.0.1");
        // With IPV6_ONLY the IPv4 literal still resolves, to itself, instead of leaving the list
        // empty.
        assertEquals(InetAddress.getByName("127.0.0.1"), v6.get(0));
    }
}
