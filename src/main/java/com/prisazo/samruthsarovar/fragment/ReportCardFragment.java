/*
 * Shows one student's report card results in a list, with a database copy for offline viewing.
 * `onCreate` reads the arguments and creates the database helper before `onCreateView` calls
 * `setAdapter`. Online, it posts the student id stored in preferences under "STUDENTUID" to the
 * results endpoint. A non-empty result list is cached as JSON in a row keyed by the `studentuid`
 * argument and bound to the list, while an empty list, an error or a failed request shows the
 * blank text view instead. Offline, it binds the cached JSON for `studentuid`, or shows "No
 * Results available."
 */
package com.prisazo.samruthsarovar.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prisazo.samruthsarovar.Adapter.SingleStudentReportCardListViewAdapter;
import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.database.DatabaseHelper;
import com.prisazo.samruthsarovar.database.DatabaseManager;
import com.prisazo.samruthsarovar.model.Result;
import com.prisazo.samruthsarovar.model.ResultPost;
import com.prisazo.samruthsarovar.model.ResultResponse;
import com.prisazo.samruthsarovar.rest.ApiClient;
import com.prisazo.samruthsarovar.rest.ApiInterface;
import com.prisazo.samruthsarovar.utils.NetworkUtil;
import com.prisazo.samruthsarovar.utils.PrefUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportCardFragment extends Fragment{

    /**
     * Argument key shared by newInstance and onCreate.
     */
    private static final String TABITEM = "tabitem";
    private String standardName, divisionName;
    private String studentRollNo = "ERG1A1";
    private String studentName;
    private String studentuid;
    private String tabItem;
    private RecyclerView recyclerView;
    TextView tvblank;
    DatabaseHelper databaseHelper;

    public static ReportCardFragment newInstance(String studentId, String tabItem) {
        ReportCardFragment fragment = new ReportCardFragment();
        Bundle args = new Bundle();
        args.putString("studentid", studentId);
        args.putString(TABITEM, tabItem);
        fragment.setArguments(args);
        return fragment;
    }

    public ReportCardFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The helper must exist before onCreateView runs setAdapter, since both the online and
        // offline branches query it.
        DatabaseManager.initializeInstance(new DatabaseHelper(getActivity()));
        databaseHelper = new DatabaseHelper(getActivity());
        if (getArguments() != null) {
            // Missing keys default to ""; with no arguments bundle at all, studentuid and tabItem
            // stay null.
            studentuid = getArguments().getString("studentid","");
            tabItem = getArguments().getString(TABITEM,"");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.reportcard_fragment_item, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        tvblank = (TextView) view.findViewById(R.id.tvblank);

        setAdapter();

        return view;
    }

    private void setAdapter() {
        try {
            final Gson gson = new Gson();
            boolean connection = NetworkUtil.isNetworkAvailable(getActivity());
            if (connection) {
                ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

                // The id sent comes from preferences, defaulting to the string "Null", not from
                // the studentuid argument.
                apiService.getResult(new ResultPost(PrefUtils.getString("STUDENTUID", "Null")))
                        .enqueue(new Callback<ResultResponse>() {
                            @Override
                            public void onResponse(Call<ResultResponse> call, Response<ResultResponse> response) {
                                try {
                                    // Only a non-empty result list is cached, so an empty response
                                    // shows the blank view and leaves any earlier cached results
                                    // in place.
                                    if (response != null && response.body().getResult().size() >= 1) {
                                        List<Result> result = response.body().getResult();
                                        // Cache the fetched results for offline use
                                        Cursor getAllResults = databaseHelper.selectResults(studentuid);
                                        // One row per studentuid: a count below 1 inserts a new
                                        // row, otherwise the existing one is updated.
                                        if (getAllResults.getCount() < 1)
                                            databaseHelper.insertresultdetails(gson.toJson(result), standardName, divisionName, studentuid);
                                        else
                                            databaseHelper.updateresultdetails(gson.toJson(result), standardName, divisionName, studentuid);

                                        // The layout manager is attached only once data is bound,
                                        // in this branch and in the offline one.
                                        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
                                        recyclerView.setLayoutManager(llm);
                                        recyclerView.setAdapter(new SingleStudentReportCardListViewAdapter(getActivity(), result));

                                    } else {
                                        recyclerView.setVisibility(View.GONE);
                                        tvblank.setVisibility(View.VISIBLE);
                                    }
                                } catch (Exception e) {
                                    // Any exception here, such as a missing body, ends with the
                                    // blank view shown instead of the list.
                                    System.out.println("Report card activity5  error1......: " + e.getMessage());
                                    recyclerView.setVisibility(View.GONE);
                                    tvblank.setVisibility(View.VISIBLE);
                                }

                            }

                            @Override
                            public void onFailure(Call<ResultResponse> call, Throwable t) {
                                // On a network failure the blank view is shown; this path does not
                                // fall back to the cache.
                                recyclerView.setVisibility(View.GONE);
                                tvblank.setVisibility(View.VISIBLE);
                            }
                        });
            } else {
                // Offline path: the first row's "results" column holds a JSON array, which the
                // TypeToken turns into a List of Result.
                Cursor getAllResults = databaseHelper.selectResults(studentuid);
                if (getAllResults.getCount() >= 1) {
                    getAllResults.moveToFirst();
                    Type type = new TypeToken<ArrayList<Result>>() {
                    }.getType();
                    List<Result> results = gson.fromJson(getAllResults.getString(getAllResults.getColumnIndex("results")), type);

                    LinearLayoutManager llm = new LinearLayoutManager(getActivity());
                    recyclerView.setLayoutManager(llm);
                    recyclerView.setAdapter(new SingleStudentReportCardListViewAdapter(getActivity(), results));
                } else {
                    tvblank.setVisibility(View.VISIBLE);
                    // Only this branch replaces the blank view's text; the other branches show
                    // whatever text the layout defines.
                    tvblank.setText("No Results available.");
                    recyclerView.setVisibility(View.GONE);
                }

            }

        } catch (Exception e) {
            // Any error in building the request or reading the cache ends with the blank view
            // shown.
            recyclerView.setVisibility(View.GONE);
            tvblank.setVisibility(View.VISIBLE);
            e.getMessage();

        }
    }
}
