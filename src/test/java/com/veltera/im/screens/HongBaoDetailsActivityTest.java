/*
 * Robolectric tests for the red envelope record screen. Each test opens the screen on a chat
 * message built by OpenHongbaoDialogTest.message for a seeded envelope id, type and sender, as the
 * account logged in by setUp or by a newly registered one. The record loads asynchronously, so
 * every test first waits on a view condition, either the receiver count or the own-amount text. It
 * then checks the header texts, the own-amount block and each receiver row.
 */
package com.veltera.im.screens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltera.im.R;
import com.veltera.im.activity.HongBaoDetailsActivity;
import com.veltera.im.databinding.ActivityHongBaoDetailsBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import server.StubServers;

/** The red-envelope record (seed 204: 王五's two packets of 6 yuan, 张三 took 2.50, 李四 3.50). */
@RunWith(RobolectricTestRunner.class)
public class HongBaoDetailsActivityTest {

    @Before
    public void setUp() throws Exception {
        StubServers.startOnce();
        Accounts.clearEvents();
        // Every test starts as the seeded account that took a packet from envelope 204; one test
        // then switches to a new registration.
        Accounts.login(Accounts.ZHANGSAN);
    }

    @After
    public void tearDown() {
        Accounts.clearEvents();
    }

    /**
     * Builds, starts and resumes the activity with the envelope message in the "chatMessage"
     * extra. Returns the binding of the content view's first child.
     */
    private ActivityHongBaoDetailsBinding open(String redId, String type, String from) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HongBaoDetailsActivity.class);
        intent.putExtra("chatMessage", OpenHongbaoDialogTest.message(redId, type, from, "true"));
        HongBaoDetailsActivity activity = Robolectric.buildActivity(HongBaoDetailsActivity.class, intent).setup().get();
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void recordShowsStatusOwnAmountAndReceiversWithBestLuck() throws Exception {
        final ActivityHongBaoDetailsBinding binding = open("204", "group", "10003");
        // Waits until both receivers of envelope 204 are in the adapter. Idling the main looper
        // afterwards lets the RecyclerView lay out its rows, so row() can find their view holders.
        Accounts.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return binding.receiveListRl.getAdapter().getItemCount() == 2;
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("王五发的红包", binding.hongbaoSenderTv.getText().toString());
        assertEquals("手气红包", binding.content.getText().toString());
        assertEquals(View.VISIBLE, binding.ping.getVisibility());
        // The status shows received over total for both count and money. For 204 both packets are
        // taken: 2/2, and 6.0/6.0 from 2.50 + 3.50.
        assertEquals("已领取2/2个，共6.0/6.0元", binding.hongbaoStatusDescription.getText().toString());
        assertEquals(View.VISIBLE, binding.getMoneyLayout.getVisibility());
        assertEquals("2.50", binding.getMoney.getText().toString());

        View zhangsan = row(binding.receiveListRl, 0);
        assertEquals("张三", text(zhangsan, R.id.receive_name));
        assertEquals("2.50元", text(zhangsan, R.id.receive_amount));
        // Best luck marks the larger amount. 3.50 beats 2.50, so the tag is hidden on the first
        // row and shown on the second.
        assertEquals(View.GONE, zhangsan.findViewById(R.id.best_luck).getVisibility());
        View lisi = row(binding.receiveListRl, 1);
        assertEquals("李四", text(lisi, R.id.receive_name));
        assertEquals("3.50元", text(lisi, R.id.receive_amount));
        assertEquals(View.VISIBLE, lisi.findViewById(R.id.best_luck).getVisibility());
    }

    @Test
    public void whoReceivedNothingSeesNoAmount() throws Exception {
        // A newly registered account took no packet, so the own-amount layout stays hidden while
        // the list still loads both receivers.
        Accounts.registerNew();
        final ActivityHongBaoDetailsBinding binding = open("204", "group", "10003");
        Accounts.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return binding.receiveListRl.getAdapter().getItemCount() == 2;
            }
        });
        assertEquals(View.GONE, binding.getMoneyLayout.getVisibility());
    }

    @Test
    public void exclusiveEnvelopeShowsOnlyTheOwnAmount() throws Exception {
        // Envelope 203 is exclusive and shows no receiver list, so the wait is on the own-amount
        // text instead of the adapter. The lucky tag and the list layout are gone.
        final ActivityHongBaoDetailsBinding binding = open("203", "group", "10004");
        Accounts.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return binding.getMoney.getText().length() > 0;
            }
        });
        assertEquals("5.20", binding.getMoney.getText().toString());
        assertEquals(View.GONE, binding.ping.getVisibility());
        assertEquals(View.GONE, binding.receiveListLayout.getVisibility());
        assertEquals("Alice发的红包", binding.hongbaoSenderTv.getText().toString());
    }

    /**
     * The row must already be laid out. Otherwise findViewHolderForAdapterPosition returns null,
     * and reading itemView throws a NullPointerException.
     */
    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
