/*
 * Shows the current staff member's messages in a list and keeps a local copy for offline use. When
 * the network is up, `onCreateView` fetches all messages through Retrofit, stores them as one JSON
 * string in a database row keyed by the staff id from preferences, and binds them to the list.
 * When offline, it reads that cached JSON instead, or hides the list if nothing is cached. A
 * search box filters by message text once three or more characters are typed. Both filtering and
 * resetting re-read the cached list from the database, not the in-memory `listOfMessage`.
 */
package com.prisazo.samruthsarovar.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisazo.samruthsarovar.Adapter.AllMessageListAdapter;
import com.prisazo.samruthsarovar.Adapter.AllStandardAdapter;
import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.activity.ComposeMessageActivity;
import com.prisazo.samruthsarovar.database.DatabaseHelper;
import com.prisazo.samruthsarovar.database.DatabaseManager;
import com.prisazo.samruthsarovar.model.AllMessages;
import com.prisazo.samruthsarovar.model.Message;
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

public class MesageCenterFragment extends Fragment {

    private ImageView composeNewMessage;
    AlertDialog.Builder alertDialog;
    /**
     * Set in onCreateView to 2 when the "stafftype" preference equals "college" ignoring case,
     * otherwise 1; the shown code never reads it.
     */
    int staffType = 1;

    private Button selectAll;

    RecyclerView recyclerView;
    private String menuItem;
    EditText editTextSearch;
    private TextView tvSearchResultNotFound;
    private DatabaseHelper databaseHelper;
    private String getStudentClass;

    /**
     * Last list bound from the server or the cache; search does not read it and loads the cached
     * copy via getListOfMessage instead.
     */
    List<Message> listOfMessage = null;
    /**
     * Null until a list has been loaded; both search branches call resetData on it.
     */
    private AllMessageListAdapter adapter = null;
    private AllStandardAdapter standardAdapter;

    /**
     * The menu item travels in the arguments bundle under "categoryname" so onCreate can read it
     * back after the fragment is recreated.
     */
    public static MesageCenterFragment newInstance(String menuItem) {
        MesageCenterFragment fragment = new MesageCenterFragment();
        Bundle args = new Bundle();
        args.putString("categoryname", menuItem);
        fragment.setArguments(args);
        return fragment;
    }

