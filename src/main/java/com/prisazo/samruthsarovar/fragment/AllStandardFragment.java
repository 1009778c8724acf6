/*
 * Lists every class with its student, present, assignment and work-done counts for the current
 * staff type. The staff type comes from the "stafftype" preference and is shared by the request,
 * the cache query and the cache writes. With a network, it posts that type to allClassAttendance,
 * writes each returned class into the local SQLite cache through DatabaseHelper, and shows the
 * server's list. Without a network, it rebuilds AllClas objects from the cached rows for the same
 * type, or shows a toast when none exist. In both paths the argument menuItem is handed to
 * AllStandardAdapter.
 */
package com.prisazo.samruthsarovar.fragment;

import android.content.Context;
import android.database.Cursor;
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
import android.widget.Toast;

import com.prisazo.samruthsarovar.Adapter.AllStandardAdapter;
import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.database.DatabaseHelper;
import com.prisazo.samruthsarovar.database.DatabaseManager;
import com.prisazo.samruthsarovar.model.AllClas;
import com.prisazo.samruthsarovar.model.AllClassAttendanceResponse;
import com.prisazo.samruthsarovar.model.StaffPost;
import com.prisazo.samruthsarovar.rest.ApiClient;
import com.prisazo.samruthsarovar.rest.ApiInterface;
import com.prisazo.samruthsarovar.utils.NetworkUtil;
import com.prisazo.samruthsarovar.utils.PrefUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllStandardFragment extends Fragment {

    /**
     * Bundle key under which newInstance stores categoryName and onCreate reads it back into
     * menuItem.
     */
    public static final String MENUITEM = "categoryname";
    public static final String STANDARD = "standard";
    public static final String DIVISION = "division";
    public static final String STUDENTNAME = "studentName";
    public static final String STUDENTID = "studentid";
    public static final String STANDARDID = "standardid";
    public static final String MESSAGEID = "messageid";

    private static final String STUDENT_CLASS = "student_standard";
    private DatabaseHelper databaseHelper;
    private String getStudentClass;
    private String menuItem;
    RecyclerView recyclerView;
    private AllStandardAdapter standardAdapter;
    /**
     * Set again in onCreateView to 1 for school, 2 for college and 0 for any other value. The
     * anonymous callback reads this field when it selects, inserts and updates cache rows.
     */
    int staffType = 1;
    private TextView tvSearchResultNotFound;

    public AllStandardFragment() {
    }

    public static AllStandardFragment newInstance(String categoryName) {
        AllStandardFragment fragment = new AllStandardFragment();
        Bundle args = new Bundle();
        args.putString(MENUITEM, categoryName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // "Monday" is used only if the key is missing or holds null, for example when
            // newInstance received a null categoryName.
            menuItem = getArguments().getString(MENUITEM, "Monday");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_admin_student_list, container, false);
        try {
            recyclerView = (RecyclerView) view.findViewById(R.id.list);
            tvSearchResultNotFound = (TextView) view.findViewById(R.id.tvSearchResultNotFound);
            Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
            TextView title = (TextView) toolbar.findViewById(R.id.toolbar_title);
            title.setVisibility(View.VISIBLE);

            // DatabaseManager gets its own DatabaseHelper instance; the databaseHelper field is a
            // separate instance, and that field is the one used for every query below.
            DatabaseManager.initializeInstance(new DatabaseHelper(getActivity()));
            databaseHelper = new DatabaseHelper(getActivity());

            View date = toolbar.findViewById(R.id.toolbar_date);
            date.setVisibility(View.GONE);
            // Hides the system navigation bar for the whole activity window while this list is
            // shown.
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        } catch (Exception e) {
            e.getStackTrace();
        }
        // Set the adapter
        Context context = view.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        try {
            // Worked case: a stored "College" matches equalsIgnoreCase and gives 2. No stored
            // value falls back to "school" and gives 1. Any other string keeps 0.
            staffType = 0;
            if (PrefUtils.getString("stafftype", "school").equalsIgnoreCase("college")) {
                staffType = 2;
            } else if (PrefUtils.getString("stafftype", "school").equalsIgnoreCase("school")) {
                staffType = 1;
            }
            // The network check picks the source: live data that also refreshes the cache, or
            // cached rows only.
            if (NetworkUtil.isNetworkAvailable(getActivity())) {
                ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
                StaffPost staffDetails = new StaffPost(staffType);

                Call<AllClassAttendanceResponse> call = apiService.allClassAttendance(staffDetails);
                call.enqueue(new Callback<AllClassAttendanceResponse>() {
                    public List<AllClassAttendanceResponse> admin_all_standards;

                    @Override
                    public void onResponse(Call<AllClassAttendanceResponse> call, Response<AllClassAttendanceResponse> response) {
                        try {
                            // The body is read before the null check on response, so a null body
                            // throws here and is caught below.
                            List<AllClas> allClas = response.body().getAllClass();
                            if (response != null) {
                                Cursor cursor = databaseHelper.selectAllStandard(staffType);
                                // Rows are inserted when the cache holds nothing for this
                                // staffType. Once any row exists, every class goes through update,
                                // and a class that the update does not find is inserted.
                                if (cursor.getCount() == 0) {
                                    for (int i = 0; i < allClas.size(); i++) {
                                        databaseHelper.insertAllStandardDetails(allClas.get(i), staffType);
                                    }
                                } else {
                                    for (int i = 0; i < allClas.size(); i++) {
                                        // A return of 0 is taken to mean that no cached row
                                        // matched this class, so it is inserted instead.
                                        if (databaseHelper.updateAllStandardDetails(allClas.get(i), staffType) == 0)
                                            databaseHelper.insertAllStandardDetails(allClas.get(i), staffType);
                                    }
                                }
                                // The cursor was needed only for its row count, so it is closed
                                // before the adapter is built.
                                cursor.close();
                                // The adapter shows the server's list directly, not a re-read of
                                // the cache.
                                standardAdapter = new AllStandardAdapter(recyclerView, getActivity(), allClas, menuItem);
                                recyclerView.setAdapter(standardAdapter);
                            }
                        } catch (Exception ex) {
                            System.out.println("Result: " + ex.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<AllClassAttendanceResponse> call, Throwable t) {
                        // Log error here since request failed
                        Log.e("AdminResponse", t.toString());
                    }
                });
            } else {
                try {

                    // Offline path: only rows cached earlier for the same staffType can be shown.
                    Cursor cursor = databaseHelper.selectAllStandard(staffType);
                    if (cursor.getCount() == 0) {
                        Toast.makeText(getActivity(), "Please connect internet", Toast.LENGTH_SHORT).show();

                    } else {
                        List<AllClas> allClasList = new ArrayList<>();
                        // Each row is visited by index. If one of these column names is missing,
                        // getColumnIndex returns -1 and the getter throws; the catch below absorbs
                        // this and no adapter is set.
                        for (int position = 0; position < cursor.getCount(); position++) {
                            AllClas allClas = new AllClas();
                            cursor.moveToPosition(position);
                            allClas.setStandardId(cursor.getString(cursor.getColumnIndex("standardid")));
                            allClas.setStandardName(cursor.getString(cursor.getColumnIndex("standardname")));
                            allClas.setStandardDivisionName(cursor.getString(cursor.getColumnIndex("standardsection")));
                            allClas.setStandardColour(cursor.getString(cursor.getColumnIndex("standardcolour")));
                            allClas.setStudentCount(cursor.getInt(cursor.getColumnIndex("standardcount")));
                            allClas.setPresentCount(cursor.getInt(cursor.getColumnIndex("studentpresentcount")));
                            allClas.setAssignmentCount(cursor.getInt(cursor.getColumnIndex("upcomingassignemts")));
                            allClas.setWorkdoneCount(cursor.getInt(cursor.getColumnIndex("upcomingworkdone")));
                            allClasList.add(allClas);
                        }


                        standardAdapter = new AllStandardAdapter(recyclerView, getActivity(), allClasList, menuItem);
                        recyclerView.setAdapter(standardAdapter);
                        cursor.close();
                    }
                } catch (Exception ex) {
                    ex.getStackTrace();
                    ex.getMessage();
                }
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
        return view;
    }
}
