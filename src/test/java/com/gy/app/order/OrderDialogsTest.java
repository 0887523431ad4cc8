package com.gy.app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gy.app.R;
import com.gy.app.bean.OrderFormPaymentModesBean;
import com.gy.app.testing.AppHarness;
import com.gy.app.widget.NeedMoreDialog;
import com.gy.app.widget.SelectOrderFormPaymentDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The need-registration dialog and the order payment-mode dialog. */
@RunWith(RobolectricTestRunner.class)
public class OrderDialogsTest {

    private static void click(Dialog dialog, int id) {
        AppHarness.settle(350);
        dialog.findViewById(id).performClick();
    }

    @Test
    public void registersANeedWithQuantityAndRemark() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Object[] submitted = new Object[2];
        new NeedMoreDialog(activity).show("抗生素", "0.25g*24粒", "浙江杭州", (num, remark) -> {
            submitted[0] = num;
            submitted[1] = remark;
        });
        Dialog dialog = OrderTests.dialogWith(R.id.tv_need_category);
        assertTrue(dialog.isShowing());
        assertEquals("抗生素", ((TextView) dialog.findViewById(R.id.tv_need_category)).getText().toString());
        TextView num = dialog.findViewById(R.id.tv_num);
        assertEquals("1", num.getText().toString());
        click(dialog, R.id.iv_reduce);
        assertEquals("1", num.getText().toString());   // never below one
        click(dialog, R.id.iv_add);
        click(dialog, R.id.iv_add);
        assertEquals("3", num.getText().toString());
        ((EditText) dialog.findViewById(R.id.et_remark)).setText("月底前到货");
        assertEquals("5/200", ((TextView) dialog.findViewById(R.id.tv_remark_count)).getText().toString());
        click(dialog, R.id.tv_submit);
        assertFalse(dialog.isShowing());
        assertEquals(3, submitted[0]);
        assertEquals("月底前到货", submitted[1]);
    }

    @Test
    public void changesThePaymentModeOnConfirm() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OrderFormPaymentModesBean online = new OrderFormPaymentModesBean();
        online.setCode("ONLINETYPE");
        online.setName("在线支付");
        OrderFormPaymentModesBean credit = new OrderFormPaymentModesBean();
        credit.setCode("CREDITTYPE");
        credit.setName("账期支付");
        credit.setCredits("5000.00");
        OrderFormPaymentModesBean[] chosen = new OrderFormPaymentModesBean[1];
        new SelectOrderFormPaymentDialog(activity).show("ONLINETYPE", Arrays.asList(online, credit), selected -> chosen[0] = selected);
        Dialog dialog = OrderTests.dialogWith(R.id.tv_confirm);
        RecyclerView list = dialog.findViewById(R.id.recycler_view);
        AppHarness.settle(200);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_is_select).isSelected());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppHarness.settle(200);
        assertTrue(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cb_is_select).isSelected());
        assertFalse(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_is_select).isSelected());
        assertEquals("(可用信誉额:5000.00)", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_payment_credit)).getText().toString());
        click(dialog, R.id.tv_confirm);
        assertFalse(dialog.isShowing());
        assertEquals("CREDITTYPE", chosen[0].getCode());
    }
}
