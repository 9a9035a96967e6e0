package com.meizu.flyme.indpay.process.usagestats;

import java.util.Map;

/**
 * The caller's usage statistics, which UsageCollectHelper forwards to.
 */
public interface IUsageCollectorProxy {
    void onPageStart(String id);

    void onPageStop(String id);

    void onEvent(String eventId, String tag, Map<String, String> kput);
}
