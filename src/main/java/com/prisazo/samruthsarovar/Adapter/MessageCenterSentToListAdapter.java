/*
 * Lists one text row per string in studentName, inflating a row only when the list has no view to
 * reuse.
 */
package com.prisazo.samruthsarovar.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prisazo.samruthsarovar.R;

import java.util.ArrayList;

public class MessageCenterSentToListAdapter extends BaseAdapter {

    private Context context;
    ArrayList<String> studentName;
    public TextView txtTitle;
    public TextView txtRollNumber;
    ArrayList<String> rollNumber;
    private int isMainCategory;

    /**
     * The list is stored by reference, not copied, so later changes by the caller show once the
     * list is redrawn. mainCategory is kept in isMainCategory.
     */
    public MessageCenterSentToListAdapter(Context c, ArrayList<String> studentName, int mainCategory) {
        context = c;
        this.studentName = studentName;
        this.isMainCategory=mainCategory;
    }

    @Override
    public int getCount() {
        return studentName.size();
    }

    @Override
    public Object getItem(int i) {
        return studentName.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled view is reused as is; only a null view causes a new row to be inflated.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.layout_message_center_sentto_list_item, null);
        }

        // txtTitle is a shared field overwritten on every call, so afterwards it points at the
        // text view of the row bound last.
        txtTitle = (TextView) view.findViewById(R.id.tvMessageTo);

        txtTitle.setText(studentName.get(i).toString());
        return view;
    }
}
