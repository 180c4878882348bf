package com.alipay.sdk.app;

/** Among the tests only: sets the payment stand-in to answer paid ("9000") or, as it does by default, unpaid. */
public final class PaidPayments {

    private PaidPayments() {
    }

    public static void set(boolean paid) {
        PayTask.resultStatus = paid ? "9000" : "6001";
    }
}
