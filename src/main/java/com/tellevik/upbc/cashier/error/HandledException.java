package com.tellevik.upbc.cashier.error;

/**
 * An error the network layer has already dealt with; ResponseObserver shows nothing for it.
 */
public class HandledException extends RuntimeException {
}
