/*
 * Opens PaymentDialog through an XPopup builder with a balance string and a price string. It
 * checks that the shown amount and the amount in the PaymentBean handed to the listener agree. The
 * cases are partial deduction, the balance switched off, and a balance at or above the price.
 */
package com.valsanor.common.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.valsanor.common.base.R;
import com.valsanor.common.bean.PaymentBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The amount PaymentDialog shows and hands to its listener: price minus balance to the cent,
 * the full price with the balance switched off, nothing when the balance covers the price.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaymentDialogTest {

    /**
     * Set by the dialog's listener when submit is clicked; it stays null until then.
     */
    private PaymentBean paid;

    private PaymentDialog open(String yue, String price) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PaymentDialog dialog = new PaymentDialog(activity, yue, price, bean -> paid = bean);
        // The dialog is shown through XPopup, and the main looper is idled so its setup has run
        // before views are looked up.
        new XPopup.Builder(activity).asCustom(dialog).show();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private void assertPays(PaymentDialog dialog, String amount) {
        assertEquals(amount, ((TextView) dialog.findViewById(R.id.tv_sf_txt)).getText().toString());
        // Clicking submit is what calls the listener, so paid is only valid after this line.
        dialog.findViewById(R.id.btn_submit).performClick();
        assertEquals(amount, paid.getRealPayMoney());
    }

    @Test
    public void balanceIsDeductedToTheCent() {
        // 9.9 − 0.3 = 9.60, shown with two decimals and the 元 suffix.
        assertPays(open("0.3", "9.9"), "9.60元");
    }

    @Test
    public void balanceSwitchedOffPaysFullPrice() {
        PaymentDialog dialog = open("0.3", "9.9");
        // Clicking rb_setting_yue switches the balance off, so the full 9.90元 is charged.
        dialog.findViewById(R.id.rb_setting_yue).performClick();
        assertPays(dialog, "9.90元");
    }

    @Test
    public void balanceCoveringPricePaysNothing() {
        // A balance of 12 is more than the 9.9 price, so the amount is 0.00元, not negative.
        assertPays(open("12", "9.9"), "0.00元");
    }
}
