// Stand-in for the TellevikPay cashier SDK (billing): how much a pay report matters.
package com.tellevik.upbc.cashier.report;

public enum ReportLevel {
    LOG,
    NORMAL
}
