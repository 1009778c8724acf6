/*
 * Lets a staff user choose the recipients of a message that is already composed, and then posts
 * it. On create it reads a MessageComposePost from the intent and requests the categories from the
 * server. The reply fills the static map hashmapsentCategories (category name to item list) and
 * the static tabItems, adds an "All" entry with one placeholder item per category, and builds one
 * fragment tab per title. The select, deselect and search controls change the item flags or the
 * map entry of the current tab, then call MessageCategoryListAdapter.refreshTabItem. Send turns
 * every selection into one recipient string, stores it on the post, asks for confirmation and
 * posts it. The code relies on tabItems and the "All" list staying in the same order: tab i (from
 * 1) pairs with "All" entry i-1.
 */
package com.prisazo.samruthsarovar.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.prisazo.samruthsarovar.Adapter.MessageCategoryListAdapter;
import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.fragment.ComposeMessageCategoryFragment;
import com.prisazo.samruthsarovar.listener.MessageSendListListener;
import com.prisazo.samruthsarovar.model.ComposeMessageResponse;
import com.prisazo.samruthsarovar.model.Item;
import com.prisazo.samruthsarovar.model.MessageCenter;
import com.prisazo.samruthsarovar.model.MessageCenterCategories;
import com.prisazo.samruthsarovar.model.MessageComposeCategoriesItem;
import com.prisazo.samruthsarovar.model.MessageComposePost;
import com.prisazo.samruthsarovar.model.StudentInfo;
import com.prisazo.samruthsarovar.rest.ApiClient;
import com.prisazo.samruthsarovar.rest.ApiInterface;
import com.prisazo.samruthsarovar.utils.NetworkUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ComposeMessageSelectionActivity extends AppCompatActivity implements MessageSendListListener{

    private ViewPager viewPager;
    private ProgressDialog loading;
    private CardView cardViewEditText;

    private Button select,deselect,send,send1;
    private TextView mTvsearchNotFound;
    EditText toolBarEditTextSearch;

    /**
     * Title of the tab now shown. It stays "" until the category reply arrives, and it is the key
     * every search and select action uses in hashmapsentCategories.
     */
    private String selectedTabItem = "";

    /**
     * Comes in through the intent extra "person". Its recipient field is filled only when Send is
     * pressed with a non-empty selection.
     */
    private MessageComposePost messageComposePost=null;

    /**
     * Full item list of the current tab, captured on tab change, so each search filters it and a
     * search shorter than 3 characters or a tab change can put it back into the map.
     */
    ArrayList<Item> previousitems = null;

    AppBarLayout appBarLayout;

    /**
     * Static so that the static setTabPosition can reach it. It is set in onCreate.
     */
    private static TabLayout tabLayout;

    /**
     * Maps each category title to its items. The extra key "All" holds one name-only placeholder
     * per category, and its selected flag means the whole category. During a search the current
     * tab's entry holds the filtered list in place of the full one.
     */
    public static HashMap<String, ArrayList<Item>> hashmapsentCategories = new HashMap<>();


    public static HashMap<String, ArrayList<MessageComposeCategoriesItem>> hashmapStudentChildCategories = new HashMap<>();



    /**
     * Tab titles: "All" first, then the server categories in reply order. Index i from 1 lines up
     * with "All" list index i-1 and with the map key of the same name.
     */
    private static ArrayList<String> tabItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compose_message_selection);
        // If the extra is not a MessageComposePost, the cast throws, the exception is caught and
        // the post stays null.
        try{
            messageComposePost = (MessageComposePost) getIntent().getSerializableExtra("person");
        }catch (Exception ex){
           ex.getMessage();ex.getStackTrace();
        }
        toolBarEditTextSearch=(EditText)findViewById( R.id.editTextSearch);
        appBarLayout = findViewById(R.id.app_bar);
        // Search stays hidden until a tab other than All or Class is selected in onPageSelected.
        toolBarEditTextSearch.setVisibility(View.GONE);
        cardViewEditText= findViewById(R.id.cardViewEditText);
        cardViewEditText.setVisibility(View.GONE);
        mTvsearchNotFound=findViewById( R.id.serachResult);
        select=findViewById( R.id.btnSelectAll);
        deselect=findViewById( R.id.btnDesectAll);
        send=findViewById( R.id.btnSend);
        send1=findViewById( R.id.btnSend1);


        toolBarEditTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // At three or more characters the full list is filtered again on every change. At
                // two or fewer the full list captured in previousitems goes back into the map and
                // any "not found" text is hidden, so clearing the box restores the tab.
                if (s.toString().length() >= 3) {

                    filter(s.toString());

                }else if (s.toString().length() <= 2 ){
                    hashmapsentCategories.put(selectedTabItem,previousitems);
                    MessageCategoryListAdapter.refreshTabItem();
                    viewPager.setVisibility(View.VISIBLE);
                    mTvsearchNotFound.setVisibility(View.GONE);
                }
            }

        });

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // ViewPager raises limits below 1 to 1, so the neighbouring pages are still kept alive.
        viewPager.setOffscreenPageLimit(0);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // The request is asynchronous and the adapter is only attached in its reply, so until then
        // the pager has no pages and selectedTabItem is "".
        getMessageCenterCategoryList();

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The tab left gets its full list back, in place of what a search left in the map.
                hashmapsentCategories.put(selectedTabItem, previousitems);
                selectedTabItem = tabItems.get(position);

                // The Student tab swaps the select, deselect and send buttons for send1. Every
                // other tab shows those three and hides send1.
                if (selectedTabItem.equalsIgnoreCase("Student")){
                    select.setVisibility(View.GONE);
                    deselect.setVisibility(View.GONE);
                    send.setVisibility(View.GONE);
                    send1.setVisibility(View.VISIBLE);

                } else {
                    select.setVisibility(View.VISIBLE);
                    deselect.setVisibility(View.VISIBLE);
                    send.setVisibility(View.VISIBLE);
                    send1.setVisibility(View.GONE);
                }
                // Only the All and Class tabs hide the search field; every other category can be
                // searched.
                if (!selectedTabItem.equalsIgnoreCase("All") && !selectedTabItem.equalsIgnoreCase("Class")){
                    toolBarEditTextSearch.setVisibility(View.VISIBLE);
                    cardViewEditText.setVisibility(View.VISIBLE);
                }else {
                   toolBarEditTextSearch.setVisibility(View.GONE);
                    cardViewEditText.setVisibility(View.GONE);
                }
                // Captures the new tab's full list before any search replaces the map entry. This
                // is the list filter reads and the one restored on clear or on leaving the tab.
                previousitems = hashmapsentCategories.get(selectedTabItem);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Always filters previousitems, not the current map entry, so typing "abc" after "ab" searches
     * the full list again. On the Student tab an item is kept when any of its student names
     * contains the text, ignoring case. For example, text "ann" against students "Anna" and "Bob"
     * keeps that item holding only Anna. On other tabs the item's own name is matched. With no
     * match the map entry is left as it was, the pager is hidden and the not-found text is shown.
     */
    private void filter(String text) {
        //new array list that will hold the filtered data
        ArrayList<Item> filterdNames = new ArrayList<>();
        //looping through existing elements
        boolean  found=false;
        ArrayList<Item> hashmapCategoryItems = null;
        if(selectedTabItem.equalsIgnoreCase("Student")){

            hashmapCategoryItems = previousitems;

            for (int i=0;i<hashmapCategoryItems.size();i++) {
                ArrayList<StudentInfo> studentInfoArrayList = new ArrayList<StudentInfo>();
                boolean studentName=false;
                for (int j = 0; j < hashmapCategoryItems.get(i).getStudentDetails().size(); j++) {

                    if (hashmapCategoryItems.get(i).getStudentDetails().get(j).getName().toLowerCase().contains(text.toLowerCase())){
                        studentInfoArrayList.add(hashmapCategoryItems.get(i).getStudentDetails().get(j));
                        studentName=true;
                        found=true;
                    }
                }
                if(studentName==true){
                                // A new Item is built so that the item in previousitems keeps its
                                // full student list once setStudentDetails swaps in the matches.
                                // The StudentInfo objects themselves are shared, so a student
                                // selected in the filtered view is selected in the full list too.
                                Item item= new Item( hashmapCategoryItems.get(i).getId(),
                                                    hashmapCategoryItems.get(i).getName(),
                                                   (int)hashmapCategoryItems.get(i).getStandard(),
                                                    hashmapCategoryItems.get(i).getStudentDetails(),
                                                    hashmapCategoryItems.get(i).getSelected());
                                item.setStudentDetails(studentInfoArrayList);
                                filterdNames.add(item);

                }
            }

        }else {


            // On non-student tabs the matching Item objects themselves go into the filtered list,
            // so selection changes made during a search persist after the full list is restored.
            hashmapCategoryItems = previousitems;

            //looping through existing elements
            for (int i = 0; i < hashmapCategoryItems.size(); i++) {
                if (hashmapCategoryItems.get(i).getName().toLowerCase().contains(text.toLowerCase())) {
                    found=true;
                    filterdNames.add(hashmapCategoryItems.get(i));
                }
            }
        }

        // Only a successful search replaces the map entry and refreshes; a miss keeps the previous
        // contents behind the hidden pager.
        if(found==true){
            viewPager.setVisibility(View.VISIBLE);
            mTvsearchNotFound.setVisibility(View.GONE);
            hashmapsentCategories.put(selectedTabItem,filterdNames);
            MessageCategoryListAdapter.refreshTabItem();

        }else{
            mTvsearchNotFound.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
        }
    }

    public void OnBackButtonPressed(View view) {
        finish();
    }

    /**
     * Nothing is requested, and no tabs appear, when NetworkUtil reports no network. tabItems is
     * cleared before the call because it is static and would otherwise keep titles from an earlier
     * screen.
     */
    private void getMessageCenterCategoryList(){

        try {
        if (NetworkUtil.isNetworkAvailable(this)) {
            //creating api Interface
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

            tabItems.clear();

              apiService.getMessageCategories().enqueue(new Callback<MessageCenterCategories>() {
                @Override
                public void onResponse(Call<MessageCenterCategories> call, Response<MessageCenterCategories> response) {
                   // Any exception while handling the reply, for example a missing body, is
                   // caught, and the pager is then left without an adapter.
                   try {

                       List<MessageCenter> messageCenter = response.body().getMessageCenter();
                       // Added before the categories so that "All" is always tab 0.
                       tabItems.add("All");
                       ArrayList<Item> item = new ArrayList<>();
                       for (int i = 0; i < messageCenter.size(); i++) {
                           tabItems.add(messageCenter.get(i).getCategory());
                           // A repeated category name overwrites the earlier map entry, while
                           // tabItems keeps both titles.
                           hashmapsentCategories.put(messageCenter.get(i).getCategory(), messageCenter.get(i).getItem());
                           // The placeholder carries only the category name. Its position, i,
                           // matches tab i+1.
                           Item item1 = new Item();
                           item1.setName(messageCenter.get(i).getCategory());
                           item.add(item1);
                       }
                       hashmapsentCategories.put("All", item);

                       // tabItems.get(0) is always "All" at this point, so the first tab opens
                       // with search hidden.
                       selectedTabItem = tabItems.get(0);
                       if (selectedTabItem.equalsIgnoreCase("All") || selectedTabItem.equalsIgnoreCase("Class")){
                           toolBarEditTextSearch.setVisibility(View.GONE);
                           cardViewEditText.setVisibility(View.GONE);
                       }else {
                           toolBarEditTextSearch.setVisibility(View.VISIBLE);
                           cardViewEditText.setVisibility(View.GONE);
                       }

                       // Seeds previousitems for the first tab, as onPageSelected does for later
                       // tabs.
                       previousitems = hashmapsentCategories.get(selectedTabItem);

                       setupViewPager(viewPager);
                       tabLayout.setupWithViewPager(viewPager);

                   }catch (Exception ex){

                   }

                }

                @Override
                public void onFailure(Call<MessageCenterCategories> call, Throwable t) {

                }
            });

        }
     } catch (Exception ex) {
        ex.getMessage();
    }
    }
    /**
     * Adds one ComposeMessageCategoryFragment per title in tabItems order, so page positions match
     * tabItems indexes. It also clears the selected and allSelected flags of every list, including
     * the "All" placeholders, before the adapter is attached.
     */
    private void setupViewPager(final ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        for (int i = 0; i < tabItems.size(); i++) {
            adapter.addFrag(ComposeMessageCategoryFragment.newInstance(tabItems.get(i)), tabItems.get(i));
            setModel(false, tabItems.get(i));
        }

        viewPager.setAdapter(adapter);
    }

    /**
     * Keeps fragments and titles in two parallel lists that only addFrag appends to, so one
     * position indexes both.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * An empty recipient string means nothing is selected, and only a toast is shown. Otherwise
     * the string is stored on the post, and only the YES button of the confirmation dialog shows a
     * non-cancellable progress dialog and starts the upload. NO just closes the dialog.
     */
    public void OnSendButtonPressed(View view) {
        try {
                StringBuilder allSendRecipient = getAllSendRecipient();

                    if (allSendRecipient == null || allSendRecipient.toString().equals("") || allSendRecipient.equals("0")) {
                        Toast.makeText(ComposeMessageSelectionActivity.this, "Please do select recipient.", Toast.LENGTH_SHORT).show();
                    } else {
                    messageComposePost.setMessageTo(allSendRecipient.toString());


                    AlertDialog.Builder builder = new AlertDialog.Builder(ComposeMessageSelectionActivity.this);
                    builder.setTitle("Confirm Send...");
                    builder.setMessage("Are you sure you want send?");

                    builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            // Stored in a field because sentComposeMessage dismisses it from its
                            // callbacks and from its no-network branch.
                            loading = new ProgressDialog(ComposeMessageSelectionActivity.this);
                            loading.setTitle("Sending Messages");
                            loading.setMessage("Please wait...");
                            loading.show();
                            loading.setCancelable(false);
                            loading.setCanceledOnTouchOutside(false);

                            sentComposeMessage();
                        }
                    });
                    builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    builder.show();
                }
        } catch (Exception e) {
            System.out.println("hashmapCategories error....." +  e.getMessage());
        }
    }

    public static void selectedTabItem(String tabItem){

    }

    /**
     * Sets the flags on every item of the current tab. On the All tab it also marks every category
     * list from index 1, and the marked "All" placeholders make getAllSendRecipient send each
     * category as "All".
     */
    public void OnSelectAllButtonPressed(View view) {

        try {
            setModel(true, selectedTabItem );
            if(selectedTabItem.equalsIgnoreCase("All")){
                for (int i = 1; i < tabItems.size(); i++) {
                    setModel(true, tabItems.get(i));
                }

            }

            MessageCategoryListAdapter.refreshTabItem();
        } catch (Exception e) {
            System.out.println("hashmapCategories error....." +  e.getMessage());
        }
    }

    /**
     * Clears the current tab. On the All or Class tab it also clears every category list.
     */
    public void OnDeselectAllButtonPressed(View view) {


        try {
            setModel(false, selectedTabItem );

            if(selectedTabItem.equalsIgnoreCase("All") || selectedTabItem.equalsIgnoreCase("Class")){
                for (int i = 1; i < tabItems.size(); i++) {
                    setModel(false, tabItems.get(i));

                }

            }

            MessageCategoryListAdapter.refreshTabItem();
                   } catch (Exception e) {
            System.out.println("hashmapCategories error....." +  e.getMessage());
        }
    }

    /**
     * Sets both selected and allSelected on each item of one list. A title missing from the map
     * gives a null list and throws, and every caller here sits inside a try block.
     */
    private void setModel(boolean check, String tabItem) {
        for (int i = 0; i < hashmapsentCategories.get(tabItem).size(); i++) {
            Item model = hashmapsentCategories.get(tabItem).get(i);
                model.setSelected(check);
                model.setAllSelected(check);
        }

    }


    private void setChildItemsStudent() {

        for (int i = 0; i < hashmapsentCategories.get("Student").size(); i++) {
            ArrayList<MessageComposeCategoriesItem> items = new ArrayList<>();
            for (int j = 1; j <= 10; j++) {
                MessageComposeCategoriesItem messageComposeCategoriesItem = new MessageComposeCategoriesItem();
                messageComposeCategoriesItem.setSelected(false);
                messageComposeCategoriesItem.setAllSelected(false);
                messageComposeCategoriesItem.setItem("Student " + j);
                messageComposeCategoriesItem.setSelectedItemCount(0);
                items.add(messageComposeCategoriesItem);
            }
        }

    }


    /**
     * Works only after onCreate has set the static tabLayout. Because the tabs are linked to the
     * pager, selecting a tab also changes the page.
     */
    public static void setTabPosition(int pos){
        tabLayout.getTabAt(pos).select();
    }

    /**
     * Walks keys 1 to map size minus 1 through tabItems, which matches each category while the map
     * holds exactly the categories plus "All". Each category with a selection adds "Title-ids",
     * joined by ";". For example, Staff items 4 and 7 plus student 12 give "Staff-4,7;Student-12".
     * If the category's "All" placeholder is selected, its ids become "All", as in "Staff-All".
     */
    private StringBuilder getAllSendRecipient() {

        StringBuilder stringBuilder = new StringBuilder("");

        try {
            for (int i = 1; i < hashmapsentCategories.size(); i++) {

                // For the Student category the ids come from the selected StudentInfo entries
                // inside each item, not from the item's own flag.
                if (tabItems.get(i).equalsIgnoreCase("student")) {
                    String ID = "";
                    boolean isSelected = false;
                    ArrayList<Item> hashmapCategoryItems = hashmapsentCategories.get(tabItems.get(i));

                    for (int j = 0; j < hashmapCategoryItems.size(); j++) {

                        // The whole-category check runs inside the item loop, so it is only
                        // reached when the category has at least one item.
                        if (hashmapsentCategories.get("All").get(i-1).getSelected()){
                            ID = "All";
                            isSelected = true;
                            break;
                        }

                        List<StudentInfo> itemStudents =  hashmapCategoryItems.get(j).getStudentDetails();

                        for (int k = 0; k < itemStudents.size(); k++) {
                            if (itemStudents.get(k).getSelected()) {
                                ID += itemStudents.get(k).getId()+",";
                                isSelected = true;
                            }
                        }
                    }
                    if (isSelected == true) {
                        if(stringBuilder.toString().equals("")){
                            stringBuilder.append(tabItems.get(i));
                            stringBuilder.append("-");
                        }else{
                            stringBuilder.append(";");
                            stringBuilder.append(tabItems.get(i));
                            stringBuilder.append("-");
                        }

                        stringBuilder.append(ID);
                        // Drops the comma left after the last id; an "All" id has none to drop.
                        if (stringBuilder.length() > 0 && (stringBuilder.charAt(stringBuilder.length() - 1) == ',')) {
                            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                        }
                    }

                } else {
                    String ID = "";
                    boolean isSelected = false;
                    ArrayList<Item> hashmapCategoryItems = hashmapsentCategories.get(tabItems.get(i));

                    for (int j = 0; j < hashmapCategoryItems.size(); j++) {

                        if (hashmapsentCategories.get("All").get(i-1).getSelected()){
                            ID = "All";
                            isSelected = true;
                            break;
                        }else if (hashmapCategoryItems.get(j).getSelected()) {
                            ID += hashmapCategoryItems.get(j).getId()+",";
                            isSelected = true;
                        }
                    }
                    if (isSelected == true) {
                        if(stringBuilder.toString().equals("")){
                            stringBuilder.append(tabItems.get(i));
                            stringBuilder.append("-");
                        }else{
                            stringBuilder.append(";");
                            stringBuilder.append(tabItems.get(i));
                            stringBuilder.append("-");
                        }

                        stringBuilder.append(ID);
                        if (stringBuilder.length() > 0 && (stringBuilder.charAt(stringBuilder.length() - 1) == ',')) {
                            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                        }
                    }

                }

            }

            // On an exception the text built so far is returned.
            return stringBuilder;
        } catch (Exception e) {
            e.getMessage();
        }
        return stringBuilder;
    }

    /**
     * Posts the message. Reply code "1" shows success, "2" or "3" show a server error, and any
     * other code shows nothing. Every reply, exception or failure dismisses the progress dialog,
     * opens StaffActivity on "Message Center" and finishes this screen. With no network it only
     * dismisses the dialog and shows a toast, so the user stays here.
     */
    private void sentComposeMessage() {

        if (NetworkUtil.isNetworkAvailable(this)) {
            //creating api Interface
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

            //sending the composed message
            Call<ComposeMessageResponse> call = apiService.sendComposedMessage(messageComposePost);
            call.enqueue(new Callback<ComposeMessageResponse>() {
                @Override
                public void onResponse(Call<ComposeMessageResponse> call, Response<ComposeMessageResponse> response) {
                    try {
                        loading.dismiss();

                        if (response.body().getMessage().equals("1")) {
                            Toast.makeText(ComposeMessageSelectionActivity.this, "Succuseefully sent ", Toast.LENGTH_SHORT).show();
                        } else if (response.body().getMessage().equals("2")) {
                            Toast.makeText(ComposeMessageSelectionActivity.this, "Server error ", Toast.LENGTH_SHORT).show();
                        } else if (response.body().getMessage().equals("3")) {
                            Toast.makeText(ComposeMessageSelectionActivity.this, "Server error ", Toast.LENGTH_SHORT).show();
                        }

                        // Only the path without an exception sends empty message 0 to
                        // ComposeMessageActivity.h; the catch below opens StaffActivity without
                        // it.
                        ComposeMessageActivity.h.sendEmptyMessage(0);
                        Intent intent = new Intent(ComposeMessageSelectionActivity.this, StaffActivity.class);
                        intent.putExtra("categoryname","Message Center");
                        startActivity(intent);
                        finish();

                    } catch (Exception e) {
                        loading.dismiss();
                        System.out.println("response Result: " +  e.getMessage());
                        Intent intent = new Intent(ComposeMessageSelectionActivity.this, StaffActivity.class);
                        intent.putExtra("categoryname","Message Center");
                        startActivity(intent);
                        finish();
                    }
                }

                @Override
                public void onFailure(Call<ComposeMessageResponse> call, Throwable t) {
                    System.out.println("response....." +  call.toString() +" "+  t.getMessage());
                    loading.dismiss();
                    Intent intent = new Intent(ComposeMessageSelectionActivity.this, StaffActivity.class);
                    intent.putExtra("categoryname","Message Center");
                    startActivity(intent);
                    finish();
                }
            });
        } else {
            loading.dismiss();
            Toast.makeText(ComposeMessageSelectionActivity.this, "Please connect internet", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onTotalMessageSendList(String message) {

    }

    public Activity getActivity() {
        return this;
    }
}
