/*
 * Shows the selectable categories for one tab, reading and writing selection flags in the shared
 * static map hashmapsentCategories, which is keyed by tab name. Every row in one adapter uses the
 * same layout. The Student tab always gets the expandable ViewHolderB, whose rows open to list one
 * checkbox per student; any other type gets the flat ViewHolderA. Checkbox clicks change the model
 * flags rather than only the views, so a rebind restores them. The RecyclerView is kept in a
 * static field, so refreshes from any instance, and refreshTabItem, reach the list passed to the
 * latest constructor.
 */
package com.prisazo.samruthsarovar.Adapter;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.activity.ComposeMessageSelectionActivity;
import com.prisazo.samruthsarovar.listener.MessageSendListListener;
import com.prisazo.samruthsarovar.listener.TotalListener;
import com.prisazo.samruthsarovar.model.AllClas;
import com.prisazo.samruthsarovar.model.StudentInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.cachapa.expandablelayout.ExpandableLayout;

import static com.prisazo.samruthsarovar.activity.ComposeMessageSelectionActivity.hashmapsentCategories;

public class MessageCategoryListAdapter extends RecyclerView.Adapter {


    public static final int LAYOUT_ONE = 1;
    public static final int LAYOUT_TWO = 2;
    public static String ASSIGNMENTID = "assignmentid";
    /**
     * Value of selectedItem when no ViewHolderB row is expanded; -1 matches no adapter position.
     */
    private static final int UNSELECTED = -1;
    /**
     * Static so refreshTabItem can reach it without an instance. Each constructor call overwrites
     * it, so all instances notify the list given last.
     */
    private static RecyclerView recyclerView;
    final ArrayList<SwitchCompat> myAllSwitchButton = new ArrayList<>();
    final ArrayList<CheckBox> studentClassParentList = new ArrayList<>();
    /**
     * Adapter position of the one expanded ViewHolderB row. Only one row is open at a time,
     * because onClick collapses the old one before opening another.
     */
    private int selectedItem = UNSELECTED;
    private TotalListener mAttendanceListener;
    private Context mContext;
    private List<AllClas> allStandard;
    private String menuItem;
    private Cursor cursorDraftAssignments;
    CheckBox checkBoxAll;
    private MessageSendListListener messageSendListListener;
    private String tabItem;
    HashMap<Integer, Integer> listAttendanceStatus = new HashMap<>();

    Intent i = null;
    private Matcher matcher;
    private Pattern pattern;

    public Boolean selectedPosition = false;
    /**
     * Fixed view type returned for every position; set once in the constructor.
     */
    int type;


    /**
     * The tab check ignores case, so "Student" or "student" both force LAYOUT_ONE. For example,
     * SelectedTabItem "Student" with mtype 2 still gives type 1, while "Staff" with mtype 2 keeps
     * 2.
     */
    public MessageCategoryListAdapter(RecyclerView recyclerView, Context context, MessageSendListListener messageSendListListener, String SelectedTabItem, int mtype) {

        this.recyclerView = recyclerView;
        this.mContext = context;
        this.tabItem = SelectedTabItem;
        this.messageSendListListener = messageSendListListener;

        if (SelectedTabItem.equalsIgnoreCase("student")) {
            this.type = LAYOUT_ONE;
        } else {
            this.type = mtype;
        }


    }

    /**
     * Every position returns the same value, so one adapter never mixes the two holder kinds.
     */
    @Override
    public int getItemViewType(int position) {
        return type;
    }

