/*
 * Shows a student's fee dues and payments as a list, plus three summary figures: paid, outstanding
 * and total. The student is identified by the STUDENTUID preference, which serves both as the
 * request body and as the cache key. When online, the server reply feeds the adapter and the
 * summaries and is stored as JSON through insertFee or updateFee. When offline, the "feepaid" and
 * "feedue" columns are parsed back from the cached row. Any amount equal to "null" in any letter
 * case is shown as zero. The online-reply and offline paths sum every due entry, but paid and
 * total come from the first paid entry only.
 */
package com.prisazo.samruthsarovar.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.prisazo.samruthsarovar.Adapter.FeeDetailsListViewAdapter;
import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.database.DatabaseHelper;
import com.prisazo.samruthsarovar.database.DatabaseManager;
import com.prisazo.samruthsarovar.model.FeePost;
import com.prisazo.samruthsarovar.model.FeeResponse;
import com.prisazo.samruthsarovar.model.FeesDue;
import com.prisazo.samruthsarovar.model.FeesPaid;
import com.prisazo.samruthsarovar.rest.ApiClient;
import com.prisazo.samruthsarovar.rest.ApiInterface;
import com.prisazo.samruthsarovar.utils.NetworkUtil;
import com.prisazo.samruthsarovar.utils.PrefUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pkmmte.view.CircularImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeeDetailsActivity extends AppCompatActivity {
    /**
     * Summary views filled from the first paid entry and from the due entries.
     */
    private TextView paidfees;
    private TextView outstandingfees;
    private TextView totalfees;
    private DatabaseHelper databaseHelper;
    private TextView tvblank;
    RecyclerView recyclerView;

    private CircularImageView toolbarProfile;
    private TextView toolbarStudentPhotoName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fee_details_activity);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView titem = (TextView) toolbar.findViewById(R.id.toolbar_title);
        titem.setText("Fee Details");

        // Registers a helper with DatabaseManager; this activity's own queries go through
        // databaseHelper.
        DatabaseManager.initializeInstance(new DatabaseHelper(this));
        databaseHelper = new DatabaseHelper(this);
        tvblank = (TextView) findViewById(R.id.tvblank);
        toolbar.findViewById(R.id.toolbar_serach).setVisibility(View.GONE);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        toolbarProfile = (CircularImageView) toolbar.findViewById(R.id. toolbar_student_photo_id);
        toolbarProfile.setVisibility(View.GONE);
        toolbarStudentPhotoName = (TextView) toolbar.findViewById(R.id.toolbar_student_photo_name);
        toolbarProfile.setVisibility(View.GONE);
        ProfileActivity.setToolBarSiblingProfile(FeeDetailsActivity.this, toolbarProfile, toolbarStudentPhotoName);

        paidfees=(TextView) findViewById(R.id.paidfees);
        outstandingfees=(TextView) findViewById(R.id.outstandingfees);
        totalfees=(TextView) findViewById(R.id.totalFees);

        try {
            // The layout manager is set once here, before either branch attaches an adapter.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(linearLayoutManager);
            try {
                final Gson gson = new Gson();
                // An empty default means a missing preference sends an empty roll number to both
                // the server and the cache.
                final String rollNumber =PrefUtils.getString("STUDENTUID","");

                if (NetworkUtil.isNetworkAvailable(FeeDetailsActivity.this)) {  // user is online

                    // fetch the fee details from the server
                    ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
                    Call<FeeResponse> call = apiService.getFees(new FeePost(rollNumber));
                    // The callback runs after onCreate returns, so the views and the helper are
                    // reached through fields.
                    call.enqueue(new Callback<FeeResponse>() {
                        @Override
                        public void onResponse(Call<FeeResponse> call, Response<FeeResponse> response) {
                            try {
                                // Shows the list up front; the catch below reverses this if
                                // anything fails.
                                recyclerView.setVisibility(View.VISIBLE);
                                tvblank.setVisibility(View.GONE);
                                if (response != null) {

                                    // A null body throws NullPointerException, which the catch
                                    // below turns into the blank view.
                                    List<FeesDue> feesDue = response.body().getFeesDue();
                                    // fails early when the due list is missing
                                    feesDue.size();
                                    List<FeesPaid> feesPaid = response.body().getFeesPaid();
                                    // The adapter receives both lists; paid and total below use
                                    // only the first paid entry.
                                    FeeDetailsListViewAdapter feeDetailsListViewAdapter = new FeeDetailsListViewAdapter(FeeDetailsActivity.this,response.body().getFeesDue(),response.body().getFeesPaid());

                                    recyclerView.setAdapter(feeDetailsListViewAdapter);
                                    //to update db
                                    Cursor cursor = databaseHelper.selectFee(rollNumber);

                                    // Inserts when no cached row exists for this roll number,
                                    // otherwise updates it.
                                    if (cursor.getCount() < 1) {
                                        databaseHelper.insertFee(rollNumber, gson.toJson(response.body().getFeesDue()),gson.toJson(response.body().getFeesPaid()));
                                    } else
                                        databaseHelper.updateFee(rollNumber, gson.toJson(response.body().getFeesDue()),gson.toJson(response.body().getFeesPaid()));
                                    // equalsIgnoreCase matches "null", "NULL" and any other
                                    // casing, so a missing amount shows as 0.
                                    if(feesPaid.get(0).getPaidAmount().equalsIgnoreCase("NUll")){
                                        paidfees.setText("0");
                                    }else {
                                        // The parsed value replaces the raw text, so "0500" is
                                        // shown as "500". A non-numeric amount throws
                                        // NumberFormatException, which the catch turns into the
                                        // blank view.
                                        int paid = Integer.parseInt(feesPaid.get(0).getPaidAmount());
                                        paidfees.setText(feesPaid.get(0).getPaidAmount());
                                        paidfees.setText(String.valueOf(paid));
                                    }
                                    // If the first due entry is "null", outstanding shows 0
                                    // without checking the remaining entries.
                                    if(feesDue.get(0).getDueAmount().equalsIgnoreCase("NUll")){
                                        outstandingfees.setText("0");
                                    }else{
                                        int due = 0;
                                        // Sums every due entry: amounts "500" and "250" show 750.
                                        // A later entry of "null" throws NumberFormatException and
                                        // reaches the catch.
                                        for (FeesDue feeDue : feesDue) {
                                            due += Integer.parseInt(feeDue.getDueAmount());
                                        }
                                        outstandingfees.setText(String.valueOf(due));
                                    }
                                    // Total is taken as text from the first paid entry and is not
                                    // parsed.
                                    totalfees.setText(feesPaid.get(0).getTotal_amount());
                                } else { // no response, fall back to cached data

                                    // Reached only when the callback's response is null; it falls
                                    // back to the cached row for this roll number.
                                    Cursor cursor = databaseHelper.selectFee(rollNumber);

                                    if (cursor.getCount() >= 1) {

                                        Type type1 = new TypeToken<ArrayList<List<FeesPaid>>>() {
                                        }.getType();
                                        List<FeesPaid> feesPaid = gson.fromJson(cursor.getString(cursor.getColumnIndex("feepaid")), type1);

                                        Type type2 = new TypeToken<ArrayList<List<FeesDue>>>() {
                                        }.getType();

                                        List<FeesDue> feesDue = gson.fromJson(cursor.getString(cursor.getColumnIndex("feepaid")), type2);

                                        FeeDetailsListViewAdapter feeDetailsListViewAdapter = new FeeDetailsListViewAdapter(FeeDetailsActivity.this, feesDue, feesPaid);
                                        recyclerView.setAdapter(feeDetailsListViewAdapter);

                                        // On this path, outstanding reflects only the first due
                                        // entry rather than a sum.
                                        if(feesPaid.get(0).getPaidAmount().equalsIgnoreCase("NULL")){
                                            paidfees.setText("0");
                                        }else {
                                            int paid = Integer.parseInt(feesPaid.get(0).getPaidAmount());
                                            paidfees.setText(feesPaid.get(0).getPaidAmount());
                                            paidfees.setText(String.valueOf(paid));
                                        }
                                        if(feesDue.get(0).getDueAmount().equalsIgnoreCase("NULL")){
                                            outstandingfees.setText("0");
                                        }else{
                                            int due = Integer.parseInt(feesDue.get(0).getDueAmount());
                                             outstandingfees.setText(feesDue.get(0).getDueAmount());
                                        }
                                        totalfees.setText(feesPaid.get(0).getTotal_amount());

                                    }
                                    else {
                                        // No cached row either, so the blank view is shown.
                                        recyclerView.setVisibility(View.GONE);
                                        tvblank.setVisibility(View.VISIBLE);
                                    }
                                }
                            } catch (Exception e) {
                                // Any parse, null or index failure in either branch hides the
                                // list.
                                recyclerView.setVisibility(View.GONE);
                                tvblank.setVisibility(View.VISIBLE);
                                System.out.println("Result: " + e.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(Call<FeeResponse> call, Throwable t) {
                            // The failure is only logged; list and blank view keep their current
                            // visibility.
                            Log.e("ContentValues", t.toString());
                        }
                    });
                } else { // user is offline

                    // Offline path: relies entirely on the row the online path last cached.
                    Cursor cursor = databaseHelper.selectFee(rollNumber);
                    if (cursor.getCount() >= 1) {
                        recyclerView.setVisibility(View.VISIBLE);
                        tvblank.setVisibility(View.GONE);
                        // The cursor must be on its first row before getString reads the two JSON
                        // columns.
                        cursor.moveToFirst();

                        Type type = new TypeToken<ArrayList<FeesPaid>>() {
                        }.getType();

                        // The "feepaid" column is parsed as the paid list and "feedue" below as
                        // the due list.
                        List<FeesPaid> feesPaid = gson.fromJson(cursor.getString(cursor.getColumnIndex("feepaid")), type);

                        Type type2 = new TypeToken<ArrayList<FeesDue>>() {
                        }.getType();

                        List<FeesDue> feesDue = gson.fromJson(cursor.getString(cursor.getColumnIndex("feedue")), type2);

                        FeeDetailsListViewAdapter feeDetailsListViewAdapter = new FeeDetailsListViewAdapter(FeeDetailsActivity.this, feesDue, feesPaid);
                         recyclerView.setAdapter(feeDetailsListViewAdapter);


                        // Paid is shown as the stored string. The parse below still throws on
                        // non-numeric text, which jumps to the catch after this block and leaves
                        // the views as already set.
                        if(feesPaid.get(0).getPaidAmount().equalsIgnoreCase("NUll")){
                            paidfees.setText("0");
                        }else {
                            int paid = Integer.parseInt(feesPaid.get(0).getPaidAmount());
                           paidfees.setText(feesPaid.get(0).getPaidAmount());
                        }
                        if(feesDue.get(0).getDueAmount().equalsIgnoreCase("NUll")){
                            outstandingfees.setText("0");
                        }else{
                            // Same summing rule as the online path: "500" and "250" give 750.
                            int due = 0;
                            for (FeesDue feeDue : feesDue) {
                                due += Integer.parseInt(feeDue.getDueAmount());
                            }
                             outstandingfees.setText(String.valueOf(due));
                        }
                        totalfees.setText(feesPaid.get(0).getTotal_amount());


                    } else {  // offline & cursor is empty
                        // No cache and no network: hides the list and explains why in the blank
                        // view.
                        recyclerView.setVisibility(View.GONE);
                        tvblank.setVisibility(View.VISIBLE);
                        tvblank.setText("No internet Available");
                    }
                }
            } catch (Exception e) {
                // Swallows offline-path errors without resetting the views, so a failure partway
                // through leaves the summaries partly filled.
                String reuslt = e.getMessage();

            }
        } catch (Exception e) {
            // Outermost guard; it only prints the message.
            System.out.println("Result: " + e.getMessage());
        }

    }


    /**
     * Finishes the activity, returning to whatever started it.
     */
    public void OnBackButtonPressed(View view) {
        finish();
    }
}
