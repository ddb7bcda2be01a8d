/*
 * Holds fixed package and directory tables, and merges the directory table with the process's PATH
 * into a new array on each call to i(). The merge only reads d_3, so a caller may change the
 * returned array without touching the shared table. The order of the result is the fixed paths
 * first, then PATH entries that are new, in PATH order.
 */
package ch.qos.logback.core.util;

import java.util.ArrayList;
import java.util.Arrays;

// Package and path lists for the root check. They are RootBeer's own lists (com.scottyab.rootbeer
// Const, which the library keeps package-private).
public final class RootCheckLists {
    public static final String[] a = {
            "com.noshufou.android.su", "com.noshufou.android.su.elite", "eu.chainfire.supersu",
            "com.koushikdutta.superuser", "com.thirdparty.superuser", "com.yellowes.su",
            "com.topjohnwu.magisk", "com.kingroot.kinguser", "com.kingo.root",
            "com.smedialink.oneclickroot", "com.zhiqupk.root.global", "com.alephzain.framaroot"
    };

    public static final String[] b = {
            "com.koushikdutta.rommanager", "com.koushikdutta.rommanager.license",
            "com.dimonvideo.luckypatcher", "com.chelpus.lackypatch", "com.ramdroid.appquarantine",
            "com.ramdroid.appquarantinepro", "com.android.vending.billing.InAppBillingService.COIN",
            "com.android.vending.billing.InAppBillingService.LUCK", "com.chelpus.luckypatcher",
            "com.blackmartalpha", "org.blackmart.market", "com.allinone.free", "com.repodroid.app",
            "org.creeplays.hack", "com.baseappfull.fwd", "com.zmapp", "com.dv.marketmod.installer",
            "org.mobilism.android", "com.android.wp.net.log", "com.android.camera.update",
            "cc.madkite.freedom", "com.solohsu.android.edxp.manager",
            "org.meowcat.edxposed.manager", "com.xmodgame", "com.cih.game_cih",
            "com.charles.lpoqasert", "catch_.me_.if_.you_.can_"
    };

    /**
     * Every entry ends with a slash, the same form that i() gives PATH entries, so its duplicate
     * check compares like with like.
     */
    public static final String[] d_3 = {
            "/data/local/", "/data/local/bin/", "/data/local/xbin/", "/sbin/", "/su/bin/",
            "/system/bin/", "/system/bin/.ext/", "/system/bin/failsafe/", "/system/sd/xbin/",
            "/system/usr/we-need-root/", "/system/xbin/", "/cache/", "/data/", "/dev/"
    };

    /**
     * The su paths above plus every directory on PATH, each ending with a slash, without repeats.
     */
    public static String[] i() {
        // The ArrayList copies the entries, so adding PATH directories never writes into d_3.
        ArrayList<String> paths = new ArrayList<>(Arrays.asList(d_3));
        String path = System.getenv("PATH");
        // With no PATH, or an empty one, only the fixed paths are returned.
        if (path == null || path.isEmpty()) {
            return paths.toArray(new String[0]);
        }
        // PATH is colon-separated. For example, "/sbin:/vendor/bin" adds only "/vendor/bin/",
        // because "/sbin/" is already listed; an empty segment, as in "a::b", becomes "/".
        for (String dir : path.split(":")) {
            String entry = dir.endsWith("/") ? dir : dir + '/';
            // Only the first occurrence is kept, so a directory listed twice on PATH appears once.
            if (!paths.contains(entry)) {
                paths.add(entry);
            }
        }
        return paths.toArray(new String[0]);
    }
}
