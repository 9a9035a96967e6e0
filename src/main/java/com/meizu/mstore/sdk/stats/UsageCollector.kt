package com.meizu.mstore.sdk.stats

import com.meizu.flyme.indpay.process.usagestats.IUsageCollectorProxy
import com.meizu.mstore.sdk.util.Logger2

/**
 * The SDK's usage statistics: the pay pages and events are written to the SDK's log.
 */
class UsageCollector : IUsageCollectorProxy {

    override fun onPageStart(id: String?) {
        Logger2.log("usage page start: $id")
    }

    override fun onPageStop(id: String?) {
        Logger2.log("usage page stop: $id")
    }

    override fun onEvent(eventId: String?, tag: String?, kput: MutableMap<String, String>?) {
        Logger2.log("usage event: $eventId [$tag] $kput")
    }
}
