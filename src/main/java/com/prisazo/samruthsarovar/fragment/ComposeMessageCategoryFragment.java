/*
 * Shows one tab's list in a RecyclerView. Each adapter gets the tab name from the fragment's
 * arguments, the host activity as both context and MessageSendListListener, and LAYOUT_TWO. The
 * adapter is built when the view is created, built again after the view is attached if the tab is
 * already visible, and rebuilt whenever the tab becomes visible. setAdapter does nothing while
 * there is no view.
 */
package com.prisazo.samruthsarovar.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prisazo.samruthsarovar.Adapter.MessageCategoryListAdapter;
import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.listener.MessageSendListListener;

/**
 * One tab of ComposeMessageSelectionActivity: the items the activity keeps for that tab.
 * MessageCategoryListAdapter refreshes the list of the adapter built last, so the tab in view
 * builds its adapter again when it is shown.
 */
public class ComposeMessageCategoryFragment extends Fragment {

    /**
     * Bundle key for the tab name; newInstance writes it and setAdapter reads it back.
     */
    private static final String ARG_TAB = "tab";
    private RecyclerView recyclerView;

    /**
     * The tab name goes into the arguments bundle, so Android restores it when it recreates the
     * fragment.
     */
    public static ComposeMessageCategoryFragment newInstance(String tab) {
        ComposeMessageCategoryFragment fragment = new ComposeMessageCategoryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TAB, tab);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_compose_message_category, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.list_message_categories);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        setAdapter();
        // For a tab already in view, a second adapter is built on a later pass of the main loop,
        // once the view is attached.
        if (getUserVisibleHint()) {
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    setAdapter();
                }
            });
        }
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can come before onCreateView, while recyclerView is still null; setAdapter then
        // returns, and onCreateView builds the adapter instead.
        if (isVisibleToUser) {
            setAdapter();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that a later visibility change does not touch a view that has been torn down.
        recyclerView = null;
    }

    private void setAdapter() {
        if (recyclerView == null) {
            return;
        }
        // The host activity must implement MessageSendListListener, or this cast throws
        // ClassCastException.
        recyclerView.setAdapter(new MessageCategoryListAdapter(recyclerView, getActivity(),
                (MessageSendListListener) getActivity(), getArguments().getString(ARG_TAB), MessageCategoryListAdapter.LAYOUT_TWO));
    }
}
