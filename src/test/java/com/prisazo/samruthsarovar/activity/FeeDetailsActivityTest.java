/*
 * Tests the fee screen for two class 5 A students. open stores the login values, starts the screen
 * with its extras and waits until the list has rows. The assertions check the paid, outstanding
 * and total figures against the rows listed below them. Student 1001 has paid rows and due rows,
 * while 1002 has paid nothing yet.
 */
package com.prisazo.samruthsarovar.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class FeeDetailsActivityTest extends ServerTest {

    private FeeDetailsActivity open(String uid) throws Exception {
        loginPrefsAsStudent(uid, "5", "A");
        Intent i = new Intent(app, FeeDetailsActivity.class).putExtra("standard", "5").putExtra("division", "A")
                .putExtra("standardid", 8).putExtra("categoryname", "Fee Details").putExtra("studentid", uid);
        FeeDetailsActivity a = Robolectric.buildActivity(FeeDetailsActivity.class, i).setup().get();
        idleUntil(() -> ((RecyclerView) a.findViewById(R.id.recycler_view)).getChildCount() > 0);
        return a;
    }

    /**
     * Reads by child index, which matches the adapter position here because the list starts
     * unscrolled and has few rows.
     */
    private static String row(FeeDetailsActivity a, int position, int id) {
        View row = ((RecyclerView) a.findViewById(R.id.recycler_view)).getChildAt(position);
        return ((TextView) row.findViewById(id)).getText().toString().trim();
    }

    @Test
    public void paidOutstandingAndTotalThenPaidAndDueRows() throws Exception {
        FeeDetailsActivity a = open("1001");
        // 17000 paid is the 12000 and 5000 of rows 0 and 1, and paid plus the 10000 outstanding
        // gives the 27000 total.
        assertEquals("17000 10000 27000", text(a, R.id.paidfees) + " " + text(a, R.id.outstandingfees) + " " + text(a, R.id.totalFees));
        assertEquals(4, ((RecyclerView) a.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals("Term 1 fee", row(a, 0, R.id.tvadmissionfee));
        assertEquals("Rs. 12000", row(a, 0, R.id.tvfeeamountdetails));
        assertEquals("DD4471", row(a, 0, R.id.tvinstrumentationnumber));
        assertEquals("Rs. 5000", row(a, 1, R.id.tvfeeamountdetails));
        // A payment with no instrument number shows "-" in that column.
        assertEquals("-", row(a, 1, R.id.tvinstrumentationnumber));
    }

    @Test
    public void noPaymentsYetShowsZeroPaid() throws Exception {
        FeeDetailsActivity a = open("1002");
        // With no payments, paid is 0 and the total equals the 12000 outstanding.
        assertEquals("0 12000 12000", text(a, R.id.paidfees) + " " + text(a, R.id.outstandingfees) + " " + text(a, R.id.totalFees));
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // The only row is a due row, which uses the due-row view ids rather than the paid-row
        // ones.
        assertEquals("Term 1 fee", row(a, 0, R.id.tvfeetypeduedetails));
        assertEquals("Rs. 12000", row(a, 0, R.id.tvFeeamountduedetails));
    }
}
