// Stand-in for the ad aggregator core (com.bravevan), which no registry serves: loads through com.bravevan.adapters.
package com.bravevan.adapters;

import com.bravevan.NativeAdItem;
import com.qq.e.ads.nativ.NativeExpressADView;

public class NativeExpressAdItem implements NativeAdItem {
    final NativeExpressAdapter adapter;
    final NativeExpressADView view;

    public NativeExpressAdItem(NativeExpressAdapter adapter, NativeExpressADView view) {
        this.adapter = adapter;
        this.view = view;
    }
}
