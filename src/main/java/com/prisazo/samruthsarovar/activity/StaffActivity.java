/*
 * Shows a staff screen whose toolbar title and content come from the "categoryname" intent extra.
 * A category equal to "Message Center", ignoring case, loads MesageCenterFragment into the
 * frameLayout container; any other category, including an empty one, loads AllStandardFragment
 * built with that same name. Without extras no fragment is loaded and the toolbar keeps its layout
 * title.
 */
package com.prisazo.samruthsarovar.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.database.DatabaseHelper;
import com.prisazo.samruthsarovar.database.DatabaseManager;
import com.prisazo.samruthsarovar.fragment.AllStandardFragment;
import com.prisazo.samruthsarovar.fragment.MesageCenterFragment;
import com.pkmmte.view.CircularImageView;

public class StaffActivity extends AppCompatActivity {

    private TextView toolBarHeading;
    private CircularImageView tvToolBarSwitchStaff;
    private CircularImageView toolbarProfile;
    private ImageView toolBarAddSibling;
    TextView toolbarStudentPhotoName, toolbar_staff_photo_name;
    DatabaseHelper databaseHelper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff);

        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        toolBarHeading=(TextView)toolbar.findViewById(R.id.toolbar_title);
        toolbarProfile=(CircularImageView)toolbar.findViewById(R.id.toolbar_student_photo_id);


        DatabaseManager.initializeInstance(new DatabaseHelper(StaffActivity.this));
        databaseHelper = new DatabaseHelper(StaffActivity.this);

        // With no extras the title is left as laid out and the container stays empty.
        if(getIntent().getExtras()!=null) {
            toolBarHeading.setText(getIntent().getExtras().getString("categoryname"));
            // The match ignores case, so "message center" also opens the message fragment.
            if(!getIntent().getExtras().getString("categoryname").isEmpty() && getIntent().getExtras().getString("categoryname").equalsIgnoreCase("Message Center"))
            {
                MesageCenterFragment fragment =MesageCenterFragment.newInstance(getIntent().getExtras().getString("categoryname"));
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                // replace removes any fragment already in the container before adding this one.
                fragmentTransaction.replace(R.id.frameLayout, fragment);
                fragmentTransaction.commit();
            }
            else {
                // Every other category name is passed to AllStandardFragment unchanged.
                AllStandardFragment fragment = AllStandardFragment.newInstance(getIntent().getExtras().getString("categoryname"));
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                fragmentTransaction.replace(R.id.frameLayout, fragment);
                fragmentTransaction.commit();
            }
        }

    }

    public void OnBackButtonPressed(View v){
        finish();
    }
}
