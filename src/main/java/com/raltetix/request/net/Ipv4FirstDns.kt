/*
 * OkHttp Dns that resolves through the system resolver and returns the same addresses with every
 * IPv4 one moved ahead of the rest; a NullPointerException from the lookup is rethrown as
 * UnknownHostException carrying it as cause.
 */
package com.raltetix.request.net

import java.net.Inet4Address
import java.net.InetAddress
import java.net.UnknownHostException
import okhttp3.Dns

/**
 * Puts IPv4 addresses ahead of all other resolved addresses.
 */
class Ipv4FirstDns : Dns {

    override fun lookup(hostname: String): List<InetAddress> {
        try {
            val addresses = InetAddress.getAllByName(hostname)
            val orderedAddresses = ArrayList<InetAddress>()
            for (address in addresses) {
                if (address is Inet4Address) {
                    // Front insertion reverses the IPv4 addresses among themselves: v4a, v6, v4b
                    // comes back as v4b, v4a, v6.
                    orderedAddresses.add(0, address)
                } else {
                    orderedAddresses.add(address)
                }
            }
            return orderedAddresses
        } catch (e: NullPointerException) {
            val unknownHostException = UnknownHostException("Broken system behaviour")
            unknownHostException.initCause(e)
            throw unknownHostException
        }

    }
}
