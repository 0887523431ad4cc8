// Stand-in for the TellevikPay cashier SDK (billing): one pay request (channel, cashier url) and the reports made about it.
package com.tellevik.upbc.cashier.report;

import com.tellevik.upbc.cashier.TellevikPayChannel;

import java.util.ArrayList;
import java.util.List;

public class PayContext {
    private final TellevikPayChannel channel;
    private final String chnlUrl;
    private final List<PayReport> reports = new ArrayList<>();

    public PayContext(TellevikPayChannel channel, String chnlUrl) {
        this.channel = channel;
        this.chnlUrl = chnlUrl;
    }

    public TellevikPayChannel getChannel() {
        return channel;
    }

    public synchronized PayContext attachReport(PayReport report) {
        reports.add(report);
        return this;
    }

    public synchronized List<PayReport> getReports() {
        return new ArrayList<>(reports);
    }
}
