package com.meizu.flyme.indpay.process.pay.sdk;

import static org.junit.Assert.assertEquals;

import com.meizu.flyme.indpay.process.pay.IndPayDisplayOrderInfo.IndPayOrderPayType;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayWayComparatorTest {

    private static IndPayOrderPayType way(int type, boolean enable) {
        return new IndPayOrderPayType(enable, null, "w" + type, null, type, null);
    }

    private static String sorted(boolean alipay, boolean wx, int last, IndPayOrderPayType... ways) {
        List<IndPayOrderPayType> list = new ArrayList<>(Arrays.asList(ways));
        list.sort(new PayWayComparator(alipay, wx, last));
        StringBuilder sb = new StringBuilder();
        for (IndPayOrderPayType w : list) sb.append(w.payType).append(' ');
        return sb.toString().trim();
    }

    @Test
    public void enabledFirstThenInstalledThenLastUsed() {
        // a disabled way sorts after enabled ones, an unknown one (other pay way) after all
        assertEquals("11 32 37 -10000", sorted(true, false, -1, way(37, false), way(-10000, true), way(32, true), way(11, true)));
        // Alipay installed beats WeChat installed
        assertEquals("11 32 37", sorted(true, true, -1, way(37, true), way(32, true), way(11, true)));
        // the way used last beats an installed app's
        assertEquals("37 32 11", sorted(false, true, 37, way(11, true), way(32, true), way(37, true)));
        // with neither app installed the bank card comes first
        assertEquals("37 11 32", sorted(false, false, -1, way(32, true), way(11, true), way(37, true)));
        // after Alipay (installed) the bank card is next in line
        assertEquals("11 37 32", sorted(true, true, 11, way(32, true), way(37, true), way(11, true)));
    }
}