    /**
     * Only LAYOUT_ONE gets the expandable layout and ViewHolderB; any other viewType, not just
     * LAYOUT_TWO, falls to the flat ViewHolderA.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        System.out.println("tabitemcvds...."+tabItem);
        View v;
        if (viewType == LAYOUT_ONE) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_message_selection_categories, parent, false);
            return new ViewHolderB(v);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_categorylist_item, parent, false);
            return new ViewHolderA(v);
        }


    }

    /**
     * Each holder reads its own adapter position inside bind, so the position argument is not
     * passed on.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {


        if (holder instanceof ViewHolderB) {

            ((ViewHolderB) holder).bind();

        } else if (holder instanceof ViewHolderA) {

            ((ViewHolderA) holder).bind();


        }

    }

    /**
     * Both branches give the size of the list stored under tabItem, so the shared map must already
     * hold a list for this tab before the RecyclerView asks for a count.
     */
    @Override
    public int getItemCount() {
        if (type == LAYOUT_ONE) {
            return ComposeMessageSelectionActivity.hashmapsentCategories.get(tabItem).size();
        } else
            return ComposeMessageSelectionActivity.hashmapsentCategories.get(tabItem).size();
    }


    /**
     * Here tabItem is a key of the shared map, not the adapter's own tab: the All tab passes a
     * row's name. Every item in that list gets the same flag, then the list is redrawn. For
     * example, ticking the Staff row on the All tab marks every Staff item selected.
     */
    private void setSelectDeselectAll(String tabItem, Boolean isSelected) {

        for (int i = 0; i < ComposeMessageSelectionActivity.hashmapsentCategories.get(tabItem).size(); i++) {
            ComposeMessageSelectionActivity.hashmapsentCategories.get(tabItem).get(i).setSelected(isSelected);
        }

        recyclerView.getAdapter().notifyDataSetChanged();


    }


    /**
     * Notifies the adapter of whichever RecyclerView the latest constructor stored, so it can be
     * called without a reference to this adapter.
     */
    public static void refreshTabItem() {
        recyclerView.getAdapter().notifyDataSetChanged();
    }


    /**
     * Replaces the list only when one is already held. The old list is cleared before the swap, so
     * any other holder of that same list object sees it empty.
     */
    public void resetData(List<AllClas> allStandard) {
        List<AllClas> currentStandard = this.allStandard;
        if (currentStandard != null) {
            currentStandard.clear();
            this.allStandard = allStandard;
        }
    }


    /**
     * Flat row holder: one name, one checkbox and an optional class label, with no child rows.
     */
    public class ViewHolderA extends RecyclerView.ViewHolder {


        public final TextView mTvCategoryName;
        public final CheckBox mCheckBoxCategory;
        public final LinearLayout mLayoutMessageCategoryListItem;
        public final TextView mTvClassName;
        public TextView mChildCategoryName;
        public CheckBox mChildCheckBoxCategory;
        public LinearLayout mChildLayout, mChildListLayout;
        public ExpandableLayout mExpandableLayout = null;

        public ViewHolderA(View itemView) {
            super(itemView);

            mTvCategoryName = (TextView) itemView.findViewById(R.id.tv_CategoryName);
            mCheckBoxCategory = (CheckBox) itemView.findViewById(R.id.checkbox_category);
            mLayoutMessageCategoryListItem = (LinearLayout) itemView.findViewById(R.id.message_category_list_item_layout);

            mTvClassName = (TextView) itemView.findViewById(R.id.tv_Classname);


        }


