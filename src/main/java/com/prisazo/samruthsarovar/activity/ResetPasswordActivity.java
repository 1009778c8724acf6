/*
 * Lets the user recover a username, a password or both. Three choice labels set `type` and show
 * the matching inputs, and the submit label validates them and sends one Retrofit request. The
 * date label starts at today's date and opens a picker through the activity's own `onClick`; the
 * picker's listener writes the formatted choice back into it. `forgotPassword` uses the
 * `forgotPassword` endpoint in password mode and `forgotBoth` in every other mode. It turns the
 * reply codes "1" to "4" into toasts and opens the login screen on "1".
 */
package com.prisazo.samruthsarovar.activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.prisazo.samruthsarovar.R;
import com.prisazo.samruthsarovar.model.ResetPasswordMessagePost;
import com.prisazo.samruthsarovar.model.Resetpasswordmessage;
import com.prisazo.samruthsarovar.rest.ApiClient;
import com.prisazo.samruthsarovar.rest.ApiInterface;
import com.prisazo.samruthsarovar.utils.DateUtil;

import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResetPasswordActivity extends AppCompatActivity implements View.OnClickListener {


    public ResetPasswordActivity() {
    }

    EditText input_phone_number;
    TextView tvforgotusername, tvforgotpassword, tvforgotboth,tvsubmission,tvdateofbirth;

    private TextView tvdob;
    private Boolean isStatDate = false;
    ProgressDialog loading;
    EditText input_uid;
    /**
     * Stays empty until a choice label is tapped. With it empty, `submitForm` checks the date and
     * `forgotPassword` takes the `forgotBoth` endpoint.
     */
    String type = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);


        tvdob = (TextView) findViewById(R.id.tvdob);

        input_phone_number = (EditText) findViewById(R.id.input_phone_number);
        input_uid = (EditText) findViewById(R.id.input_uid);

        tvsubmission = (TextView) findViewById(R.id.submission);
        tvforgotusername = (TextView) findViewById(R.id.forgot_username);
        tvforgotpassword = (TextView) findViewById(R.id.forgot_password);
        tvforgotboth = (TextView) findViewById(R.id.forgot_both);
        tvdateofbirth = (TextView) findViewById(R.id.dateofbirth);


        // The activity itself is the listener here, so taps on the date label reach the `onClick`
        // at the bottom, which opens the date picker.
        tvdob.setOnClickListener(this);
        Calendar calender = Calendar.getInstance();
        int m_year = calender.get(Calendar.YEAR);
        int m_month = calender.get(Calendar.MONTH);
        int m_day = calender.get(Calendar.DAY_OF_MONTH);

        // Calendar months are zero-based
        String dateString = DateUtil.FormatDate(m_day + "/" + (m_month + 1) + "/" + m_year);
        // Pre-filling today's date means `validatedateofbirth` passes even if the picker is never
        // opened. For day 5 and month index 2, the raw text is 5/3/ plus the year before
        // `FormatDate`.
        tvdob.setText(dateString);


        tvsubmission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (submitForm()) {

                    // All three fields are read whatever the mode. In username or both mode the
                    // hidden UID field may be empty. In password mode the hidden date still holds
                    // today's date or the last pick.
                    forgotPassword(input_uid.getText().toString(), input_phone_number.getText().toString(), tvdob.getText().toString());
                }

            }
        });

        tvforgotusername.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Username mode shows the same fields as both mode. Since neither equals
                // "password", the two modes also share an endpoint and reply messages.
                type = "username";
                input_phone_number.setVisibility(View.VISIBLE);
                tvdateofbirth.setVisibility(View.VISIBLE);
                tvdob.setVisibility(View.VISIBLE);
                input_uid.setVisibility(View.GONE);
                tvsubmission.setVisibility(View.VISIBLE);
            }
        });

        tvforgotboth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = "both";
                input_phone_number.setVisibility(View.VISIBLE);
                tvdateofbirth.setVisibility(View.VISIBLE);
                tvdob.setVisibility(View.VISIBLE);
                input_uid.setVisibility(View.GONE);
                tvsubmission.setVisibility(View.VISIBLE);
            }
        });

        tvforgotpassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Password mode swaps the date inputs for the UID field and keeps the phone field.
                type = "password";
                input_uid.setVisibility(View.VISIBLE);
                input_phone_number.setVisibility(View.VISIBLE);
                tvdob.setVisibility(View.GONE);
                tvdateofbirth.setVisibility(View.GONE);
                tvsubmission.setVisibility(View.VISIBLE);
            }
        });


    }

    private void forgotPassword(String user_name, String phonumber, String date_of_birth) {

        // A new dialog is made on each submit. Every path of both callbacks dismisses it.
        loading = new ProgressDialog(this);
        loading.setTitle("Login");
        loading.setMessage("Please wait...");
        loading.show();
        loading.setCancelable(false);
        loading.setCanceledOnTouchOutside(false);



        try {
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<Resetpasswordmessage> resetpasswordmessageCall;
             // The displayed date text goes through `DateUtil.PostDate` before it is put into the
             // request body.
             ResetPasswordMessagePost resetpasswordmessage  = new ResetPasswordMessagePost(user_name, phonumber,DateUtil.PostDate(date_of_birth));

            // Only lowercase values are ever assigned to `type`, so this matches the
            // case-sensitive check in `submitForm`.
            if(type.equalsIgnoreCase("password"))
            {
                resetpasswordmessageCall = apiInterface.forgotPassword(resetpasswordmessage);

            }
            else
            {
                resetpasswordmessageCall = apiInterface.forgotBoth(resetpasswordmessage);
            }

            // The request runs asynchronously, and Retrofit on Android delivers these callbacks on
            // the main thread, so the toasts and the `startActivity` call run there.
            resetpasswordmessageCall.enqueue(new Callback<Resetpasswordmessage>() {
                @Override
                public void onResponse(Call<Resetpasswordmessage> call, Response<Resetpasswordmessage> response) {
                    try {
                        loading.dismiss();
                        if (response != null) {
                            // Retrofit leaves `body()` null for a non-2xx reply. The resulting
                            // `NullPointerException` lands in the catch below, which only
                            // dismisses the dialog and prints the message.
                            String messageresponse = response.body().getMessage();
                            // Code "1" means the details were sent to the registered number, and
                            // the user goes on to the login screen. A code outside "1" to "4"
                            // shows nothing.
                            if(messageresponse.equals("1"))
                            {
                                Toast.makeText(ResetPasswordActivity.this, "Username and password has been successfully sent to register mobile number..", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(ResetPasswordActivity.this, LoginActivityNew.class);
                                startActivity(intent);
                            }
                            else if(messageresponse.equals("2"))
                            {
                                if(type.equalsIgnoreCase("password"))
                                {
                                    Toast.makeText(ResetPasswordActivity.this, "Input details incorrect.", Toast.LENGTH_SHORT).show();

                                }
                                else
                                {
                                    Toast.makeText(ResetPasswordActivity.this, "Input details incorrect.", Toast.LENGTH_SHORT).show();

                                }
                            }
                            else if(messageresponse.equals("3"))
                            {
                                // Only code "3" words its message differently by mode; code "2"
                                // shows the same text in both branches.
                                if(type.equalsIgnoreCase("password"))
                                {
                                    Toast.makeText(ResetPasswordActivity.this, "Phone number doesn't match with given user name", Toast.LENGTH_SHORT).show();

                                }
                                else
                                {
                                    Toast.makeText(ResetPasswordActivity.this, "Given details does not match in our database.", Toast.LENGTH_SHORT).show();
                                }
                            }
                            else if(messageresponse.equals("4"))
                            {
                                Toast.makeText(ResetPasswordActivity.this, "Given details does not match in our database.", Toast.LENGTH_SHORT).show();
                            }
                        }
                        else {
                            Toast.makeText(ResetPasswordActivity.this, "Input details incorrect.", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        loading.dismiss();
                        System.out.println("Result: " + e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<Resetpasswordmessage> call, Throwable t) {
                    // A network or conversion failure dismisses the dialog and logs the error,
                    // with no message to the user.
                    loading.dismiss();
                    Log.e("forgotpasswordResponse", t.toString());
                }
            });
        } catch (Exception e) {
            String errResponse = e.getMessage();
        }

    }




    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // Day and month are read from the picker view rather than the parameters. The month
            // gets +1 because `DatePicker` months are zero-based, so index 11 becomes 12.
            String selectedDate = view.getDayOfMonth() + "/" + (view.getMonth() + 1) + "/" + year;

            tvdob.setText(DateUtil.FormatDate(selectedDate));

        }
    };


    /**
     * The phone number is checked first, so its error shows before any UID or date error. Then
     * exactly one of the UID check (password mode) or the date check (any other mode) runs.
     */
    private Boolean submitForm() {
        if (!validatePhoneNuber()) {
            return false;
        }


        if (type.equals("password")) {
            if (!validateuid()) {
                return false;
            }
        }


        if (!type.equals("password")) {
            if (!validatedateofbirth()) {
                return false;
            }
        }


        return true;
    }

    private boolean validateuid() {
        String uid = input_uid.getText().toString().trim();
        // Emptiness is tested on the trimmed text but length on the raw text. So "a" followed by a
        // space counts as two characters and passes.
        if (uid.isEmpty() || input_uid.getText().toString().length() < 2) {
            Toast.makeText(getApplicationContext(), "Please enter valid UID", Toast.LENGTH_SHORT).show();
            requestFocus(input_uid);
            return false;
        }
        return true;
    }

    private boolean validatedateofbirth() {
        String dateofbirth = tvdob.getText().toString().trim();
        // The date label starts filled and the picker always writes a value, so this fails only if
        // that text is empty.
        if (dateofbirth.isEmpty()) {
            Toast.makeText(getApplicationContext(), "Please enter valid dateofbirth", Toast.LENGTH_SHORT).show();
            // Focus is requested on the caption label, not on the date value label.
            requestFocus(tvdateofbirth);
            return false;
        }
        return true;
    }


    private boolean validatePhoneNuber() {
        String phonenumber = input_phone_number.getText().toString().trim();
        // At least four non-blank-padded characters are needed. The content is not checked, so
        // "abcd" passes.
        if (phonenumber.isEmpty() || phonenumber.length() < 4) {
            Toast.makeText(getApplicationContext(), "Please enter valid phonenumber", Toast.LENGTH_SHORT).show();
            requestFocus(input_phone_number);
            return false;
        }
        return true;
    }

    /**
     * Returns false for null or empty text. Otherwise it needs the whole text to match Android's
     * `Patterns.PHONE`.
     */
    private boolean isValidPhoneNumber(CharSequence target) {
        if (TextUtils.isEmpty(target)) {
            return false;
        } else {
            return Patterns.PHONE.matcher(target).matches();
        }
    }

    private void requestFocus(View view) {
        // The keyboard is forced visible only when the view actually took focus.
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }


    @Override
    public void onClick(View view) {
        // Only the date label is registered with this listener, so other views fall through with
        // no action.
        if(view == tvdob) {
            // Get Current Date
            final Calendar c = Calendar.getInstance();
            int mYear = c.get(Calendar.YEAR);
            int mMonth = c.get(Calendar.MONTH);
            int mDay = c.get(Calendar.DAY_OF_MONTH);

            isStatDate = false;
            // Launch Date Picker Dialog
            DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                    dateSetListener,
                    mYear, mMonth, mDay);
            datePickerDialog.show();
        }
    }

}
