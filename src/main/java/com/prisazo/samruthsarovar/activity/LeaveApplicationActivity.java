/*
 * Collects a leave request (subject, description, start date and end date) and posts it to the
 * server. Both date labels start at today, and each opens a DatePickerDialog whose listener writes
 * the chosen day back through DateUtil.FormatDate. The send button runs validateFileds and then
 * sendLeaveapp. That method converts the labels with DateUtil.PostDate and sends them with the
 * stored student id. On any server reply it closes this form and opens
 * LeaveApplicationDetailActivity, while a transport failure leaves the form open.
 */
package com.prisazo.samruthsarovar.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.model.LeavePost;
import com.prisazo.samruthsarovar.model.LeaveResponse;
import com.prisazo.samruthsarovar.rest.ApiClient;
import com.prisazo.samruthsarovar.rest.ApiInterface;
import com.prisazo.samruthsarovar.utils.DateUtil;
import com.prisazo.samruthsarovar.utils.NetworkUtil;
import com.prisazo.samruthsarovar.utils.PrefUtils;

import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeaveApplicationActivity extends AppCompatActivity implements View.OnClickListener {

    Button btnSendLeaveApplication;
    EditText etLeaveSubject,etLeaveDescription;
    ProgressDialog loading;
    private TextView tvStartDate,tvEndDate;

    private Boolean isStatDate = false;
    private String uid;

    private String date;

    EditText etSubject, etDescription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_application);

        Toolbar toolbar  = (Toolbar)findViewById(R.id.toolbar);
        TextView toolbar_title = (TextView)toolbar.findViewById(R.id.toolbar_title);
        toolbar_title.setText("Leave Application");
        View toolText = toolbar.findViewById(R.id.toolbar_serach);
        toolText.setVisibility(View.GONE);

        etLeaveSubject= (EditText)findViewById(R.id.etLeave_subject);
        etLeaveDescription= (EditText)findViewById(R.id.etLeave_description);
        btnSendLeaveApplication= (Button)findViewById(R.id.btnLeave_send);
        tvStartDate=(TextView)findViewById(R.id.tvStartDate);
        tvEndDate=(TextView)findViewById(R.id.tvEndDate);


        tvStartDate.setOnClickListener(this);
        tvEndDate.setOnClickListener(this);

        btnSendLeaveApplication.setOnClickListener(this);
        // Calendar months count from zero, so the month gets +1 before formatting. In March get
        // returns 2, and the string built is day/3/year.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        tvStartDate.setText(DateUtil.FormatDate(day + "/" + month + "/" + year));
        tvEndDate.setText(DateUtil.FormatDate(day + "/" + month + "/" + year));
    }

    /**
     * Each label has its own listener, so the chosen date lands in the label that was tapped.
     */
    private DatePickerDialog.OnDateSetListener StartDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            // The date is read back from the picker view, whose month is also zero-based and needs
            // the same +1 as in onCreate.
            tvStartDate.setText(DateUtil.FormatDate(view.getDayOfMonth() + "/" + (view.getMonth() + 1) + "/" + year));
        }
    };

    private DatePickerDialog.OnDateSetListener EnddateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            tvEndDate.setText(DateUtil.FormatDate(view.getDayOfMonth() + "/" + (view.getMonth() + 1) + "/" + year));
        }
    };

    @Override
    public void onClick(View v) {
        // Views are compared by identity because this one listener serves both labels and the
        // button.
        if (v == tvStartDate) {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            // No +1 here, because DatePickerDialog takes the zero-based month that Calendar
            // returns. The picker always opens at today, not at the date already shown in the
            // label.
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            isStatDate = false;
            new DatePickerDialog(this, StartDateSetListener, year, month, day).show();
        }
        else if (v == tvEndDate) {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            isStatDate = false;
            new DatePickerDialog(this, EnddateSetListener, year, month, day).show();
        }
        else if (v == btnSendLeaveApplication) {
            // Sending happens only after both text fields pass.
            if (!validateFileds())
                return;
            else
                sendLeaveapp();
        }
    }
    /**
     * Checks the subject first and stops at the first empty field, so only one toast shows.
     * Trimming means input of only whitespace counts as empty, and the dates are not checked here.
     */
    private boolean validateFileds() {
        if (etLeaveSubject.getText().toString().trim().isEmpty()) {
            Toast.makeText(LeaveApplicationActivity.this, "Please enter subject", Toast.LENGTH_SHORT).show();
            return false;
        } else if (etLeaveDescription.getText().toString().trim().isEmpty()) {
            Toast.makeText(LeaveApplicationActivity.this, "Please enter Description", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;

        }
    }

    private void sendLeaveapp() {
        // A new dialog is shown for each send, and because it cannot be cancelled it blocks
        // further taps until the request ends.
        loading = new ProgressDialog(this);
        loading.setTitle("Sending LeaveApplication");
        loading.setMessage("Please wait...");
        loading.show();
        loading.setCancelable(false);
        loading.setCanceledOnTouchOutside(false);

        // Checked after the dialog appears, which is why the offline branch must close it.
        if (NetworkUtil.isNetworkAvailable(this)) {
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

            // The body carries the user id stored under STUDENTUID and the trimmed texts. The date
            // labels are converted by DateUtil.PostDate from display form to the form sent in the
            // request.
            Call<LeaveResponse> call = apiService.sendLeaveapp(new LeavePost(PrefUtils.getString("STUDENTUID", ""),etLeaveSubject.getText().toString().trim(),
                    etLeaveDescription.getText().toString().trim(),DateUtil.PostDate(tvStartDate.getText().toString()),DateUtil.PostDate(tvEndDate.getText().toString())));
            call.enqueue(new Callback<LeaveResponse>() {
                @Override
                public void onResponse(Call<LeaveResponse> call, Response<LeaveResponse> response) {
                    try {

                        loading.dismiss();
                        // Only the message "1" counts as success, and any other value gets an
                        // error toast. A null body throws into the catch, which reacts the same
                        // way.
                        if(response.body().getMessage().equals("1")) {
                            Toast.makeText(LeaveApplicationActivity.this, "Successfully LeaveApplication has been sent.", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(LeaveApplicationActivity.this, "Server error.", Toast.LENGTH_SHORT).show();
                        }
                        // finish only schedules the close, so the detail screen still starts from
                        // this context and replaces the form whichever toast was shown.
                        LeaveApplicationActivity.this.finish();
                        Intent intent = new Intent(LeaveApplicationActivity.this, LeaveApplicationDetailActivity.class);
                        startActivity(intent);
                    } catch (Exception e) {
                        loading.dismiss();
                        Toast.makeText(LeaveApplicationActivity.this, "Server error.", Toast.LENGTH_SHORT).show();
                        LeaveApplicationActivity.this.finish();
                        Intent intent = new Intent(LeaveApplicationActivity.this, LeaveApplicationDetailActivity.class);
                        startActivity(intent);
                    }
                }

                @Override
                public void onFailure(Call<LeaveResponse> call, Throwable t) {
                    // On a transport failure the form stays open with what was typed, and says so.
                    Log.e("ContentValues", t.toString());
                    loading.dismiss();
                    Toast.makeText(LeaveApplicationActivity.this, "LeaveApplication could not be sent. Please try again.", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // the dialog is not cancelable, so it has to be closed here when offline
            loading.dismiss();
        }
    }

    /**
     * Public with a View parameter so a layout's android:onClick can call it, and it only closes
     * the form without sending.
     */
    public void OnBackButtonPressed(View v) {
        this.finish();
    }
}