        /**
         * Binds from the shared map at the current adapter position. It sets the label, ticks the
         * box from the model flag and shows the class line only on the Student tab. It then stores
         * the position in tags and installs the click handlers that toggle flags or switch tabs.
         */
        public void bind() {

            try {

                final int position = getAdapterPosition();

                String categoryName = hashmapsentCategories.get(tabItem).get(position).getName();
                // Some stored class names are shown under another label, and any name not listed
                // is shown as stored. For example, "Class 13 C" is displayed as "Class LKG C",
                // while "Class 5 A" stays as it is.
                if (categoryName.equals("Class 15 A")) {
                    mTvCategoryName.setText("Class MONT A");
                } else if (categoryName.equals("Class 15 B")) {
                    mTvCategoryName.setText("Class MONT B");
                } else if (categoryName.equals("Class 15 C")) {
                    mTvCategoryName.setText("Class MONT C");
                } else if (categoryName.equals("Class 14 A")) {
                    mTvCategoryName.setText("Class UKG A");
                } else if (categoryName.equals("Class 14 B")) {
                    mTvCategoryName.setText("Class UKG B");
                } else if (categoryName.equals("Class 14 C")) {
                    mTvCategoryName.setText("Class UKG C");
                } else if (categoryName.equals("Class 13 A")) {
                    mTvCategoryName.setText("Class LKG A");
                } else if (categoryName.equals("Class 13 B")) {
                    mTvCategoryName.setText("Class LKG B");
                } else if (categoryName.equals("Class 13 C")) {
                    mTvCategoryName.setText("Class LKG C");
                } else {
                    mTvCategoryName.setText(categoryName);
                }


                // The checked state comes from the model, because a recycled holder may still show
                // the box state of another row.
                mCheckBoxCategory.setChecked(hashmapsentCategories.get(tabItem).get(position).getSelected());

                //Setting class visible/gone
                if (tabItem.equalsIgnoreCase("Student")) {

                    mTvClassName.setVisibility(View.VISIBLE);
                } else {

                    mTvClassName.setVisibility(View.GONE);
                }
                // The text is set even when the label is hidden, so a later switch to visible
                // shows the current standard.
                mTvClassName.setText("Class " + hashmapsentCategories.get(tabItem).get(position).getStandard());

                mCheckBoxCategory.setTag(R.string.Key_MessageCategoryItem, mTvCategoryName.getText());
                mCheckBoxCategory.setTag(R.string.Key_MessageCategoryStatus, mCheckBoxCategory.isChecked());
                // The plain tag keeps this bind's position; the click handler reads it back rather
                // than capturing the holder's position.
                mCheckBoxCategory.setTag(position);


                //This on click is for recycler checkbox item clicked
                mCheckBoxCategory.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {


                        int pos = (Integer) mCheckBoxCategory.getTag();

                        // The toggle reads the model flag, not the box's own checked state, so the
                        // model decides the direction of the change.
                        if (hashmapsentCategories.get(tabItem).get(pos).getSelected()) {


                            hashmapsentCategories.get(tabItem).get(pos).setSelected(false);

                            // This relies on the All list holding the Staff, Student and Class
                            // entries at indexes 0, 1 and 2. Unticking one item in a tab clears
                            // that tab's All entry.
                            if (tabItem.equalsIgnoreCase("Staff") && hashmapsentCategories.get("All").get(0).getSelected()) {
                                hashmapsentCategories.get("All").get(0).setSelected(false);
                            }
                            if (tabItem.equalsIgnoreCase("Student") && hashmapsentCategories.get("All").get(1).getSelected()) {
                                hashmapsentCategories.get("All").get(1).setSelected(false);
                            }
                            if (tabItem.equalsIgnoreCase("Class") && hashmapsentCategories.get("All").get(2).getSelected()) {
                                hashmapsentCategories.get("All").get(2).setSelected(false);
                            }


                            // On the All tab each row's name is itself a tab key, so unticking the
                            // row clears every item under that tab. For example, the "Class" row
                            // deselects every Class entry.
                            if (tabItem.equalsIgnoreCase("All")) {


                                String menuItem = hashmapsentCategories.get(tabItem).get(pos).getName();
                                setSelectDeselectAll(menuItem, false);


                            }


                        } else {
                            // Ticking an item never sets the All entry back on. Only a row on the
                            // All tab cascades, marking its whole tab selected.
                            hashmapsentCategories.get(tabItem).get(pos).setSelected(true);


                            if (tabItem.equalsIgnoreCase("All")) {


                                String menuItem = hashmapsentCategories.get(tabItem).get(pos).getName();
                                setSelectDeselectAll(menuItem, true);


                            }


                        }


                    }
                });


                mLayoutMessageCategoryListItem.setTag(R.string.Key_MessageCategoryItem, mTvCategoryName.getText());
                mLayoutMessageCategoryListItem.setTag(R.string.Key_tabitem, tabItem);
                mLayoutMessageCategoryListItem.setTag(position);

