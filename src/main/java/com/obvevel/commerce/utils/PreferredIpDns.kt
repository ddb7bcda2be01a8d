/*
 * Resolves a hostname with the platform resolver, then narrows or reorders the addresses by the
 * configured preference, which defaults to IPv4 only. Each lookup also starts a new single-thread
 * executor whose task sends an analytics event at most once per calendar day, tracked by a stored
 * date string.
 */
package com.obvevel.commerce.utils

import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress
import java.net.UnknownHostException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors
import kotlin.jvm.internal.Ref
import okhttp3.Dns

/**
 * Dns resolver which allows to prefer ip version.
 */
class PreferredIpDns(
    @JvmField val ipPreference: IpPreference = IpPreference.IPV4_ONLY
) : Dns {

    enum class IpPreference {
        SYSTEM,
        IPV6_FIRST,
        IPV4_FIRST,
        IPV6_ONLY,
        IPV4_ONLY
    }

    @JvmField
    val dnsReportedKey = "dnsReportedOn"

    override fun lookup(hostname: String): List<InetAddress> {
        // Holder shared with the background report task
        val all = Ref.ObjectRef<List<InetAddress>>()
        all.element = try {
            InetAddress.getAllByName(hostname).toList()
        } catch (e: NullPointerException) {
            val cause = UnknownHostException("Broken system behaviour for dns lookup of $hostname")
            cause.initCause(e)
            throw cause
        }

        val reportExecutor = Executors.newSingleThreadExecutor()
        reportExecutor.execute {
            // The resolved addresses are reported at most once a day.
            val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
            // The stored yyyy-MM-dd string is compared as text, so only the first lookup after the
            // date changes reports.
            if (Pref.getString(dnsReportedKey, "") != today) {
                Pref.putString(dnsReportedKey, today)
                AnalyticsTracker2.trackAnalyticsEvent(
                    AnalyticsEvent("Network", "dns_lookup", hashMapOf("host" to hostname, "addresses" to all.element.joinToString()))
                )
            }
        }
        // shutdown does not cancel the queued report; the thread ends after that task finishes.
        reportExecutor.shutdown()
        when (ipPreference) {
            IpPreference.SYSTEM -> return all.element
            IpPreference.IPV6_ONLY -> all.element = all.element.filterByType(Inet6Address::class.java)
            IpPreference.IPV4_ONLY -> all.element = all.element.filterByType(Inet4Address::class.java)
            // sortedBy is stable and false sorts before true, so IPv6 addresses move ahead and
            // each group keeps the resolver's order.
            IpPreference.IPV6_FIRST -> all.element = all.element.sortedBy { it !is Inet6Address }
            else -> all.element = all.element.filterByType(Inet4Address::class.java)
        }
        return all.element
    }

    fun List<InetAddress>.filterByType(cl: Class<*>): List<InetAddress> {
        val getType = this.filter {
            ch.qos.logback.core.net.ssl.f.g(it.javaClass, cl)
        }
        // If nothing matches, the whole list is returned, so the filter cannot leave the caller
        // with no addresses.
        return getType.ifEmpty {
            // Fallback if requested ip type not found
            this
        }
    }
}
