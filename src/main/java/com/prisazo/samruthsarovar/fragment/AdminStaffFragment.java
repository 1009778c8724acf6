/*
 * Shows the admin's list of standards. It inflates a list layout and adjusts the host activity's
 * shared toolbar by showing the title and hiding both date views. If the inflated root is a
 * RecyclerView, it sends an AdminPost to the admin endpoint through Retrofit without waiting. When
 * the reply arrives, its standard list is placed into an AdminStaffRecyclerViewAdapter on that
 * RecyclerView.
 */
package com.prisazo.samruthsarovar.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prisazo.samruthsarovar.Adapter.AdminStaffRecyclerViewAdapter;
import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.model.AdminDetails;
import com.prisazo.samruthsarovar.model.AdminPost;
import com.prisazo.samruthsarovar.model.Admin_All_Standard;
import com.prisazo.samruthsarovar.rest.ApiClient;
import com.prisazo.samruthsarovar.rest.ApiInterface;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdminStaffFragment extends Fragment {

    private static final String STUDENT_CLASS = "student_standard";

    private String getStudentClass;
    TextView tvStandardId;
    TextView tvStandardName;
    TextView tvStandardDivisionName;
    TextView tvStandardColour;
    TextView tvStandardCount;

    public AdminStaffFragment() {
    }

    /**
     * Builds the fragment with an empty argument bundle, so the fragment keeps no trace of
     * categoryName.
     */
    public static AdminStaffFragment newInstance(String categoryName) {
        AdminStaffFragment fragment = new AdminStaffFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_admin_staff_list, container, false);
        // The toolbar belongs to the host activity, not this fragment's layout. The activity must
        // hold R.id.toolbar with the title and both date views, or these lookups throw outside any
        // try block.
        Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        TextView title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        title.setVisibility(View.VISIBLE);
        View today = toolbar.findViewById(R.id.toolbar_todayDate);
        today.setVisibility(View.GONE);
        View date = toolbar.findViewById(R.id.toolbar_date);
        date.setVisibility(View.GONE);
        // Set the adapter
        if (view instanceof RecyclerView) {
            Context context = view.getContext();
            final RecyclerView recyclerView = (RecyclerView) view;
            // The layout manager is set now, before the adapter arrives from the callback, so the
            // RecyclerView can lay out rows as soon as it has data.
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            try {
                ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
                AdminPost adminPost = new AdminPost("admin");

                Call<AdminDetails> call = apiService.admin(adminPost);
                // enqueue sends the request off the main thread and returns at once; Retrofit on
                // Android delivers both callbacks on the main thread, where setting the adapter is
                // allowed.
                call.enqueue(new Callback<AdminDetails>() {
                    public List<Admin_All_Standard> admin_all_standards;

                    @Override
                    public void onResponse(Call<AdminDetails> call, Response<AdminDetails> response) {
                        try {
                            if (response != null) {
                                // body() is null for an unsuccessful HTTP reply, so this line then
                                // throws; the catch below prints the message and the list stays
                                // empty.
                                List<Admin_All_Standard> allStandards = response.body().getAllStandard();
                                System.out.println("standard details size....." + allStandards.size());
                                AdminStaffRecyclerViewAdapter adapter = new AdminStaffRecyclerViewAdapter(allStandards, getActivity());
                                recyclerView.setAdapter(adapter);
                            } else {
                                System.out.println("Response null");
                            }
                        } catch (Exception ex) {
                            System.out.println("Result: " + ex.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<AdminDetails> call, Throwable t) {
                        // Reached on network or conversion errors; the failure is only logged and
                        // the list is left without an adapter.
                        Log.e("AdminResponse", t.toString());
                    }
                });
            } catch (Exception ex) {
                ex.getMessage();
            }
        }
        return view;
    }
}
