// Stand-in for the TellevikPay cashier SDK (billing): a report about a pay request (level, channel, message, error).
package com.tellevik.upbc.cashier.report;

import android.content.Context;

import com.tellevik.upbc.cashier.TellevikPayChannel;

public class PayReport {
    private final String packageName;
    private final ReportLevel level;
    private final TellevikPayChannel channel;
    private final String message;
    private final Throwable error;

    private PayReport(Builder builder) {
        packageName = builder.packageName;
        level = builder.level;
        channel = builder.channel;
        message = builder.message;
        error = builder.error;
    }

    public ReportLevel getLevel() {
        return level;
    }

    public TellevikPayChannel getChannel() {
        return channel;
    }

    public String getMessage() {
        return packageName + ": " + message;
    }

    public Throwable getError() {
        return error;
    }

    public static class Builder {
        private final String packageName;
        private ReportLevel level = ReportLevel.NORMAL;
        private TellevikPayChannel channel;
        private String message;
        private Throwable error;

        public Builder(Context context) {
            packageName = context.getPackageName();
        }

        public Builder level(ReportLevel level) {
            this.level = level;
            return this;
        }

        public Builder channel(TellevikPayChannel channel) {
            this.channel = channel;
            return this;
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        public Builder error(Throwable error) {
            this.error = error;
            return this;
        }

        public PayReport build() {
            return new PayReport(this);
        }
    }
}
