/*
 * Declares the HTTP calls the app makes to its server through Retrofit, one method per server
 * action. Each path picks a PHP script and passes the action name in the query string, and the
 * path is resolved against the base URL of whatever Retrofit instance builds this interface. Most
 * calls are POSTs whose single parameter is turned into the request body by that instance's
 * converter, and whose reply is converted into the Call's type. Writes mostly go to
 * insertDatabase.php and reads mostly to function.php, though some attendance status writes use
 * function.php. Each returned Call runs once, through execute() or enqueue().
 */
package com.prisazo.samruthsarovar.rest;

import com.prisazo.samruthsarovar.model.AddAssignmentPost;
import com.prisazo.samruthsarovar.model.AddAssignmentResponse;
import com.prisazo.samruthsarovar.model.AddAttendancePost;
import com.prisazo.samruthsarovar.model.AddAttendanceResponse;
import com.prisazo.samruthsarovar.model.AddAttendanceStatus;
import com.prisazo.samruthsarovar.model.AddAttendanceStatusPost;
import com.prisazo.samruthsarovar.model.AddWorkdonePost;
import com.prisazo.samruthsarovar.model.AddWorkdoneResponse;
import com.prisazo.samruthsarovar.model.AdminDetails;
import com.prisazo.samruthsarovar.model.AdminPost;
import com.prisazo.samruthsarovar.model.AdminStudentFullProfile;
import com.prisazo.samruthsarovar.model.Admin_full_viewPost;
import com.prisazo.samruthsarovar.model.AllClassAttendanceResponse;
import com.prisazo.samruthsarovar.model.AllMessages;
import com.prisazo.samruthsarovar.model.AllStudentDetailsResponse;
import com.prisazo.samruthsarovar.model.AllStudentInfoResponse;
import com.prisazo.samruthsarovar.model.AllStudentPost;
import com.prisazo.samruthsarovar.model.AllSubjectResponse;
import com.prisazo.samruthsarovar.model.AssignmentDetails;
import com.prisazo.samruthsarovar.model.AssignmentPost;
import com.prisazo.samruthsarovar.model.AttendanceDetails;
import com.prisazo.samruthsarovar.model.AttendancePost;
import com.prisazo.samruthsarovar.model.AttendanceResponse;
import com.prisazo.samruthsarovar.model.AttendanceofAllMonthPost;
import com.prisazo.samruthsarovar.model.ChangePasswordPost;
import com.prisazo.samruthsarovar.model.ChangePasswordResponse;
import com.prisazo.samruthsarovar.model.CircularPost;
import com.prisazo.samruthsarovar.model.CircularResponse;
import com.prisazo.samruthsarovar.model.CollegeAttendanceViewResponse;
import com.prisazo.samruthsarovar.model.ComposeMessageResponse;
import com.prisazo.samruthsarovar.model.DashboardPost;
import com.prisazo.samruthsarovar.model.DashboardResponse;
import com.prisazo.samruthsarovar.model.ExamPost;
import com.prisazo.samruthsarovar.model.ExamResponse;
import com.prisazo.samruthsarovar.model.FeePost;
import com.prisazo.samruthsarovar.model.FeeResponse;
import com.prisazo.samruthsarovar.model.FeedBackPost;
import com.prisazo.samruthsarovar.model.FeedbackDetailResponse;
import com.prisazo.samruthsarovar.model.FeedbackResponse;
import com.prisazo.samruthsarovar.model.GalleryResponse;
import com.prisazo.samruthsarovar.model.LeaveDetailsResponse;
import com.prisazo.samruthsarovar.model.LeavePost;
import com.prisazo.samruthsarovar.model.LeaveResponse;
import com.prisazo.samruthsarovar.model.LoginDetails;
import com.prisazo.samruthsarovar.model.LoginOTPPost;
import com.prisazo.samruthsarovar.model.LoginOTPResponse;
import com.prisazo.samruthsarovar.model.LoginPost;
import com.prisazo.samruthsarovar.model.LoginUserDetailsPost;
import com.prisazo.samruthsarovar.model.LoginUserDetailsResponse;
import com.prisazo.samruthsarovar.model.MessageCenterCategories;
import com.prisazo.samruthsarovar.model.MessageCenterPost;
import com.prisazo.samruthsarovar.model.MessageCenterStaffPost;
import com.prisazo.samruthsarovar.model.MessageComposePost;
import com.prisazo.samruthsarovar.model.MessageResponse;
import com.prisazo.samruthsarovar.model.RefreshDashboardPost;
import com.prisazo.samruthsarovar.model.RegisterDevicePost;
import com.prisazo.samruthsarovar.model.RegisterDeviceResponse;
import com.prisazo.samruthsarovar.model.ResetPasswordMessagePost;
import com.prisazo.samruthsarovar.model.Resetpasswordmessage;
import com.prisazo.samruthsarovar.model.ResultPost;
import com.prisazo.samruthsarovar.model.ResultResponse;
import com.prisazo.samruthsarovar.model.SingleMessagePost;
import com.prisazo.samruthsarovar.model.SingleMessageResponse;
import com.prisazo.samruthsarovar.model.StaffLoginResponse;
import com.prisazo.samruthsarovar.model.StaffPost;
import com.prisazo.samruthsarovar.model.StaffResponse;
import com.prisazo.samruthsarovar.model.SubjectPost;
import com.prisazo.samruthsarovar.model.SubjectResponse;
import com.prisazo.samruthsarovar.model.TimeTablePost;
import com.prisazo.samruthsarovar.model.TimeTableResponse;
import com.prisazo.samruthsarovar.model.UIDPost;
import com.prisazo.samruthsarovar.model.WorkdoneDetails;
import com.prisazo.samruthsarovar.model.WorkdonePost;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ApiInterface {

    /**
     * Sends the login body and reads the reply as LoginDetails. loginStaff posts the same body
     * type to this same action, so the two differ only in how the reply is converted.
     */
    @POST("function.php?action=login")
    Call<LoginDetails> login(@Body LoginPost json) ;

    /**
     * Registers the device through the insert script rather than the read script used by the login
     * actions.
     */
    @POST("insertDatabase.php?action=registerDevice")
    Call<RegisterDeviceResponse> registerDevice(@Body RegisterDevicePost json) ;

    /**
     * Shares the verifyOTP action with getLoginUserDetails, but sends a LoginPost body where that
     * method sends a LoginUserDetailsPost. Both replies convert to LoginUserDetailsResponse.
     */
    @POST("function.php?action=verifyOTP")
    Call<LoginUserDetailsResponse> getLoginUserDetailsBasedOnUID(@Body LoginPost json) ;

    /**
     * The body is a DashboardPost, and the reply converts to its own response type instead of the
     * user details type returned by refreshUserDashboard.
     */
    @POST("function.php?action=dashboard")
    Call<DashboardResponse> dashboard(@Body DashboardPost json) ;

    /**
     * Uses a different action from login but the same body and response types, so callers can
     * handle both replies with the same code.
     */
    @POST("function.php?action=refreshPageInfo")
    Call<LoginDetails> refreshProfile(@Body LoginPost json) ;

    /**
     * This is the second method on the verifyOTP action. Here the body carries
     * LoginUserDetailsPost fields instead of LoginPost fields.
     */
    @POST("function.php?action=verifyOTP")
    Call<LoginUserDetailsResponse> getLoginUserDetails(@Body LoginUserDetailsPost json) ;

    /**
     * Posts a RefreshDashboardPost and reads the reply with the same type as the two verifyOTP
     * calls.
     */
    @POST("function.php?action=RefreshInfo")
    Call<LoginUserDetailsResponse> refreshUserDashboard(@Body RefreshDashboardPost json) ;

    /**
     * Calls the student action but converts the reply into AdminDetails.
     */
    @POST("function.php?action=student")
    Call<AdminDetails> admin(@Body AdminPost json) ;

    /**
     * Fetches attendance for all months with the studentAttendance action. viewAttendance below
     * asks for a single month through monthwiseAttendance.
     */
    @POST("function.php?action=studentAttendance")
    Call<AttendanceResponse> getAllMonthwiseAttendance(@Body AttendanceofAllMonthPost json) ;

    /**
     * Requests a login OTP through verifyLogin. That action is separate from verifyOTP, which the
     * two user details calls use.
     */
    @POST("function.php?action=verifyLogin")
    Call<LoginOTPResponse> loginRequestOTP(@Body LoginOTPPost json) ;


    /**
     * Posts only a UIDPost. getFeedBack sends the same body type to a different action.
     */
    @POST("function.php?action=studentDetails")
    Call<AllStudentDetailsResponse> allStudentDetailsProfile(@Body UIDPost json) ;

    /**
     * Fetches one student's full profile for the admin view, using an Admin_full_viewPost body.
     */
    @POST("function.php?action=viewstudent")
    Call<AdminStudentFullProfile> adminStudentFullProfile(@Body Admin_full_viewPost json) ;


    /**
     * Shares its body and response types with forgotPassword, and differs only in the action name.
     */
    @POST("function.php?action=forgotBoth")
    Call<Resetpasswordmessage> forgotBoth(@Body ResetPasswordMessagePost json) ;

    /**
     * Sends the same ResetPasswordMessagePost body as forgotBoth to the forgotPassword action.
     */
    @POST("function.php?action=forgotPassword")
    Call<Resetpasswordmessage> forgotPassword(@Body ResetPasswordMessagePost json) ;

    /////////////////////////Staff login///////////////////////////////

    @POST("function.php?action=login")
    Call<StaffLoginResponse> loginStaff(@Body LoginPost json) ;

    /**
     * A GET with no parameters to the staff script, with the action name written into the path.
     * allStaffResponse reaches staff data through a POST to function.php and returns the same
     * StaffResponse type.
     */
    @GET("stafffunction.php?action=allstaff-1")
    Call<StaffResponse> getStaffDetails() ;

    /**
     * This POST returns the same StaffResponse type as getStaffDetails but takes a StaffPost body.
     */
    @POST("function.php?action=allStaff")
    Call<StaffResponse> allStaffResponse(@Body StaffPost json) ;


    /**
     * Sends the same SubjectPost body as allSubject, but to the staff script, and gets a
     * SubjectResponse back.
     */
    @POST("stafffunction.php?action=allsubject")
    Call<SubjectResponse> getSubject(@Body SubjectPost json) ;

    /**
     * Inserts a work done entry. Reading those entries back goes through workdone.
     */
    @POST("insertDatabase.php?action=addWorkdone")
    Call<AddWorkdoneResponse> addWorkdoneResponse(@Body AddWorkdonePost json) ;

    /**
     * Takes the same body as getSubject and reads the reply as AllSubjectResponse.
     */
    @POST("function.php?action=allSubject")
    Call<AllSubjectResponse> allSubject(@Body SubjectPost json) ;


    /**
     * Inserts an assignment. Reading assignments back goes through the assignment action.
     */
    @POST("insertDatabase.php?action=addAssignment")
    Call<AddAssignmentResponse> addAssignmentResponse(@Body AddAssignmentPost json) ;


    /**
     * Uses the same AttendancePost body as viewAttendanceCollege, while each converts its reply
     * into a different response type.
     */
    @POST("function.php?action=monthwiseAttendance")
    Call<AttendanceDetails> viewAttendance(@Body AttendancePost json) ;

    /**
     * This is the college variant of viewAttendance, on its own action with its own response type.
     */
    @POST("function.php?action=monthwiseAttendanceCollege")
    Call<CollegeAttendanceViewResponse> viewAttendanceCollege(@Body AttendancePost json) ;

    /**
     * This attendance status write goes to function.php rather than the insert script.
     */
    @POST("function.php?action=addAttendanceStatus")
    Call<AddAttendanceStatus> addAttendanceStatus(@Body AddAttendanceStatusPost json) ;

    /**
     * Shares its body and response types with addAttendanceStatus and only changes the action to
     * the college one.
     */
    @POST("function.php?action=addAttendanceStatusCollege")
    Call<AddAttendanceStatus> addAttendanceCollegeStatus(@Body AddAttendanceStatusPost json) ;

    ///////////////////student Attendace////////////////////////
    @POST("function.php?action=allClassAttendance")
    Call<AllClassAttendanceResponse> allClassAttendance(@Body StaffPost json) ;

    ///////////////////////////////TIMETABLE///////////////////////////
    @POST("function.php?action=timetable")
    Call<TimeTableResponse> timetable(@Body TimeTablePost json) ;

    ///////////////////////////////EXAM///////////////////////////
    @POST("function.php?action=allExam")
    Call<ExamResponse> getExam(@Body ExamPost json) ;

    ///////////////////////////////RESULTS////////////////////////////
    @POST("function.php?action=result")
    Call<ResultResponse> getResult(@Body ResultPost json) ;

    ////////////////////////////////CIRCULAR///////////////////////////////
    @POST("function.php?action=circular")
    Call<CircularResponse> getCircular(@Body CircularPost json) ;

    ////////////////////////////////Messages////////////////////////////
    @GET("function.php?action=messageCenter")
    Call<MessageCenterCategories> getMessageCategories() ;

    /**
     * Both message listing calls return MessageResponse. This one sends a MessageCenterPost body
     * and staffMessage sends a MessageCenterStaffPost.
     */
    @POST("function.php?action=message")
    Call<MessageResponse> message(@Body MessageCenterPost json) ;

    /**
     * Lists messages for staff with the staffMessage action. It returns the same type as message.
     */
    @POST("function.php?action=staffMessage")
    Call<MessageResponse> staffMessage(@Body MessageCenterStaffPost json) ;

    /**
     * Fetches one message through the receiveMessage action.
     */
    @POST("function.php?action=receiveMessage")
    Call<SingleMessageResponse> singleMessage(@Body SingleMessagePost json) ;

    /**
     * Composed messages are written through the insert script, which returns a
     * ComposeMessageResponse.
     */
    @POST("insertDatabase.php?action=addMessage")
    Call<ComposeMessageResponse> sendComposedMessage(@Body MessageComposePost json) ;


    /////////////////////////////////fees//////////////////////////////
    @POST("function.php?action=fees")
    Call<FeeResponse> getFees(@Body FeePost json) ;


    ////////////////////////////////////Assignment////////////////////////////
    @POST("function.php?action=assignment")
    Call<AssignmentDetails> assignment(@Body AssignmentPost json) ;

    /////////////////////////Feedback/////////////////////////////////
    @POST("function.php?action=feedback")
    Call<FeedbackDetailResponse> getFeedBack(@Body UIDPost json) ;

    /**
     * Writes feedback through the insert script. getFeedBack reads it back and takes only a
     * UIDPost.
     */
    @POST("insertDatabase.php?action=addFeedback")
    Call<FeedbackResponse> sendFeedback(@Body FeedBackPost json) ;



    ////////////////////////////Workdone///////////////////////
    @POST("function.php?action=workdone")
    Call<WorkdoneDetails> workdone(@Body WorkdonePost json) ;

    ///////////////////Leave management//////////////////
    @POST("function.php?action=leaveManagement")
    Call<LeaveDetailsResponse> getAllLeaveApllication(@Body FeePost json) ;

    //////////////////Send Leave App////////////////////
    @POST("insertDatabase.php?action=sendLeaveapp")
    Call<LeaveResponse> sendLeaveapp(@Body LeavePost json) ;

    /////////////////Change Password/////////////////////////
    @POST("insertDatabase.php?action=changePassword")
    Call<ChangePasswordResponse> changePassword(@Body ChangePasswordPost json) ;

    /**
     * Posts attendance to the insert script. The college variant below uses the same body and
     * response types.
     */
    @POST("insertDatabase.php?action=addAttendance")
    Call<AddAttendanceResponse> addAttendanceResponse(@Body AddAttendancePost json) ;

    /**
     * Differs from addAttendanceResponse only in the action name.
     */
    @POST("insertDatabase.php?action=addAttendanceCollege")
    Call<AddAttendanceResponse> addAttendanceResponseCollege(@Body AddAttendancePost json) ;

    /**
     * A GET with no body, so the request carries nothing beyond the query string in the path.
     */
    @GET("function.php?action=gallery-images")
    Call<GalleryResponse>getAllAlbum();

    /**
     * Another GET with no parameters that converts the reply into AllMessages.
     */
    @GET("function.php?action=getMessage")
    Call<AllMessages>getAllMessage();

    /**
     * Posts an AllStudentPost and gets back information for all students.
     */
    @POST("function.php?action=allStudentInfo")
    Call<AllStudentInfoResponse> AllStudentDetails(@Body AllStudentPost json);

}