    public MesageCenterFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // "Monday" is used only when the key is absent; with no arguments bundle at all,
            // menuItem stays null.
            menuItem = getArguments().getString("categoryname", "Monday");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_admin_message_list, container, false);
        try{

            editTextSearch = (EditText) view.findViewById(R.id.editTextSearch);
            recyclerView = (RecyclerView) view.findViewById(R.id.list);
            tvSearchResultNotFound = (TextView) view.findViewById(R.id.tvSearchResultNotFound);
            selectAll = (Button) view.findViewById(R.id.btnSelectAll);
            // The toolbar is looked up in the host activity, not in this fragment's view, so the
            // activity must supply a toolbar holding these ids; the title and compose icon are
            // made visible there.
            final Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
            final TextView mTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
            mTitle.setVisibility(View.VISIBLE);
            composeNewMessage = (ImageView) toolbar.findViewById(R.id.toolbar_ComposeNewMessage);
            composeNewMessage.setVisibility(View.VISIBLE);

            // Registers a helper with DatabaseManager and separately keeps its own DatabaseHelper,
            // which the cache reads and writes below use.
            DatabaseManager.initializeInstance(new DatabaseHelper(getActivity()));
            databaseHelper = new DatabaseHelper(getActivity());
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }catch(Exception e){
            // Only reads the stack trace, so any error in view setup is dropped and the method
            // goes on.
            e.getStackTrace();
        }

        composeNewMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When offline, the tap does nothing.
                if(NetworkUtil.isNetworkAvailable(getActivity())) {

                    final Intent intent = new Intent(getActivity(), ComposeMessageActivity.class);
                    startActivity(intent);
                }
            }
        });

        Context context = view.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        try {
            staffType = 0;
            // Example: a stored "College" gives 2; with no preference stored, the default "school"
            // gives 1.
            if (PrefUtils.getString("stafftype", "school").equalsIgnoreCase("college"))
                staffType = 2;
            else
                staffType = 1;

            final Gson gson = new Gson();

            LinearLayoutManager llm = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(llm);

            boolean connection = NetworkUtil.isNetworkAvailable(getActivity());

            try{
                if (connection) {

                    if(NetworkUtil.isNetworkAvailable(getActivity())) {
                        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

                        // enqueue runs the request asynchronously, so the list is filled after
                        // onCreateView has already returned the view.
                        apiService.getAllMessage()
                                .enqueue(new Callback<AllMessages>() {
                                    @Override
                                    public void onResponse(Call<AllMessages> call, Response<AllMessages> response) {
                                        try {
                                            // Cache the fetched messages for offline use
                                            Cursor getAllComposeMessages = databaseHelper.selectAllComposedMessages(PrefUtils.getString("staffid", ""));
                                            // The cache holds one row per staff id: a count below
                                            // 1 inserts a new row, any other count overwrites the
                                            // existing one.
                                            if (getAllComposeMessages.getCount() < 1)
                                                databaseHelper.insertComposeMessage(gson.toJson(response.body().getMessage()), PrefUtils.getString("staffid", ""));
                                            else
                                                databaseHelper.updateComposeMessage(gson.toJson(response.body().getMessage()), PrefUtils.getString("staffid", ""));
                                            getAllComposeMessages.close();
                                            // The adapter and listOfMessage both refer to the same
                                            // list from the response body.
                                            adapter = new AllMessageListAdapter(getActivity(), response.body().getMessage());
                                            listOfMessage = response.body().getMessage();
                                            recyclerView.setAdapter(adapter);
                                        } catch (Exception e) {
                                            // Any error while caching or binding is only printed,
                                            // and the list stays without an adapter.
                                            System.out.println("Result: " + e.getMessage());
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<AllMessages> call, Throwable t) {
                                        // A failed request is only logged; this path does not fall
                                        // back to the cached copy.
                                        Log.e("ContentValues", t.toString());
                                    }
                                });
                    }
                } else {
                    // Offline path: the first row's "messages" column holds a JSON array, which
                    // the TypeToken turns into a List of Message.
                    Cursor getAllComposedmessagess = databaseHelper.selectAllComposedMessages(PrefUtils.getString("staffid", ""));
                    if (getAllComposedmessagess.getCount() >= 1) {
                        getAllComposedmessagess.moveToFirst();
                        Type type = new TypeToken<ArrayList<Message>>() {
                        }.getType();
                        List<Message> messageList = gson.fromJson(getAllComposedmessagess.getString(getAllComposedmessagess.getColumnIndex("messages")), type);
                        listOfMessage = messageList;
                        adapter = new AllMessageListAdapter(getActivity(), messageList);
                        recyclerView.setAdapter(adapter);
                    } else
                        recyclerView.setVisibility(View.GONE);
                }
            } catch (Exception e) {

            }

            editTextSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {


                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }
                @Override
                public void afterTextChanged(Editable editable) {
                    try {
                        // Example: typing "exa" runs filter("exa"); deleting back to "ex" restores
                        // the full cached list with an empty highlight string.
                        if (editable.toString().length() >= 3)
                            filter(editable.toString());
                        else if (editable.toString().length() <= 2) {

                            recyclerView.setVisibility(View.VISIBLE);
                            tvSearchResultNotFound.setVisibility(View.GONE);
                            adapter.resetData(getListOfMessage(), "");
                            recyclerView.getAdapter().notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.getMessage();
                    }

                }

            });

        } catch (Exception e) {
            e.getMessage();
        }

        return view;

    }
    /**
     * Keeps each cached message whose details contain the query, ignoring case. Example: "EXAM"
     * matches "Mid-term exam dates". If anything matches, the list is shown, the not-found text
     * and selectAll are hidden, and the adapter is reset with the matches and the query. If
     * nothing matches, the not-found text replaces the list and the adapter keeps its previous
     * data.
     */
    private void filter(String text) {
        List<Message> temp = new ArrayList();
        boolean elementsAvailable = false;
        // Re-reads and re-parses the database row on every qualifying keystroke.
        List<Message> studentList = getListOfMessage();
        for (int i = 0; i < studentList.size(); i++) {
            if (studentList.get(i).getMessageDetails().toLowerCase().contains(text.toLowerCase())) {
                temp.add(studentList.get(i));
                elementsAvailable = true;
            }
        }
        if (elementsAvailable == true) {
            recyclerView.setVisibility(View.VISIBLE);
            tvSearchResultNotFound.setVisibility(View.GONE);
            selectAll.setVisibility(View.GONE);
            adapter.resetData(temp, text);
            recyclerView.getAdapter().notifyDataSetChanged();
        } else {
            tvSearchResultNotFound.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the cached list for the current staff id by deserializing the first row's "messages"
     * JSON, or null when no row exists; the cursor is closed in both cases.
     */
    private List<Message> getListOfMessage() {
        final Gson gson = new Gson();

        Cursor getAllComposedmessagess = databaseHelper.selectAllComposedMessages(PrefUtils.getString("staffid", ""));
        List<Message> messageList = null;
        if (getAllComposedmessagess.getCount() >= 1) {
            getAllComposedmessagess.moveToFirst();
            Type type = new TypeToken<ArrayList<Message>>(){}.getType();
            messageList = gson.fromJson(getAllComposedmessagess.getString(getAllComposedmessagess.getColumnIndex("messages")), type);
        }
        getAllComposedmessagess.close();
        return  messageList;
    }
}