                mLayoutMessageCategoryListItem.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {


                        // Only rows on the All tab switch tabs. Row n opens tab n + 1, so row 0
                        // opens the tab after All.
                        if (mLayoutMessageCategoryListItem.getTag(R.string.Key_tabitem).toString().equalsIgnoreCase("All")) {
                            ComposeMessageSelectionActivity.setTabPosition(Integer.parseInt(mLayoutMessageCategoryListItem.getTag().toString()) + 1);

                        }
                    }


                });


            } catch (Exception e) {
                String printError = e.getMessage();
                e.getStackTrace();
            }


        }


        /**
         * Sets selectedPosition to the opposite of the string value: "true" gives false, and
         * anything else gives true. It then redraws the whole list.
         */
        private void OnClickSelectAll(String clickstatus) {


            if (clickstatus.equalsIgnoreCase("true")) {
                selectedPosition = false;

            } else {
                selectedPosition = true;
            }

            recyclerView.getAdapter().notifyDataSetChanged();
        }


    }


    /**
     * Expandable row holder: the parent row acts as a class with a checkbox, and opening it lists
     * one checkbox row per student. It is its own click and expansion listener.
     */
    public class ViewHolderB extends RecyclerView.ViewHolder implements View.OnClickListener, ExpandableLayout.OnExpansionUpdateListener {


        public final TextView mTvCategoryName;
        public final CheckBox mCheckBoxCategory;
        public final LinearLayout mLayoutMessageCategoryListItem;
        public final TextView mTvClassName;
        public TextView mChildCategoryName;
        public LinearLayout mChildLayout, mChildListLayout;
        public ExpandableLayout mExpandableLayout = null;

        public ViewHolderB(View itemView) {
            super(itemView);

            mTvCategoryName = (TextView) itemView.findViewById(R.id.tv_CategoryName);
            mCheckBoxCategory = (CheckBox) itemView.findViewById(R.id.checkbox_category);
            mLayoutMessageCategoryListItem = (LinearLayout) itemView.findViewById(R.id.message_category_list_item_layout);
            mExpandableLayout = (ExpandableLayout) itemView.findViewById(R.id.expandable_layout);
            // The overshoot interpolator gives the open and close animation a slight bounce past
            // its end. Registering this holder lets onExpansionUpdate scroll the list while the
            // row opens.
            mExpandableLayout.setInterpolator(new OvershootInterpolator());
            mExpandableLayout.setOnExpansionUpdateListener(this);

            mTvClassName = (TextView) itemView.findViewById(R.id.tv_Classname);

            mChildLayout = (LinearLayout) itemView.findViewById(R.id.linearLayoutChild);
        }


        public void bind() {

            try {

                final int position = getAdapterPosition();

                // A row counts as open only if its position equals the adapter-wide selectedItem,
                // so open state survives recycling.
                final boolean isSelected = position == selectedItem;


                String categoryName = hashmapsentCategories.get(tabItem).get(position).getName();

                if (categoryName.equals("Class 15 A")) {
                    mTvCategoryName.setText("Class MONT A");
                } else if (categoryName.equals("Class 15 B")) {
                    mTvCategoryName.setText("Class MONT B");
                } else if (categoryName.equals("Class 15 C")) {
                    mTvCategoryName.setText("Class MONT C");
                } else if (categoryName.equals("Class 14 A")) {
                    mTvCategoryName.setText("Class UKG A");
                } else if (categoryName.equals("Class 14 B")) {
                    mTvCategoryName.setText("Class UKG B");
                } else if (categoryName.equals("Class 14 C")) {
                    mTvCategoryName.setText("Class UKG C");
                } else if (categoryName.equals("Class 13 A")) {
                    mTvCategoryName.setText("Class LKG A");
                } else if (categoryName.equals("Class 13 B")) {
                    mTvCategoryName.setText("Class LKG B");
                } else if (categoryName.equals("Class 13 C")) {
                    mTvCategoryName.setText("Class LKG C");
                } else {
                    mTvCategoryName.setText(categoryName);
                }


                mCheckBoxCategory.setChecked(hashmapsentCategories.get(tabItem).get(position).getSelected());

                //Setting class visible/gone
                mTvClassName.setVisibility(View.GONE);


                mCheckBoxCategory.setTag(R.string.Key_MessageCategoryItem, mTvCategoryName.getText());
                mCheckBoxCategory.setTag(R.string.Key_MessageCategoryStatus, mCheckBoxCategory.isChecked());
                mCheckBoxCategory.setTag(position);

                // Each bind appends this holder's checkbox to the adapter-wide list, so a reused
                // holder can appear there more than once.
                studentClassParentList.add(mCheckBoxCategory);

                mCheckBoxCategory.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                        int parentClickPosition = (Integer) mCheckBoxCategory.getTag();

                        boolean positionBoolean = hashmapsentCategories.get(tabItem).get(parentClickPosition).getSelected();


                        // Unticking a class clears its flag, the All tab's Student entry and every
                        // student's flag. It then rebuilds the child rows, so their boxes show the
                        // new flags.
                        if (positionBoolean) {

                            hashmapsentCategories.get(tabItem).get(parentClickPosition).setSelected(false);


                            if (tabItem.equalsIgnoreCase("Student") && hashmapsentCategories.get("All").get(1).getSelected()) {
                                hashmapsentCategories.get("All").get(1).setSelected(false);
                            }


                            List<StudentInfo> studentInfo = hashmapsentCategories.get(tabItem).get(position).getStudentDetails();

                            for (int count = 0; count < studentInfo.size(); count++) {
                                studentInfo.get(count).setSelected(false);
                            }

                            mChildLayout.removeAllViews();

                            childItem(position);


                        } else {

                            // Ticking a class marks every student selected and rebuilds the child
                            // rows. On the All tab it also selects every item of the tab named by
                            // this row.
                            hashmapsentCategories.get(tabItem).get(parentClickPosition).setSelected(true);

                            if (tabItem.equalsIgnoreCase("All")) {

                                String menuItem = hashmapsentCategories.get(tabItem).get(parentClickPosition).getName();
                                setSelectDeselectAll(menuItem, true);
                            }

                            List<StudentInfo> studentInfo = hashmapsentCategories.get(tabItem).get(position).getStudentDetails();

                            for (int count = 0; count < studentInfo.size(); count++) {
                                studentInfo.get(count).setSelected(true);
                            }

                            mChildLayout.removeAllViews();

                            childItem(position);
                        }


                    }
                });


                // On rebind, the open or closed state is restored without animation and the child
                // rows are dropped. The open row builds them again at once; others when opened or
                // when the checkbox is toggled.
                mExpandableLayout.setExpanded(isSelected, false);
                mChildLayout.removeAllViews();
                if (isSelected) {
                    childItem(position);
                }
                // The row's view id is set to its position, and the holder itself handles the
                // click to open or close the row.
                mLayoutMessageCategoryListItem.setId(position);
                mLayoutMessageCategoryListItem.setOnClickListener(this);


            } catch (Exception e) {
                String printError = e.getMessage();
                e.getStackTrace();
            }


        }


        /**
         * While a row is opening, the list scrolls so the row comes into view; other states are
         * only logged.
         */
        @Override
        public void onExpansionUpdate(float expansionFraction, int state) {
            Log.d("ExpandableLayout", "State: " + state);
            if (state == ExpandableLayout.State.EXPANDING) {
                recyclerView.smoothScrollToPosition(getAdapterPosition());
            }
        }

        /**
         * Collapses the open row if its holder is on screen, then toggles this one. For example,
         * with row 2 open, tapping row 5 collapses 2, builds and expands 5 and sets selectedItem
         * to 5. Tapping 5 again collapses it through the first step and resets selectedItem to -1.
         */
        @Override
        public void onClick(View v) {

            try {

                // The lookup returns null when the open row is off screen or selectedItem is -1.
                // Such a row shows as closed on its next bind, because isSelected will then be
                // false.
                if (recyclerView.findViewHolderForAdapterPosition(selectedItem) != null) {
                    ((ViewHolderB) recyclerView.findViewHolderForAdapterPosition(selectedItem)).mExpandableLayout.collapse();

                }

                int position = getAdapterPosition();

                if (position == selectedItem) {
                    selectedItem = UNSELECTED;
                } else {

                    childItem(position);

                    mExpandableLayout.expand();
                    selectedItem = position;
                }
            } catch (Exception e) {
                e.getStackTrace();
                e.getMessage();
            }


        }


        private void OnClickSelectAll(String clickstatus) {


            if (clickstatus.equalsIgnoreCase("true")) {
                selectedPosition = false;

            } else {
                selectedPosition = true;
            }

            recyclerView.getAdapter().notifyDataSetChanged();
        }


        //Setting up the child listitem
        private void childItem(final int position) {

            try {
                mChildLayout.removeAllViews();

                final List<StudentInfo> childItemList = hashmapsentCategories.get(tabItem).get(position).getStudentDetails();

                for (int i = 0; i < childItemList.size(); i++) {

                    View view = LayoutInflater.from(mContext).inflate(R.layout.layout_expandable_studentmessagecategory_child_exam, null, false);
                    mChildLayout.addView(view);


                    mChildCategoryName = (TextView) view.findViewById(R.id.child_tv_CategoryName);
                    final CheckBox mChildCheckBoxCategory = (CheckBox) view.findViewById(R.id.child_checkbox_category);

                    mChildCategoryName.setText(childItemList.get(i).getName());


                    if (hashmapsentCategories.get(tabItem).get(position).getSelected()) {
                        mChildCheckBoxCategory.setChecked(true);
                        hashmapsentCategories.get(tabItem).get(position).getStudentDetails().get(i).setSelected(true);
                    } else {

                        mChildCheckBoxCategory.setChecked(childItemList.get(i).getSelected());
                        hashmapsentCategories.get(tabItem).get(position).getStudentDetails().get(i).setSelected(childItemList.get(i).getSelected());


                    }

                    // Each child box carries its student index, tab key and class position as
                    // tags, so the click handler can find its model entry.
                    mChildCheckBoxCategory.setTag(R.string.Key_ChildItemPosition, i);
                    mChildCheckBoxCategory.setTag(R.string.Key_ParentItem, tabItem);
                    mChildCheckBoxCategory.setTag(R.string.Key_ParentItemPosition, position);


                    mChildCheckBoxCategory.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {


                            int childItemPosition = (Integer) mChildCheckBoxCategory.getTag(R.string.Key_ChildItemPosition);
                            int parentItemPosition = (Integer) mChildCheckBoxCategory.getTag(R.string.Key_ParentItemPosition);

                            String parentItem = (String) mChildCheckBoxCategory.getTag(R.string.Key_ParentItem);


                            // childItemList is the same list the map holds for this class, so
                            // reading it here gives the current flag.
                            boolean childItemSelected = childItemList.get(childItemPosition).getSelected();

                            // Unticking one student also unticks the class, its checkbox and the
                            // All tab's Student entry. Ticking a student never ticks the class
                            // back, even once every student is selected.
                            if (childItemSelected) {

                                try {
                                    hashmapsentCategories.get(parentItem).get(parentItemPosition).getStudentDetails().get(childItemPosition).setSelected(false);

                                    if (parentItem.equalsIgnoreCase("Student") && hashmapsentCategories.get("All").get(1).getSelected()) {
                                        hashmapsentCategories.get("All").get(1).setSelected(false);
                                    }


                                    hashmapsentCategories.get(parentItem).get(parentItemPosition).setSelected(false);

                                    mCheckBoxCategory.setChecked(false);
                                } catch (Exception e) {
                                    System.out.println("error while clicking on item..." + e.getMessage());
                                }


                            } else {


                                try {

                                    hashmapsentCategories.get(parentItem).get(parentItemPosition).getStudentDetails().get(childItemPosition).setSelected(true);


                                } catch (Exception e) {
                                    System.out.println("error while clicking on item... true" + e.getMessage());
                                }
                            }


                        }


                    });


                }


            } catch (Exception e) {
                System.out.println("error in child item...." + e.getMessage());
            }


        }


    }


}
