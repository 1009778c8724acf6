/*
 * Keeps the app's offline copy of school data (profiles, classes, students, attendance,
 * timetables, messages, drafts, fees, leave and more) in one SQLite file, creating its 25 tables
 * on first open and giving each table insert, update, select or delete methods. Writes mostly use
 * the handle from DatabaseManager.getInstance().openDatabase(), while queries and deletes use this
 * helper's own getReadableDatabase() and getWritableDatabase(). Most tables have an insert and an
 * update method that name the same columns: inserts return the new row id or -1, and updates
 * return the number of rows changed. Nested values such as timetable days and attendance lists are
 * stored as JSON text made by Gson. Query methods hand back open Cursors, which the caller closes.
 */
package com.prisazo.samruthsarovar.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.prisazo.samruthsarovar.model.AddAssignmentPost;
import com.prisazo.samruthsarovar.model.AddAttendancePost;
import com.prisazo.samruthsarovar.model.AddWorkdonePost;
import com.prisazo.samruthsarovar.model.AllClas;
import com.prisazo.samruthsarovar.model.AllStudent;
import com.prisazo.samruthsarovar.model.Attendance;
import com.prisazo.samruthsarovar.model.GalleryFavorite;
import com.prisazo.samruthsarovar.model.Message;
import com.prisazo.samruthsarovar.model.Staff;
import com.prisazo.samruthsarovar.model.Student;
import com.prisazo.samruthsarovar.model.TimeTablePeriod;
import com.prisazo.samruthsarovar.utils.Constant;
import com.google.gson.Gson;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of SQLiteOpenHelper, so the framework calls onCreate the first time the file is opened
 * and onUpgrade when the version stored in the file is below DATABASE_VERSION; the whole schema is
 * defined inside this class.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
	
	/**
	 * 24 * 60 * 60 * 1000 = 86,400,000 milliseconds in one day; the product is computed in int
	 * arithmetic, which is fine because it stays below Integer.MAX_VALUE (2,147,483,647) before it
	 * is widened to long.
	 */
	private static final long MILLISECS_PER_DAY = 24 * 60 * 60 * 1000;

	/**
	 * File name inside the app's database directory; changing it makes the app start on a new,
	 * empty database file.
	 */
	private static final String DATABASE_NAME = "samruthsarovar.db";

	/**
	 * SQLiteOpenHelper compares this with the version stored in the file: existing installs with a
	 * lower number run onUpgrade, and fresh installs run only onCreate and are stamped with this
	 * value.
	 */
	private static final int DATABASE_VERSION = 8;
	private static final String ALTER_TABLE = "ALTER TABLE ";
	private static final String ADD = " ADD ";

	/**
	 * Lazily created shared instance that getInstance() hands out, guarded by that method's
	 * class-level lock.
	 */
	private static DatabaseHelper sInstance = null;

	/**
	 * A null CursorFactory means the default cursor class is used; the file is not opened until a
	 * database handle is first requested.
	 */
	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * Runs once, on a file that has no schema yet. Tables are made either by createTable() from a
	 * FeedData column array or by a literal CREATE TABLE where a composite primary key is needed.
	 * If any statement throws, the exception leaves onCreate, the framework does not record the
	 * version, and creation is tried again on the next open.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {

		// The FeedData arrays fix the column names, and the insert and update methods below must
		// use exactly those names, because ContentValues keys are matched to columns by name.
		db.execSQL(createTable("favouriteInfo",
				FeedData.FavouriteColumns.COLUMNS));
		db.execSQL(createTable("assignmentInfo",
				FeedData.AssignmentColumns.COLUMNS));
		db.execSQL(createTable("subjects",
				FeedData.SubjectsColumns.COLUMNS));
		db.execSQL(createTable("staff",
				FeedData.TeachersColumns.COLUMNS));
		db.execSQL(createTable("allstandarDetails",
				FeedData.AllStandardDetails.COLUMNS));
		db.execSQL(createTable("allstudentDetails",
				FeedData.AllStudentDetails.COLUMNS));
		db.execSQL(createTable("standardattendance",
				FeedData.StandardAttendanceStatus.COLUMNS));
		db.execSQL(createTable("StudentProfile",
				FeedData.StudentProfile.COLUMNS));
		db.execSQL(createTable("StaffProfile",
				FeedData.StaffProfile.COLUMNS));
		db.execSQL(createTable("messageInfo",
				FeedData.MessagecentreColumns.COLUMNS));
		db.execSQL(createTable("workdoneInfo",
				FeedData.WorkdoneColumns.COLUMNS));
		db.execSQL(createTable("attendance",
				FeedData.Attendance.COLUMNS));
		db.execSQL(createTable("messageInfoStaff",
				FeedData.MessagecentreColumnsstaff.COLUMNS));
		db.execSQL(createTable("feedetails",
				FeedData.FeeDetails.COLUMNS));
		// These column names, including the spellings wednsday and thursady, are the ones
		// insertTimeTable and updateTimeTable write. The primary key on standard, division and
		// weekstartdate allows one row per class per week, so a second insert for the same three
		// values fails and returns -1.
		String CREATE_TABLE_TIMETABLE = "CREATE TABLE timetable ("
				+ "standard TEXT,"
				+ "division TEXT,"
				+ "weekstartdate TEXT,"
				+ "monday TEXT,"
				+ "tuesday TEXT,"
				+ "wednsday TEXT,"
				+ "thursady TEXT,"
				+ "friday TEXT,"
				+ "saturday TEXT,"
				+ "PRIMARY KEY (standard,division,weekstartdate))";

		db.execSQL(CREATE_TABLE_TIMETABLE);
		
		// The composite key on roll number and month keeps one attendance-status string per
		// student per month, and updateMonthwiseAttendance matches on the same pair.
		String CREATE_TABLE_MONTHWISEATTENDANCE = "CREATE TABLE monthwiseattendance ("
				+ "monthwiserollno TEXT,"
				+ "month TEXT,"
				+ "attendancestatus TEXT,"
				+ "PRIMARY KEY (monthwiserollno,month))";

		db.execSQL(CREATE_TABLE_MONTHWISEATTENDANCE);

		// table to store exams
		String CREATE_TABLE_EXAM = "CREATE TABLE examInfo ("
				+ "exams TEXT,"
				+ "standard TEXT,"
				+ "division TEXT,"
				+ "PRIMARY KEY (standard,division))";
		// The key on standard and division means examInfo holds at most one exams value per class.
		// insertexamdetails for a class that already has a row returns -1, so updateexamdetails
		// must be used instead.
		db.execSQL(CREATE_TABLE_EXAM);
		// resultInfo takes its columns from FeedData.ResultDetails; the methods below match it by
		// uid.
		db.execSQL(createTable("resultInfo",
				FeedData.ResultDetails.COLUMNS));

		// table to store assignments for students
		String CREATE_TABLE_STUDENTASSIGNMENT = "CREATE TABLE studentassignment ("
				+ "assignments TEXT,"
				+ "standard TEXT,"
				+ "division TEXT,"
				+ "PRIMARY KEY (standard,division))";
		// The same one-row-per-class rule as examInfo applies; insertstudentassignment and
		// updatestudentassignment both key on standard and division.
		db.execSQL(CREATE_TABLE_STUDENTASSIGNMENT);
		db.execSQL(createTable("circular",
				FeedData.CircularDetails.COLUMNS));
		db.execSQL(createTable("studentworkdone",
				FeedData.StudentWorkdoneDetails.COLUMNS));
		db.execSQL(createTable("dashboardItems",
				FeedData.DashBoardItemsColumns.COLUMNS));

		// Holds composed-message text per staffid, which updateComposeMessage and
		// selectAllComposedMessages match on.
		db.execSQL(createTable("composemessageInfo",
				FeedData.ComposeMessagecentreColumns.COLUMNS));
		db.execSQL(createTable("feedBackInfo",
				FeedData.FeedBackDetails.COLUMNS));
		db.execSQL(createTable("leaveDetails",
				FeedData.LeaveDetails.COLUMNS));
	}

	/**
	 * Runs when an existing file has a lower version. Only StaffProfile is touched: it is dropped
	 * first because CREATE TABLE fails on a table that already exists, so any stored staff profile
	 * is lost and must be written again, while every other table keeps its data. Any exception
	 * from the three statements is caught and discarded, so the upgrade still completes and the
	 * new version is recorded.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// recreate the staff profile table and add the section column
		try {
			db.execSQL("DROP TABLE IF EXISTS StaffProfile");
			db.execSQL(createTable("StaffProfile",
					FeedData.StaffProfile.COLUMNS));
			// Runs last inside the try, so if it throws, the drop and recreate above have already
			// taken effect.
			db.execSQL(" ALTER TABLE StaffProfile ADD COLUMN staffsection TEXT; ");
		} catch (Exception e) {
			e.getMessage();
		}
	}
	/**
	 * Adds one compose-message row for a staff id and returns the new row id, or -1 if the insert
	 * fails or anything throws.
	 */
	public long insertComposeMessage(String messages, String staffid) {
		try {
			SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
			ContentValues values = new ContentValues();
			values.put("messages", messages);
			values.put("staffid", staffid);
			// SQLiteDatabase.insert reports a constraint or SQL error by returning -1 rather than
			// throwing, so -1 can come from either path.
			return db.insert("composemessageInfo", null, values);
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}
	/**
	 * Overwrites messages on every composemessageInfo row with this staffid. There are two levels
	 * of catch: a failure inside update() is swallowed and leaves res at 0, so a failed update and
	 * a no-match both return 0, and only errors before that point return -1.
	 */
	public long updateComposeMessage(String messages, String staffid) {
		try {
			long res = 0;
			ContentValues values = new ContentValues();
			values.put("messages", messages);
			values.put("staffid", staffid);
			// The staff id is placed between single quotes in the WHERE text and passed with no
			// bind arguments (whereArgs is null).
			String whereClause = "staffid" + "=" +"'"+ staffid+"'";
			try {
				res = DatabaseManager.getInstance().openDatabase().update("composemessageInfo", values, whereClause,	null);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return res;
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}


	/**
	 * Stores one gallery item. updateFavoriteInEvents later finds the row by favourite_url, so the
	 * URL serves as the lookup key.
	 */
	public long insertfavourite(GalleryFavorite galleryFavorite) {
		try {
			SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
			ContentValues values = new ContentValues();
			values.put("favourite_url", galleryFavorite.getUrl());
			values.put("favourite_imagename", galleryFavorite.getImagename());
			values.put("favourite_albumname", galleryFavorite.getAlbumname());
			values.put("is_favorite", galleryFavorite.getIsFavorite());
			return db.insert("favouriteInfo", null, values);
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}

	}

	/**
	 * MAX over an empty table still yields one row whose assignmentid is NULL, so the cursor is
	 * never empty. Readers must check the value for null rather than check for zero rows.
	 */
	public Cursor maxAssignmentID() {
		SQLiteDatabase db = this.getReadableDatabase();
		String sql = "SELECT MAX(assignmentid) AS assignmentid FROM assignmentInfo";
		return db.rawQuery(sql, null);
	}

	/**
	 * Cursor over the StudentProfile rows whose studentuid equals uid; an empty cursor means no
	 * profile is stored for that uid.
	 */
	public Cursor checkStudentProfile(String uid) {
		SQLiteDatabase db = this.getReadableDatabase();
		String sql = Constant.SELECT_ALL
				+ "StudentProfile"
				+ Constant.WHERE
				+ "studentuid"
				+ "='" + uid + "'";
		return db.rawQuery(sql, null);
	}

	/**
	 * Writes every profile column on the row whose staffid matches. It returns 0 whether one row,
	 * several rows or none matched, and -1 only if building the values or the update throws.
	 * isLogin and active are Boolean values, which SQLite stores as 1 or 0.
	 */
	public long updateStaffProfile(Staff staff, Boolean isLogin,
									  Boolean active) {
		try {
			SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
			ContentValues values = new ContentValues();
			values.put("staffid", staff.getStaffid());
			values.put("staffname", staff.getStaffName());
			values.put("astaffrfid", staff.getStaffRfid());
			values.put("staffdob", staff.getStaffDateOfBirth());
			values.put("staffsex", staff.getStaffSex());
			values.put("staffqualification", staff.getStaffQualification());
			values.put("staffwexperience", staff.getStaffExperince());
			values.put("staffdes", staff.getStaffDesignation());
			values.put("staffphone", staff.getStaffPhone());
			values.put("staffadrress", staff.getStaffAddress());
			values.put("stafftype", staff.getStaffType());
			values.put("staffphoto", staff.getStaffProfilePath());
			values.put("stafflogin", isLogin);
			values.put("staffisactive", active);
			values.put("createddate", staff.getCreated());
			values.put("modifieddate", staff.getLastUpdated());
			values.put("staffsection", staff.getStaffSection());
			values.put("staffrole", staff.getStaffRole());
			String whereClause = "staffid"
					+ "=" +"'"+ staff.getStaffid()+"'";
			db.update("StaffProfile", values, whereClause,	null);
			return 0;
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("error while inserting...." + e.getMessage());
			return -1;
		}
	}
	/**
	 * sd and sdm become the class and division columns that selectAllStudent(std, sec) and
	 * searchStudent filter on. The student uid goes into rollnum and the roll number into
	 * serialnum, so rollnum is the key that updateAllStudentDetails and
	 * updateAttendanceStatusAllStudent match on.
	 */
	public long insertAllStudentDetails(AllStudent allStudent,String sd,String sdm) {
		try {
			SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
			ContentValues values = new ContentValues();
			values.put("studentstandardname", sd);
			values.put("studentstandarddivision", sdm);
			// A null roll number makes toString() throw; the catch below turns that into -1 with
			// nothing inserted.
			values.put("serialnum", allStudent.getStudentRollNumber().toString());
			values.put("rollnum", allStudent.getStudentUid());
			values.put("name", allStudent.getStudentFirstName());
			values.put("phonenum", String.valueOf(allStudent.getStudentFatherPhone()));
			// A status that is not a decimal integer string makes parseInt throw
			// NumberFormatException, which is caught and returns -1.
			values.put("studentstaus", Integer.parseInt(allStudent.getStudentStatus()));
			values.put("attendancestaus" , String.valueOf(allStudent.getStudentAttendance()));
			return db.insert("allstudentDetails", null, values);
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("error while inserting...." + e.getMessage());
			return -1;
		}
	}

	/**
	 * Inserts one dashboard item string for a uid. No existence check is made here;
	 * updateDashBoardItem changes the item of a uid that is already stored.
	 */
	public long insertDashBoardItem(String uid, String item) {
		try {
			SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
			ContentValues values = new ContentValues();
			values.put("uid", uid);
			values.put("dashboradItem", item);
			return db.insert("dashboardItems", null, values);
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}
	/**
	 * Replaces dashboradItem on every row for uid and returns how many changed; 0 covers both no
	 * match and a swallowed update failure.
	 */
	public long updateDashBoardItem(String uid, String dashboradItem) {
		try {
			long res = 0;
			ContentValues values = new ContentValues();
			values.put("dashboradItem", dashboradItem);
			String whereClause = "uid" + "=" + "'" + uid + "'";
			try {
				res = DatabaseManager.getInstance().openDatabase().update("dashboardItems", values, whereClause, null);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return res;
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}

	/**
	 * Removes every dashboardItems row for uid and returns the number removed.
	 */
	public int deleteDashBoardItem(String uid) {
		SQLiteDatabase db = this.getWritableDatabase();
		return db.delete("dashboardItems", "uid"
				+ "=" + "'" + uid + "'", null);
	}
	/**
	 * A null where clause makes SQLiteDatabase.delete remove every row; the return value is the
	 * count deleted.
	 */
	public int deleteAllDashBoardItem() {
		SQLiteDatabase db = this.getWritableDatabase();
		return db.delete("dashboardItems",  null, null);
	}
	/**
	 * Cursor over every dashboard item stored for uid.
	 */
	public Cursor selectDashItem(String uid) {

		SQLiteDatabase db = this.getReadableDatabase();
		String sql = Constant.SELECT_ALL
				+ "dashboardItems"
				+ Constant.WHERE
				+ "uid"
				+ "='" + uid + "'";
		return db.rawQuery(sql, null);
	}

	/**
	 * Inserts a class's assignments text. Because of the table's (standard, division) key, a
	 * second insert for the same class fails with -1.
	 */
	public long insertstudentassignment(String assignments,
			String standard, String division) {
		try {
			SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
			ContentValues values = new ContentValues();
			values.put("assignments",assignments);
			values.put("standard",standard);
			values.put("division",division);
			return db.insert("studentassignment", null, values);
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}
	/**
	 * Rewrites the row for standard and division and writes those same two values back, so the key
	 * never changes. Returns rows changed, or 0.
	 */
	public long updatestudentassignment(String assignments,
            String standard, String division) {
		try {
			long res = 0;
			ContentValues values = new ContentValues();
			values.put("assignments",assignments);
			values.put("standard",standard);
			values.put("division",division);
			String whereClause = "standard"
					+ "=" +"'"+ standard+"'" + Constant.AND + "division" + "=" +"'"+ division+"'"; 
			try {
				res = DatabaseManager.getInstance().openDatabase().update("studentassignment", values, whereClause,	null);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return res;
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}
	/**
	 * Stores workdone data for one class; selectWorkdone reads it back by the same standard and
	 * division.
	 */
	public long insertstudentworkdone(String workdoneno,
            String standard, String division) {
		try {
			SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
			ContentValues values = new ContentValues();
			values.put("workdoneno",workdoneno);
			values.put("standard",standard);
			values.put("division",division);
			return db.insert("studentworkdone", null, values);
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}
	/**
	 * Same update-by-class pattern as updatestudentassignment, applied to studentworkdone.
	 */
	public long updatestudentworkdone(String workdoneno,
            String standard, String division) {
		try {
			long res = 0;
			ContentValues values = new ContentValues();
			values.put("workdoneno",workdoneno);
			values.put("standard",standard);
			values.put("division",division);
			String whereClause = "standard"
					+ "=" +"'"+ standard+"'" + Constant.AND + "division" + "=" +"'"+ division+"'"; 
			try {
				res = DatabaseManager.getInstance().openDatabase().update("studentworkdone", values, whereClause,	null);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return res;
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}

	/**
	 * Fails with -1 if examInfo already has a row for this standard and division, because of the
	 * composite primary key.
	 */
	public long insertexamdetails(String exams, String standard,String division) {
		try {
			SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
			ContentValues values = new ContentValues();
			values.put("exams", exams);
			values.put("standard", standard);
			values.put("division", division);
			return db.insert("examInfo", null, values);
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}
	/**
	 * Adds a result row tagged with uid. updateresultdetails and selectResults look rows up by uid
	 * alone, so standard and division are stored but never used for matching.
	 */
	public long insertresultdetails(String results, String standard,String division,String uid) {
		try {
			SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
			ContentValues values = new ContentValues();
			values.put("results", results);
			values.put("standard", standard);
			values.put("division", division);
			values.put("uid", uid);
			return db.insert("resultInfo", null, values);
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}
	/**
	 * Matches on standard and division and rewrites exams; returns 0 when the class has no row
	 * yet.
	 */
	public long updateexamdetails(String exams, String standard,String division) {
		try {
			long res = 0;
			ContentValues values = new ContentValues();
			values.put("exams", exams);
			values.put("standard", standard);
			values.put("division", division);
			String whereClause = "standard"
					+ "=" +"'"+ standard+"'" + Constant.AND + "division" + "=" +"'"+ division+"'"; 
			try {
				res = DatabaseManager.getInstance().openDatabase().update("examInfo", values, whereClause,	null);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return res;
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}
	/**
	 * Returns at most one row, because standard and division form examInfo's primary key.
	 */
	public Cursor selectExams(String standard,String division) {

		SQLiteDatabase db = this.getReadableDatabase();
		String sql = Constant.SELECT_ALL
				+ "examInfo"
				+ Constant.WHERE
				+ "standard"
				+ "='" + standard + "'"
				+ Constant.AND
				+ "division"
				+"='"+ division+"'";
				
		return db.rawQuery(sql, null);

	}
	
	/**
	 * Matches every resultInfo row for uid, whatever its standard or division, and writes the new
	 * values to all of them.
	 */
	public long updateresultdetails(String results, String standard,String division,String uid) {
		try {
			long res = 0;
			ContentValues values = new ContentValues();
			values.put("results", results);
			values.put("standard", standard);
			values.put("division", division);
			values.put("uid", uid);
			String whereClause = "uid"
					+ "=" +"'"+ uid+"'"; 
			try {
				res = DatabaseManager.getInstance().openDatabase().update("resultInfo", values, whereClause,	null);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return res;
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}
	/**
	 * Gets the newest message for a class and section. Sorting by message_date descending, with
	 * message_id descending as the tie-breaker, and taking LIMIT 1 yields one row, or none if the
	 * class has no messages.
	 */
	public Cursor selectLastMessages(String messageClass,
			String messageSection) {
		SQLiteDatabase db = this.getReadableDatabase();
		String sql = Constant.SELECT_ALL + "messageInfo"
				+ Constant.WHERE + "message_class" + "='" + messageClass
				+ "'" + Constant.AND + "message_section" + "='"
				+ messageSection + "' order by message_date desc,message_id DESC LIMIT 1";
		return db.rawQuery(sql, null);
	}
	/**
	 * Every result row for uid.
	 */
	public Cursor selectResults(String uid) {
		SQLiteDatabase db = this.getReadableDatabase();
		String sql = Constant.SELECT_ALL + "resultInfo"
				+ Constant.WHERE + "uid" + "='" + uid
				+ "'";
		return db.rawQuery(sql, null);
	}
	/**
	 * Gson turns each weekday list into JSON in its own column. The map keys must be exactly
	 * "Monday" to "Saturday": a missing key makes get() return null, and Gson writes the text
	 * "null" for it. Sunday entries are not stored. A duplicate (standard, division,
	 * weekstartdate) returns -1.
	 */
	public long insertTimeTable(String standard, String division,
			String weekStartDate, HashMap<String, List<TimeTablePeriod>> timeTableMap) {
		try {
			SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
			ContentValues values = new ContentValues();
			Gson gson = new Gson();
			values.put("standard", standard);
			values.put("division", division);
			values.put("weekstartdate",
					weekStartDate);
			values.put("monday", gson.toJson(timeTableMap.get("Monday")));
			values.put("tuesday", gson.toJson(timeTableMap.get("Tuesday")));
			values.put("wednsday", gson.toJson(timeTableMap.get("Wednesday")));
			values.put("thursady", gson.toJson(timeTableMap.get("Thursday")));
			values.put("friday", gson.toJson(timeTableMap.get("Friday")));
			values.put("saturday", gson.toJson(timeTableMap.get("Saturday")));
			return db.insert("timetable", null, values);
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("error while inserting...." + e.getMessage());
			return -1;
		}
	}

	/**
	 * Only the six day columns are rewritten. The three key columns go into the WHERE clause, so a
	 * row matches only when weekstartdate, standard and division all agree. A missing day key
	 * overwrites that day with "null".
	 */
	public long updateTimeTable(String standard, String division,
			String weekStartDate, HashMap<String, List<TimeTablePeriod>> timeTableMap) {
		try {
			long res = 0;
			DatabaseManager.getInstance().openDatabase();
			ContentValues values = new ContentValues();
			Gson gson = new Gson();
			values.put("monday", gson.toJson(timeTableMap.get("Monday")));
			values.put("tuesday", gson.toJson(timeTableMap.get("Tuesday")));
			values.put("wednsday", gson.toJson(timeTableMap.get("Wednesday")));
			values.put("thursady", gson.toJson(timeTableMap.get("Thursday")));
			values.put("friday", gson.toJson(timeTableMap.get("Friday")));
			values.put("saturday", gson.toJson(timeTableMap.get("Saturday")));
			String whereClause = "weekstartdate" + "=" +"'"+ weekStartDate+"'" 
					+ Constant.AND +"standard"
					+ "=" +"'"+ standard+"'" + Constant.AND + "division" + "=" +"'"+ division+"'"; 
			try {
				res = DatabaseManager.getInstance().openDatabase().update("timetable", values, whereClause,	null);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return res;
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}
	
	
	/**
	 * Returns at most one row, since the three filters together are the timetable primary key. The
	 * day columns hold JSON that must be parsed back into TimeTablePeriod lists.
	 */
	public Cursor selectAllOfflineTimetable(String weekStartDate,
			String selectedStandard,String selectedDiv) 
	{
		SQLiteDatabase db = this.getReadableDatabase();
		String sql = Constant.SELECT_ALL
				+ "timetable"
				+ Constant.WHERE
				+ "weekstartdate"
				+ "='" + weekStartDate + "'"
				+ Constant.AND
				+ "standard"
				+"='"+ selectedStandard+"'"
				+Constant.AND
				+ "division"
				+"='"+ selectedDiv+"'";
		return db.rawQuery(sql, null);

	}
	/**
	 * total, present and percentage are stored as the strings given, and the attendance list is
	 * serialised into a JSON array string in attendancelist.
	 */
	public long insertAtendance(String standard, String division,
			String rollNo, String total, String present, String percentage,List<Attendance> attendanceList) {
		try {
			SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
			ContentValues values = new ContentValues();
			Gson gson = new Gson();
			values.put("standard", standard);
			values.put("division", division);
			values.put("rollno",
					rollNo);
			values.put("total", total);
			values.put("present", present);
			values.put("percentage", percentage);
			values.put("attendancelist", gson.toJson(attendanceList));

			return db.insert("attendance", null, values);
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("error while inserting...." + e.getMessage());
			return -1;
		}
	}

	/**
	 * Finds the row by rollno alone and rewrites the class, counts and JSON list. rollno is not
	 * among the values, so it stays unchanged.
	 */
	public long updateAttendance(String standard, String division,
			String rollNo, String total, String present, String percentage,List<Attendance> attendanceList) {
		try {
			long res = 0;
			DatabaseManager.getInstance().openDatabase();
			ContentValues values = new ContentValues();
			Gson gson = new Gson();
			values.put("standard", standard);
			values.put("division", division);
			values.put("total", total);
			values.put("present", present);
			values.put("percentage", percentage);
			values.put("attendancelist", gson.toJson(attendanceList));
			String whereClause = "rollno" + "=" +"'"+ rollNo+"'"; 
			try {
				res = DatabaseManager.getInstance().openDatabase().update("attendance", values, whereClause,	null);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return res;
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}
	/**
	 * Every attendance row for one roll number; attendancelist must be parsed back from JSON.
	 */
	public Cursor selectAllOfflineAttendance(String attendanceRollNo) 
	{
		SQLiteDatabase db = this.getReadableDatabase();
		String sql = Constant.SELECT_ALL
				+ "attendance"
				+ Constant.WHERE
				+ "rollno"+"='"+attendanceRollNo+"'";
		return db.rawQuery(sql, null);

	}

	/**
	 * One status string per roll number and month; the table's composite key rejects a second
	 * insert for the same pair with -1.
	 */
	public long insertMonthWiseAtendance(String attendanceRollNo,
									 String month,String attendanceStatus) {
		try {
			SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
			ContentValues values = new ContentValues();
			values.put("monthwiserollno", attendanceRollNo);
			values.put("month", month);
			values.put("attendancestatus", attendanceStatus);

			return db.insert("monthwiseattendance", null, values);
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("error while inserting...." + e.getMessage());
			return -1;
		}
	}
	/**
	 * Feedback rows stored under uid.
	 */
	public Cursor selectFeedbackDetails(String uid) {
		
		SQLiteDatabase db = this.getReadableDatabase();
		String sql = Constant.SELECT_ALL
				+ "feedBackInfo"
				+ Constant.WHERE
				+ "uid" 
				+ "='" + uid + "'";
				
		return db.rawQuery(sql, null);

	}
	/**
	 * Matches on roll number and month, then writes those same two values back with the new
	 * status, so the key stays the same. A result of 0 means no row exists for that month yet.
	 */
	public long updateMonthwiseAttendance(String attendanceRollNo,
									  String month,String attendanceStatus)
	{
		try
		{
			long res = 0;
			DatabaseManager.getInstance().openDatabase();
			ContentValues values = new ContentValues();
			Gson gson = new Gson();
			values.put("monthwiserollno", attendanceRollNo);
			values.put("month", month);
			values.put("attendancestatus", attendanceStatus);
			String whereClause = "monthwiserollno" + "=" +"'"+ attendanceRollNo+"'" +
					Constant.AND + "month" + "=" +"'"+ month+"'";
			try {
				res = DatabaseManager.getInstance().openDatabase().update("monthwiseattendance", values, whereClause,	null);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return res;
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}
	
	

	/**
	 * Adds feedback tagged with uid; updateFeedbackDetails finds it by uid only.
	 */
	public long insertFeedback(String feedback, String standard,
									  String division,String uid) {
		try {
			SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
			ContentValues values = new ContentValues();
			values.put("feedback", feedback);
			values.put("standard", standard);
			values.put("division", division);
			values.put("uid", uid);
			return db.insert("feedBackInfo", null, values);
		} catch (Exception e) {
			e.printStackTrace();
			
			return -1;
		}
	}
	
	/**
	 * Rewrites every feedBackInfo row for uid with the given feedback, class and division.
	 */
	public long updateFeedbackDetails(String feedback, String standard,String division,String uid) {
		try {
			long res = 0;
			ContentValues values = new ContentValues();
			values.put("feedback", feedback);
			values.put("standard", standard);
			values.put("division", division);
			values.put("uid", uid);
			String whereClause = "uid"
					+ "=" +"'"+ uid+"'"; 
			try {
				res = DatabaseManager.getInstance().openDatabase().update("feedBackInfo", values, whereClause,	null);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return res;
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}
	/**
	 * Returns at most one row for the roll number and month pair, which is the primary key.
	 */
	public Cursor selectAllOfflineMonthWise(String rollNo,String month) 
	{
		SQLiteDatabase db = this.getReadableDatabase();
		String sql = Constant.SELECT_ALL
				+ "monthwiseattendance"
				+ Constant.WHERE
				+ "monthwiserollno"+"='"+rollNo+"'"
				+Constant.AND
				+ "month"+"='"+month+"'";
		return db.rawQuery(sql, null);
		}
	
	/**
	 * The due and paid amounts are stored as the strings received.
	 */
	public long insertFee(String feerollNo, String feeDue,
			String feePaid) {
		try {
			SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
			ContentValues values = new ContentValues();
			values.put("feerollno", feerollNo);
			values.put("feedue", feeDue);
			values.put("feepaid", feePaid);
			return db.insert("feedetails", null, values);
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("error while inserting...." + e.getMessage());
			return -1;
		}
	}
	/**
	 * Keyed on feerollno; rewrites due and paid on every matching row.
	 */
	public long updateFee(String feerollNo, String feeDue,
			String feePaid) {

		try {
			long res = 0;
			DatabaseManager.getInstance().openDatabase();
			ContentValues values = new ContentValues();
			Gson gson = new Gson();
			values.put("feerollno", feerollNo);
			values.put("feedue", feeDue);
			values.put("feepaid", feePaid);
			String whereClause = "feerollno" + "=" +"'"+ feerollNo+"'";
			

			try {
				res = DatabaseManager.getInstance().openDatabase().update("feedetails", values, whereClause,	null);
			} catch (Exception e) {
				e.printStackTrace();
			}

			return res;
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}
	/**
	 * Returns null instead of throwing if the database cannot be opened or the query fails, so
	 * callers must check for null as well as for an empty cursor.
	 */
	public Cursor selectFee(String rollNo) {
		try{
		SQLiteDatabase db = this.getReadableDatabase();
		String sql = Constant.SELECT_ALL + "feedetails"
				+ Constant.WHERE + "feerollno" + "='" + rollNo+"'";
		return db.rawQuery(sql, null);
		}catch(Exception e){
			e.getMessage();
		}
		return null;
	}

	/**
	 * circularuid is the column that updateCircular and selectCircular match on.
	 */
	public long insertCircularDetails(String circularList, String standard,
			String division, String circularuid) {
		try {
			SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
			ContentValues values = new ContentValues();
			values.put("circularlist", circularList);
			values.put("circularuid", circularuid);
			values.put("standard", standard);
			values.put("division", division);
			return db.insert("circular", null, values);
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}
	
	/**
	 * Finds rows by circularuid and writes uid back into that column along with the new list,
	 * class and division.
	 */
	public long updateCircular(String circularList, String standard,
			String division, String uid) {
		try {
			long res = 0;
			ContentValues values = new ContentValues();
			values.put("circularlist", circularList);
			values.put("standard", standard);
			values.put("circularuid", uid);
			values.put("division", division);
			String whereClause = "circularuid"
					+ "=" +"'"+ uid+"'"; 
			try {
				res = DatabaseManager.getInstance().openDatabase().update("circular", values, whereClause,	null);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return res;
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}
	
	/**
	 * Circular rows stored under one uid.
	 */
	public Cursor selectCircular(String uid) {
		SQLiteDatabase db = this.getReadableDatabase();
		String sql = Constant.SELECT_ALL
				+ "circular"
				+ Constant.WHERE
				+ "circularuid" + "='" + uid+"'";
		return db.rawQuery(sql, null);
	}


	/**
	 * The argument is compared with student_id, the column insertMessage fills from its uid. Only
	 * message_date of the newest row comes back, or no rows at all.
	 */
	public Cursor selectRecentMessagesDate(String standard) {
		SQLiteDatabase db = this.getReadableDatabase();
		String sql = "SELECT message_date FROM messageInfo"
				+ Constant.WHERE + "student_id" + "='" + standard
				+ "'" +" order by message_date desc,message_id desc LIMIT 1";
		return db.rawQuery(sql, null);
	}

	/**
	 * Leaves stafftype unset (NULL), so rows added here never match selectAllStandard(int), whose
	 * filter is stafftype = n.
	 */
	public long insertAllStandardDetails(AllClas standard) {
		try {
			SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
			ContentValues values = new ContentValues();
			values.put("standardid", standard.getStandardId());
			values.put("standardname", standard.getStandardName());
			values.put("standardsection", standard.getStandardDivisionName());
			values.put("standardcolour", standard.getStandardColour());
			values.put("standardcount", standard.getStudentCount());
			values.put("studentpresentcount", standard.getPresentCount());
			values.put("upcomingassignemts", standard.getAssignmentCount());
			values.put("upcomingworkdone", standard.getWorkdoneCount());			
			return db.insert("allstandarDetails", null, values);
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}
	
	/**
	 * Finds the class by its name and section text, not by standardid. upcomingworkdone and
	 * stafftype are not in the values, so they keep whatever was stored.
	 */
	public long updateAllStandardDetails(AllClas standard) {
		try {
			long res = 0;
			ContentValues values = new ContentValues();
			values.put("standardid", standard.getStandardId());
			values.put("standardname", standard.getStandardName());
			values.put("standardsection", standard.getStandardDivisionName());
			values.put("standardcolour", standard.getStandardColour());
			values.put("standardcount", standard.getStudentCount());
			values.put("studentpresentcount", standard.getPresentCount());
			values.put("upcomingassignemts", standard.getAssignmentCount());
			String whereClause = "standardname"
					+ "=" +"'"+ standard.getStandardName()+"'" + Constant.AND
					+ "standardsection"+ "=" +"'"+ standard.getStandardDivisionName()+"'";
			try {
				res = DatabaseManager.getInstance().openDatabase().update("allstandarDetails", values, whereClause,	null);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return res;
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}
	

	/**
	 * staffId goes into attendacestandardid, while post.staffID() fills attendacestaffid. The
	 * status value is what the select and update methods below compare with Constant.OFFLINE.
	 */
	public long insertAttendanceStatus(AddAttendancePost post, String staffId,int status) {
		try {
		SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
		ContentValues values = new ContentValues();
		values.put("attendacestandardid", staffId);
		values.put("attendacestandardname", post.getStanadard());
		values.put("attendacestandarddivisionname", post.getAttendanceDivision());
		values.put("attendacestaffid", post.staffID());
		values.put("attendacedate", post.getDate());
		values.put("attendacestatus", post.getAttendanceStatus());
		values.put("period", post.getPeriod());
		values.put("status", status);
		return db.insert("standardattendance", null, values);
	} catch (Exception e) {
		e.printStackTrace();

		return -1;
	}
	}
	/**
	 * Rewrites only the rows for this date, class and division whose status still equals
	 * Constant.OFFLINE, and writes the new status with them. If the new status differs from
	 * Constant.OFFLINE, those rows drop out of later offline queries and updates.
	 */
	public long updateAttendanceStatus(AddAttendancePost att, String staffId,int status) {
		try { 
			long res = 0;
			DatabaseManager.getInstance().openDatabase();
			ContentValues values = new ContentValues();
			values.put("attendacestandardid", staffId);
			values.put("attendacestandardname", att.getStanadard());
			values.put("attendacestandarddivisionname", att.getAttendanceDivision());
			values.put("attendacestaffid", att.staffID());
			values.put("attendacedate", att.getDate());
			values.put("attendacestatus", att.getAttendanceStatus());
			values.put("period", att.getPeriod());
			values.put("status", status);
			String whereClause = "attendacedate"+ "=" +"'"+ att.getDate()+"'"+
				Constant.AND +"attendacestandardname"+ "=" +"'"+ att.getStanadard()+"'"+
				Constant.AND + "attendacestandarddivisionname"+ "=" +"'"+att.getAttendanceDivision()+"'"+ Constant.AND
				+  "status"+ "=" +Constant.OFFLINE;
			try {
				res = DatabaseManager.getInstance().openDatabase().update("standardattendance", values, whereClause,	null);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return res;
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}
	/**
	 * Same as updateAttendanceStatus, but period must also match, so only one period's row for the
	 * day is rewritten.
	 */
	public long updatePeriodViceAttendanceStatus(AddAttendancePost att, String staffId,int status) {
		try { 
			long res = 0;
			DatabaseManager.getInstance().openDatabase();
			ContentValues values = new ContentValues();
			values.put("attendacestandardid", staffId);
			values.put("attendacestandardname", att.getStanadard());
			values.put("attendacestandarddivisionname", att.getAttendanceDivision());
			values.put("attendacestaffid", att.staffID());
			values.put("attendacedate", att.getDate());
			values.put("attendacestatus", att.getAttendanceStatus());
			values.put("period", att.getPeriod());
			values.put("status", status);
			String whereClause = "attendacedate"+ "=" +"'"+ att.getDate()+"'"+
					Constant.AND +"attendacestandardname"+ "=" +"'"+ att.getStanadard()+"'"+
					Constant.AND + "attendacestandarddivisionname"+ "=" +"'"+att.getAttendanceDivision()+"'"+
					Constant.AND + "period"+"='"+att.getPeriod()+"'"+Constant.AND+"status"+"="+ Constant.OFFLINE;
			try {
				res = DatabaseManager.getInstance().openDatabase().update("standardattendance", values, whereClause,	null);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return res;
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}
	/**
	 * Changes only status on the offline rows of a date, class and division; every other column
	 * keeps its stored value.
	 */
	public long updateStatusAttendanceStatus(String date, String std,
			String sec, int status) {
		try { 
			long res = 0;
			DatabaseManager.getInstance().openDatabase();
			ContentValues values = new ContentValues();
			
			values.put("status", status);
			String whereClause = "attendacedate"+ "=" +"'"+ date+"'"+
				Constant.AND +"attendacestandardname"+ "=" +"'"+ std+"'"+
				Constant.AND + "attendacestandarddivisionname"+ "=" +"'"+ sec+"'"+ Constant.AND
				+  "status"+ "=" +Constant.OFFLINE;
			try {
				res = DatabaseManager.getInstance().openDatabase().update("standardattendance", values, whereClause,	null);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return res;
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}

	/**
	 * All attendance rows whose status equals Constant.OFFLINE, from any date or class.
	 */
	public Cursor selectAllOfflineAttendanceStatus() {
		SQLiteDatabase db = this.getReadableDatabase();
		String sql = Constant.SELECT_ALL
				+ "standardattendance"
				+ Constant.WHERE
				+ "status"+"="+Constant.OFFLINE;
		return db.rawQuery(sql, null);

	}
	/**
	 * All rows for a date, class and division, whatever their status or period.
	 */
	public Cursor selectAllOfflineAttendanceStatus(String date,String std,String sec) {
		SQLiteDatabase db = this.getReadableDatabase();
		String sql = Constant.SELECT_ALL
				+ "standardattendance"
				+ Constant.WHERE
				+ "attendacedate"+"='"+date+"'"+
				Constant.AND + "attendacestandardname"+ "=" +"'"+ std+"'"+ Constant.AND +
				"attendacestandarddivisionname" + "=" +"'"+ sec+"'";

		return db.rawQuery(sql, null);

	}
	/**
	 * Adds a period comparison, written as an unquoted integer, to the date, class and division
	 * filter.
	 */
	public Cursor selectAllOfflineCollegeAttendanceStatus(String date,String std,String sec,int per) {
		SQLiteDatabase db = this.getReadableDatabase();
		String sql = Constant.SELECT_ALL
				+ "standardattendance"
				+ Constant.WHERE
				+ "attendacedate"+"='"+date+"'"+
				Constant.AND + "attendacestandardname"+ "=" +"'"+ std+"'"+ Constant.AND +
				"attendacestandarddivisionname" + "=" +"'"+ sec+"'"+
				Constant.AND +"period"+"=" +per;
		return db.rawQuery(sql, null);

	}
	/**
	 * Matches only rows written through the two-argument insert or update, since the one-argument
	 * versions leave stafftype NULL and NULL never equals a number.
	 */
	public Cursor selectAllStandard(int staffType) {
		SQLiteDatabase db = this.getReadableDatabase();
		String sql = Constant.SELECT_ALL
				+ "allstandarDetails"
				+ Constant.WHERE
				+ "stafftype"+"="+staffType;
		return db.rawQuery(sql, null);

	}
	/**
	 * Every student row, with no filter and no sort order.
	 */
	public Cursor selectAllStudent() {
		SQLiteDatabase db = this.getReadableDatabase();
		String sql = Constant.SELECT_ALL
				+ "allstudentDetails";
		return db.rawQuery(sql, null);

	}
	/**
	 * Students of one class and division, ordered by rollnum, the column that holds each student's
	 * uid.
	 */
	public Cursor selectAllStudent(String std,String sec) {
		SQLiteDatabase db = this.getReadableDatabase();
		String sql = Constant.SELECT_ALL
				+ "allstudentDetails"
				+ Constant.WHERE
				+ "studentstandardname"+"="+"'"+std+"'"
				+ Constant.AND
				+"studentstandarddivision" +"="+"'"+sec+"'"
				+" order by rollnum asc";
		return db.rawQuery(sql, null);

	}

	/**
	 * Saves an assignment draft. No assignmentid is supplied, so its value comes from the
	 * assignmentInfo column definition, and maxAssignmentID reads the highest one back.
	 */
	public long addAssignmentTodraft(AddAssignmentPost assignment) {
		try {
			SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
			ContentValues values = new ContentValues();

			values.put("division",
					assignment.getDivision());
			
			values.put("assignmentname",
					assignment.getAssignmentName());
			values.put("teacher",
					assignment.getStaff());
			
			values.put("subject",
					assignment.getSubject());
			
			values.put("standard",
					assignment.getStanadard());
			
			values.put("subjectname",
					assignment.getSubjectName());
			
			values.put("staffname",
					assignment.getStaffName());
			
			values.put("startdate",
					assignment.getStart_date());
			values.put("enddate",
					assignment.getEnd_date());
			
			values.put("attachedimagefiles",
					assignment.getImages());
			values.put("attacheddocfiles",
					assignment.getDocuments());
			values.put("details",
					assignment.getDetails());
			values.put("status", assignment.getStatus());
			values.put("notifysms", assignment.getNotifySMS());
			return db.insert("assignmentInfo", null, values);
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}

	/**
	 * Unlike addAssignmentTodraft, this writes the draft's id explicitly into workdoneid, which
	 * updateWorkdoneTodraft and deleteWorkdoneID later match on.
	 */
	public long addWorkdoneTodraft(AddWorkdonePost workdone) {
		try {
			SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
			ContentValues values = new ContentValues();
			values.put("workdoneid",
					workdone.getworkdoneId());
			values.put("division",
					workdone.getDivision());
			
			values.put("workdonename",
					workdone.getWorkdoneName());
			values.put("workdonedate",
					workdone.getWorkdoneDate());
			
			values.put("teacher",
					workdone.getStaff());
			values.put("subject",
					workdone.getSubject());
			values.put("standard",
					workdone.getStanadard());
			
			values.put("subjectname",
					workdone.getSubjectName());
			values.put("staffname",
					workdone.getStaffName());
			values.put("starttime",
					workdone.getStart_time());
			values.put("endtime",
					workdone.getEnd_time());
			values.put("attachedimagefiles",
					workdone.getImages());
			values.put("attacheddocfiles",
					workdone.getDocuments());
			values.put("details",
					workdone.getDetails());
			values.put("status", workdone.getStatus());
			values.put("notifysms", workdone.getNotifySMS());
			return db.insert("workdoneInfo", null, values);
		} catch (Exception e) {
			e.printStackTrace();

			return -1;
		}
	}
	
	
	/**
	 * Rewrites every draft field on the row whose assignmentid equals
	 * assignment.getassignmentId(); the id itself is not changed.
	 */
	public long updateAssignmentTodraft(AddAssignmentPost assignment) {
		try {
			long res = 0;
			ContentValues values = new ContentValues();
			values.put("division",
					assignment.getDivision());
			
			values.put("assignmentname",
					assignment.getAssignmentName());
			values.put("teacher",
					assignment.getStaff());
			
			values.put("subject",
					assignment.getSubject());
			
			values.put("standard",
					assignment.getStanadard());
			
			values.put("subjectname",
					assignment.getSubjectName());
			
			values.put("staffname",
					assignment.getStaffName());
			
			values.put("startdate",
					assignment.getStart_date());
			values.put("enddate",
					assignment.getEnd_date());
			
			values.put("attachedimagefiles",
					assignment.getImages());
			values.put("attacheddocfiles",
					assignment.getDocuments());
			values.put("details",
					assignment.getDetails());
			values.put("status", assignment.getStatus());
			values.put("notifysms", assignment.getNotifySMS());
			// The id is compared as quoted text.
			String whereClause = "assignmentid" + "=" +"'"+ assignment.getassignmentId()+"'";
			try {
				res = DatabaseManager.getInstance().openDatabase().update("assignmentInfo", values, whereClause,	null);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return res;
			
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}
	/**
	 * Same full rewrite for workdone drafts, keyed on workdoneid.
	 */
	public long updateWorkdoneTodraft(AddWorkdonePost workdone) {
		try {
			long res = 0;
			ContentValues values = new ContentValues();
			values.put("division",
					workdone.getDivision());
			
			values.put("workdonename",
					workdone.getWorkdoneName());
			values.put("workdonedate",
					workdone.getWorkdoneDate());
			
			values.put("teacher",
					workdone.getStaff());
			values.put("subject",
					workdone.getSubject());
			values.put("standard",
					workdone.getStanadard());
			
			values.put("subjectname",
					workdone.getSubjectName());
			values.put("staffname",
					workdone.getStaffName());
			values.put("starttime",
					workdone.getStart_time());
			values.put("endtime",
					workdone.getEnd_time());
			values.put("attachedimagefiles",
					workdone.getImages());
			values.put("attacheddocfiles",
					workdone.getDocuments());
			values.put("details",
					workdone.getDetails());
			values.put("status", workdone.getStatus());
			values.put("notifysms", workdone.getNotifySMS());
			String whereClause =  "workdoneid" + "=" +"'"+ workdone.getworkdoneId()+"'";
			try {
				res = DatabaseManager.getInstance().openDatabase().update("workdoneInfo", values, whereClause,	null);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return res;
			
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}
	/**
	 * Sets attendancestaus for the student whose rollnum (the uid column) matches. It returns the
	 * update count directly; the 0 below is reached only when update throws.
	 */
	public long updateAttendanceStatusAllStudent(String uid, String status) {
		try {
			ContentValues values = new ContentValues();
			values.put("attendancestaus", status);
			String whereClause = "rollnum"
					+ "=" +"'"+ uid+"'" ;
			try {
				return  DatabaseManager.getInstance().openDatabase().update("allstudentDetails", values, whereClause,	null);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return 0;
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}
	/**
	 * Writes the same columns as insertAllStudentDetails and matches on rollnum. The same
	 * roll-number and parseInt conversions can throw and return -1 before any update runs.
	 */
	public long updateAllStudentDetails(AllStudent student,String sd,String sdm) {
		try
		{
			ContentValues values = new ContentValues();
			values.put("studentstandardname", sd);
			values.put("studentstandarddivision", sdm);
			values.put("serialnum", student.getStudentRollNumber().toString());
			values.put("rollnum", student.getStudentUid());
			values.put("name", student.getStudentFirstName());
			values.put("phonenum", String.valueOf(student.getStudentFatherPhone()));
			values.put("studentstaus", Integer.parseInt(student.getStudentStatus()));
			values.put("attendancestaus" , String.valueOf(student.getStudentAttendance()));
			String whereClause = "rollnum"
					+ "=" +"'"+ student.getStudentUid()+"'" ;
			try {
				return  DatabaseManager.getInstance().openDatabase().update("allstudentDetails", values, whereClause,	null);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return 0;
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}
	
	/**
	 * One subject per row, filed under a class name and a section name so selectAllSubjects can
	 * filter on them.
	 */
	public long addSubjects(String subid,
			String subname,String standardname,String sectionname) {
		try {
			SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
			ContentValues values = new ContentValues();
			values.put("subjectid",
					subid);
			values.put("subjectname",
					subname);
			values.put("standardname",
					standardname);
			values.put("sectionName",
					sectionname);
			return db.insert("subjects", null, values);
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}
	
	/**
	 * Adds a staff id and name pair to the list that selectAllStaff reads.
	 */
	public long addStaff(String id,
			String name) {
		try {
			SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
			ContentValues values = new ContentValues();
			values.put("staffname",
					name);
			values.put("staffid",
					id);
		
			return db.insert("staff", null, values);
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}
	
	
	/**
	 * Stores a student profile with its login and active flags (saved as 1/0). studentuid is the
	 * column that every StudentProfile lookup, update and delete in this class uses.
	 */
	public long insertStudentProfile(Student profile, Boolean isLogin,
			Boolean active) {
		try {
			SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
			ContentValues values = new ContentValues();

			values.put("logintype", profile.getType());
			values.put("islogin", isLogin);
			values.put("active", active);
			// Student personal details
			values.put("studentuid", profile.getUID());
			values.put("stddivision", profile.getStudentDivision());
			values.put("stdstandard", profile.getStudentStandard());
			values.put("stdrollnumber", profile.getStudentRollNo());
			values.put("stdregno", profile.getStudentRegNo());
			values.put("stdname", profile.getStudentName());
			values.put("stdsex", profile.getStudentSex());
			values.put("stddob", profile.getStudentDateOfBirth());
			values.put("stdcity", profile.getStudentCity());
			values.put("stdpincode", profile.getStudentPincode());
			values.put("stdregion", profile.getStudentReligion());
			values.put("stdcategory", profile.getStudentCategory());
			values.put("stdfathername",profile.getStudentFatherName());
			values.put("stdfatherphone",profile.getStudentFatherPhone());
			values.put("stdmothername", profile.getStudentMotherName());
			values.put("stdphone",profile.getStudentMotherPhone());
			values.put("stdadmlang",profile.getStudentAdmissionLang());
			values.put("stdfirstlang",profile.getStudentFirstLang());
			values.put("stdelective",profile.getStudentElective1());
			values.put("stdphotoid",profile.getStudentPhotoId());
			values.put("stdstatus",profile.getStudentState());
			// The row id, or -1 if the insert failed, is passed back unchanged.
			long l=db.insert("StudentProfile", null, values);
			System.out.println();
		
			return l;
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("error while inserting...." + e.getMessage());
			return -1;
		}
	}
	/**
	 * Writes the same column set as updateStaffProfile, including staffsection, the column that
	 * onUpgrade adds after recreating the table.
	 */
	public long insertStaffProfile(Staff profile, Boolean isLogin,
			Boolean active) {
		try {
			SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
			ContentValues values = new ContentValues();

			values.put("staffid", profile.getStaffid());
			values.put("staffname", profile.getStaffName());
			values.put("astaffrfid", profile.getStaffRfid());
			values.put("staffdob", profile.getStaffDateOfBirth());
			values.put("staffsex", profile.getStaffSex());
			values.put("staffqualification", profile.getStaffQualification());
			values.put("staffwexperience", profile.getStaffExperince());
			values.put("staffdes", profile.getStaffDesignation());
			values.put("staffphone", profile.getStaffPhone());
			values.put("staffadrress", profile.getStaffAddress());
			values.put("stafftype", profile.getStaffType());
			values.put("staffphoto", profile.getStaffProfilePath());
			values.put("stafflogin", isLogin);
			values.put("staffisactive", active);
			values.put("createddate", profile.getCreated());
			values.put("modifieddate", profile.getLastUpdated());
			values.put("staffsection", profile.getStaffSection());
			values.put("staffrole", profile.getStaffRole());
		
			return db.insert("StaffProfile", null, values);
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("error while inserting...." + e.getMessage());
			return -1;
		}
	}
	/**
	 * Finds the profile by studentuid and rewrites every column, including the uid itself with the
	 * same value; returns rows changed, or 0.
	 */
	public long updateStudentProfile(Student profile, Boolean isLogin,
			Boolean active) {
		try {
			long res = 0;
			
			ContentValues values = new ContentValues();

			values.put("logintype", profile.getType());
			values.put("islogin", isLogin);
			values.put("active", active);
			// Student personal details
			values.put("studentuid", profile.getUID());
			values.put("stddivision", profile.getStudentDivision());
			values.put("stdstandard", profile.getStudentStandard());
			values.put("stdrollnumber", profile.getStudentRollNo());
			values.put("stdregno", profile.getStudentRegNo());
			values.put("stdname", profile.getStudentName());
			values.put("stdsex", profile.getStudentSex());
			values.put("stddob", profile.getStudentDateOfBirth());
			values.put("stdcity", profile.getStudentCity());
			values.put("stdpincode", profile.getStudentPincode());
			values.put("stdregion", profile.getStudentReligion());
			values.put("stdcategory", profile.getStudentCategory());
			values.put("stdfathername",profile.getStudentFatherName());
			values.put("stdfatherphone",profile.getStudentFatherPhone());
			values.put("stdmothername", profile.getStudentMotherName());
			values.put("stdphone",profile.getStudentMotherPhone());
			values.put("stdadmlang",profile.getStudentAdmissionLang());
			values.put("stdfirstlang",profile.getStudentFirstLang());
			values.put("stdelective",profile.getStudentElective1());
			values.put("stdphotoid",profile.getStudentPhotoId());
			values.put("stdstatus",profile.getStudentState());

			String whereClause = "studentuid"
					+ "=" +"'"+ profile.getUID()+"'";
			try {
				res = DatabaseManager.getInstance().openDatabase().update("StudentProfile", values, whereClause,	null);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return res;
			
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("error while inserting...." + e.getMessage());
			return -1;
		}
	}
	/**
	 * Records the staff type the class row belongs to, so selectAllStandard(staffType) can return
	 * just those rows.
	 */
	public long insertAllStandardDetails(AllClas standard,int StaffType) {
		try {
			SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

			ContentValues values = new ContentValues();
			values.put("standardid", standard.getStandardId());
			values.put("standardname", standard.getStandardName());
			values.put("standardsection", standard.getStandardDivisionName());
			values.put("standardcolour", standard.getStandardColour());
			values.put("standardcount", standard.getStudentCount());
			values.put("studentpresentcount", standard.getPresentCount());
			values.put("upcomingassignemts", standard.getAssignmentCount());
			values.put("upcomingworkdone", standard.getWorkdoneCount());
			values.put("stafftype", StaffType);
			return db.insert("allstandarDetails", null, values);
		} catch (Exception e) {
			e.printStackTrace();

			return -1;
		}
	}
	/**
	 * Full rewrite, including upcomingworkdone and stafftype, matched on class name and section;
	 * unlike the one-argument version, no column keeps its old value.
	 */
	public long updateAllStandardDetails(AllClas standard,int StaffType) {
		try {
			long res = 0;
			ContentValues values = new ContentValues();
			values.put("standardid", standard.getStandardId());
			values.put("standardname", standard.getStandardName());
			values.put("standardsection", standard.getStandardDivisionName());
			values.put("standardcolour", standard.getStandardColour());
			values.put("standardcount", standard.getStudentCount());
			values.put("studentpresentcount", standard.getPresentCount());
			values.put("upcomingassignemts", standard.getAssignmentCount());
			values.put("upcomingworkdone", standard.getWorkdoneCount());
			values.put("stafftype", StaffType);
			String whereClause = "standardname"
					+ "=" +"'"+ standard.getStandardName()+"'" + Constant.AND
					+ "standardsection"+ "=" +"'"+ standard.getStandardDivisionName()+"'" ;
			try {
				res = DatabaseManager.getInstance().openDatabase().update("allstandarDetails", values, whereClause,	null);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return res;
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}
	/**
	 * message_id is the uid and the message number joined as text; for example, uid "S1" and
	 * number 7 give "S17", so each student's ids carry the uid as a prefix.
	 */
	public long insertMessage(Message message, String standard,
			String division, String uid) {
		try {
			SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
			ContentValues values = new ContentValues();
			values.put("message_id", 
					uid+ message.getMessageNo());
			values.put("message_description",
					message.getMessageDetails());
			values.put("message_date",
					message.getMessageDate());
			values.put("message_class", standard);
			values.put("message_section", division);
			values.put("student_id", uid);
			return db.insert("messageInfo", null, values);
		} catch (Exception e) {
			e.printStackTrace();

			return -1;
		}
	}
	/**
	 * Here message_id is the message number alone; selectMessagesIds and deleteMessageID work on
	 * that raw value.
	 */
	public long insertMessagestaff(Message message, String staffId,
			String stafftype) {
		try {
			SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
			ContentValues values = new ContentValues();
			values.put("message_id", 
					message.getMessageNo());
			values.put("message_description",
					message.getMessageDetails());
			values.put("message_date",
					message.getMessageDate());
			values.put("Academictype", stafftype);
			values.put("staffID", staffId);
			return db.insert("messageInfoStaff", null, values);
		} catch (Exception e) {
			e.printStackTrace();

			return -1;
		}
	}
	/**
	 * The composed-message rows for one staff id.
	 */
	public Cursor selectAllComposedMessages(String staffId) {
		SQLiteDatabase db = this.getReadableDatabase();
		String sql = Constant.SELECT_ALL
				+ "composemessageInfo"
				+ Constant.WHERE
				+ "staffid" + "='" + staffId
				+ "'";
		return db.rawQuery(sql, null);

	}
	/**
	 * Every student message row, with no filter and no sort order.
	 */
	public Cursor selectMessages() {

		SQLiteDatabase db = this.getReadableDatabase();
		String sql = Constant.SELECT_ALL
				+ "messageInfo";
		return db.rawQuery(sql, null);

	}
	/**
	 * All messages for one student, newest date first, with ties broken by message_id descending.
	 */
	public Cursor selectMessages(String uid) {

		SQLiteDatabase db = this.getReadableDatabase();
		String sql = Constant.SELECT_ALL
				+ "messageInfo"
				+ Constant.WHERE
				+ "student_id" + "='" + uid
				+ "'" + " order by message_date desc,message_id desc";
		return db.rawQuery(sql, null);

	}
	/**
	 * Staff messages for one staffID, newest first, sorted by message_date only.
	 */
	public Cursor selectMessagesstaff(String staffId) {
		SQLiteDatabase db = this.getReadableDatabase();
		String sql = Constant.SELECT_ALL
				+ "messageInfoStaff"
				+ Constant.WHERE
				+ "staffID" + "='" + staffId
				+ "'" + " order by message_date desc";
		return db.rawQuery(sql, null);

	}
	/**
	 * Only the message_id column of every staff message.
	 */
	public Cursor selectMessagesIds() {
		SQLiteDatabase db = this.getReadableDatabase();
		String sql = Constant.SELECT + "message_id" + Constant.FROM + "messageInfoStaff";
		return db.rawQuery(sql, null);
	}

	/**
	 * Removes the staff messages with that message_id and returns how many were removed.
	 */
	public int deleteMessageID(String id) {
		SQLiteDatabase db = this.getWritableDatabase();
		return db.delete("messageInfoStaff","message_id"
			+ "='" + id + "'", null);
	}
	/**
	 * The first argument is matched against standard and the second against division; at most one
	 * row comes back because of studentassignment's key.
	 */
	public Cursor selectAssignments(String uid,String div) {

		SQLiteDatabase db = this.getReadableDatabase();
		String sql = Constant.SELECT_ALL
				+ "studentassignment"
				+ Constant.WHERE
				+ "standard"
				+ "='" + uid + "'"
				+ Constant.AND
				+ "division"
				+"='"+ div+"'";
		return db.rawQuery(sql, null);

	}
	/**
	 * Workdone data stored for one standard and division.
	 */
	public Cursor selectWorkdone(String uid,String div) {

		SQLiteDatabase db = this.getReadableDatabase();
		String sql = Constant.SELECT_ALL
				+ "studentworkdone"
				+ Constant.WHERE
				+ "standard"
				+ "='" + uid + "'"
				+ Constant.AND
				+ "division"
				+"='"+ div+"'";
		return db.rawQuery(sql, null);
	}
	
	/**
	 * Sets is_favorite on the rows whose favourite_url equals id; selectAllFavourites treats 1 as
	 * a favourite. Returns rows changed, or 0 on no match or on a caught failure.
	 */
	public long updateFavoriteInEvents(int fav, String id) {
		ContentValues values = new ContentValues();
		values.put("is_favorite", fav);
		int count = 0;
		try {
			count = DatabaseManager.getInstance().openDatabase().update("favouriteInfo", 
					values, "favourite_url"+"="+"'"+id+"'", null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return count;
	}


	/**
	 * Builds "CREATE TABLE name (col type, col type, ...);" from rows of {name, type}. For
	 * example, table "t" with {{"a","TEXT"},{"b","INTEGER"}} gives "CREATE TABLE t (a TEXT, b
	 * INTEGER);". Entries past index 1 in a column row are ignored, and a row shorter than two
	 * throws ArrayIndexOutOfBoundsException.
	 */
	private String createTable(String table, String[][] columns) {
		// A null or empty column list would produce invalid SQL, so it is rejected up front with
		// IllegalArgumentException, which then propagates out of onCreate.
		if (table == null || columns == null || columns.length == 0) {
			throw new IllegalArgumentException(
					"Invalid parameters for creating table " + table);
		} else {
			StringBuilder stringBuilder = new StringBuilder("CREATE TABLE ");
			stringBuilder.append(table);
			stringBuilder.append(" (");
			int n = columns.length;

			for (int i = 0; i < n; i++) {
				String[] column = columns[i];
				// The separator goes only between columns, so no comma is left before the closing
				// parenthesis.
				if (i > 0) {
					stringBuilder.append(", ");
				}

				stringBuilder.append(column[0]);
				stringBuilder.append(' ');
				stringBuilder.append(column[1]);
			}

			stringBuilder.append(");");
			return stringBuilder.toString();
		}
	}
	
	/**
	 * Returns null when opening or querying fails, the same way selectFee does.
	 */
	public Cursor selectLeaveDetails(String uid) {
		try {
		SQLiteDatabase db = this.getReadableDatabase();
		String sql = Constant.SELECT_ALL
				+ "leaveDetails"
				+ Constant.WHERE
				+ "uid" + "='" + uid
				+ "'";
		return db.rawQuery(sql, null);
		}catch(Exception e){
			e.getMessage();
		}
return null;
	}

	/**
	 * Adds one leave-details entry for a uid.
	 */
	public long insertLeaveDetails(String uid,
			String details) {
		try {
			SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();
			ContentValues values = new ContentValues();
			values.put("uid", uid);
			values.put("leavedetails", details);

			return db.insert("leaveDetails", null, values);
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("error while inserting...." + e.getMessage());
			return -1;
		}
	}

	/**
	 * Rewrites leavedetails on every row for uid.
	 */
	public long updateLeaveDetails(String uid, String details) {
		try {
			long res = 0;
			DatabaseManager.getInstance().openDatabase();
			ContentValues values = new ContentValues();
			Gson gson = new Gson();
			values.put("leavedetails", details);
			values.put("uid", uid);
			String whereClause = "uid" + "=" +"'"+ uid+"'";
			try {
				res = DatabaseManager.getInstance().openDatabase().update("leaveDetails", values, whereClause,	null);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return res;
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}
	/**
	 * Every student profile stored on the device.
	 */
	public Cursor selectAllProfile(){
		
		
		SQLiteDatabase db=this.getReadableDatabase();
		String sql=Constant.SELECT_ALL
				+"StudentProfile";
	
		return db.rawQuery(sql, null);
	}
	/**
	 * Every staff profile row.
	 */
	public Cursor selectStaffProfile(){
		
		
		SQLiteDatabase db=this.getReadableDatabase();
		String sql=Constant.SELECT_ALL
				+"StaffProfile";
	
		return db.rawQuery(sql, null);
	}

	/**
	 * Every student profile except the given uid, selected with !=. Rows whose studentuid is NULL
	 * are also left out, since NULL != x is never true in SQL.
	 */
	public Cursor selectAllStudentProfile(String uid){
		
		
		SQLiteDatabase db=this.getReadableDatabase();
		String sql=Constant.SELECT_ALL
				+"StudentProfile"
				+Constant.WHERE
				+ "studentuid" + "!='" + uid
				+ "'";
	
		return db.rawQuery(sql, null);
	}
	/**
	 * The staff profile whose staffid matches.
	 */
	public Cursor selectStaffProfile(String uid){
		
		
		SQLiteDatabase db=this.getReadableDatabase();
		String sql=Constant.SELECT_ALL
				+"StaffProfile"
				+Constant.WHERE
				+"staffid" + "='" + uid
				+ "'";
	
		return db.rawQuery(sql, null);
	}
	/**
	 * The stored profile row for uid, if there is one.
	 */
	public Cursor selectProfile(String uid){
		
		
		SQLiteDatabase db=this.getReadableDatabase();
		String sql=Constant.SELECT_ALL
				+"StudentProfile"
				+Constant.WHERE
				+ "studentuid" + "='" + uid
				+ "'";
	
		return db.rawQuery(sql, null);
	}
	
	/**
	 * Only the class and division columns of every student profile, one row per profile, with
	 * duplicates kept.
	 */
	public Cursor selectStandDivision(){
		
		
		SQLiteDatabase db=this.getReadableDatabase();
		String sql=Constant.SELECT
				+"stdstandard,stddivision" + Constant.FROM
				+ "StudentProfile";				
		return db.rawQuery(sql, null);
	}
	
	/**
	 * Deletes the profile rows for uid and returns the count.
	 */
	public int deleteProfile(String uid) {
		SQLiteDatabase db = this.getWritableDatabase();
		return db.delete("StudentProfile", "studentuid"
				+ "=" + "'" + uid + "'" , null);
	}
	/**
	 * An empty where clause makes SQLiteDatabase.delete remove every row. Any exception yields 0,
	 * so 0 can mean either an empty table or a failure.
	 */
	public int deleteAllProfile() {
		try{
			SQLiteDatabase db = this.getWritableDatabase();
			return db.delete("StudentProfile",  "" , null);
		}catch(Exception e){
			return 0;
		}
	}
	/**
	 * Same delete-everything behaviour for StaffProfile.
	 */
	public int deleteStaffProfile() {
		try{
			SQLiteDatabase db = this.getWritableDatabase();
			return db.delete("StaffProfile",  "" , null);
		}catch(Exception e){
			return 0;
		}
	}

/**
 * Name, photo id and uid of every student profile except uid, excluded the same way as in
 * selectAllStudentProfile.
 */
public Cursor selectPhotoid(String uid){
	
	
	SQLiteDatabase db=this.getReadableDatabase();
	String sql=Constant.SELECT
			+"stdname,stdphotoid,studentuid" + Constant.FROM
			+ "StudentProfile"+
			Constant.WHERE
			+ "studentuid" + "!='" + uid
			+ "'";		
	return db.rawQuery(sql, null);
}
	
	/**
	 * The student message matched by id, class and section together.
	 */
	public Cursor selectMessage(String id, String uid, String div) {

		SQLiteDatabase db = this.getReadableDatabase();
		String sql = Constant.SELECT_ALL
				+ "messageInfo"
				+ Constant.WHERE
				+ "message_id" + "='" + id
				+ "'"
				+ Constant.AND
				+ "message_class" + "=" + "'" + uid
				+ "'" + Constant.AND + "message_section"
				+ "=" + "'" + div + "'";
		return db.rawQuery(sql, null);

	}
	
	/**
	 * The % on both sides makes a substring match on name or rollnum. Values are bound through ?,
	 * so quotes in them need no escaping, but % or _ typed into constraint still act as LIKE
	 * wildcards. String.valueOf turns a null std or sec into the text "null" instead of failing to
	 * bind, and a null constraint gives the pattern "%null%".
	 */
	public Cursor searchStudent(CharSequence constraint, String std,String sec) {
		String match2 = "(name LIKE ? OR rollnum LIKE ?)";
		String pattern = "%" + constraint + "%";
		
		SQLiteDatabase db = this.getReadableDatabase();
		String sql = Constant.SELECT_ALL + "allstudentDetails"
				+ Constant.WHERE + "studentstandardname" + "=?" + Constant.AND 
				+ "studentstandarddivision" +"=?" + Constant.AND + match2;

		return db.rawQuery(sql, new String[] { String.valueOf(std), String.valueOf(sec), pattern, pattern });
	}
	
	/**
	 * The same substring search over messageInfo within one class and section, matching the
	 * description or the date text.
	 */
	public Cursor getMessages(CharSequence constraint, String uid, String div) {
		String match1 = "(message_description LIKE ? OR message_date LIKE ?)";
		String pattern = "%" + constraint + "%";
		
		SQLiteDatabase db = this.getReadableDatabase();
		String sql = Constant.SELECT_ALL + "messageInfo"
				+ Constant.WHERE + "message_class" + "=?" + Constant.AND 
				+ "message_section" +"=?" + Constant.AND + match1;

		return db.rawQuery(sql, new String[] { String.valueOf(uid), String.valueOf(div), pattern, pattern });
	}
	/**
	 * The stafftype argument is bound to the staffID column, then the description or date must
	 * contain the pattern.
	 */
	public Cursor getMessagesstaff(CharSequence constraint, String stafftype) {
		String match1 = "(message_description LIKE ? OR message_date LIKE ?)";
		String pattern = "%" + constraint + "%";
		
		SQLiteDatabase db = this.getReadableDatabase();
		String sql = Constant.SELECT_ALL + "messageInfoStaff"
				+ Constant.WHERE + "staffID" + "=?" + Constant.AND  + match1;

		return db.rawQuery(sql, new String[] { String.valueOf(stafftype), pattern, pattern });
	}
	/**
	 * There is no class filter, so the single OR needs no parentheses.
	 */
	public Cursor searchStandard(CharSequence constraint) {
		String match1 = "standardname LIKE ? OR standardsection LIKE ?";
		String pattern = "%" + constraint + "%";
		
		SQLiteDatabase db = this.getReadableDatabase();
		String sql = Constant.SELECT_ALL + "allstandarDetails"
				+ Constant.WHERE + match1;

		return db.rawQuery(sql, new String[] { pattern, pattern });
	}
	/**
	 * The class row with that standardid.
	 */
	public Cursor selectStandard(String id) {

		SQLiteDatabase db = this.getReadableDatabase();
		String sql = Constant.SELECT_ALL + "allstandarDetails"
				+ Constant.WHERE + "standardid" + "='" + id
				+ "'";
		return db.rawQuery(sql, null);

	}
	/**
	 * Every staff row.
	 */
	public Cursor selectAllStaff() {
		SQLiteDatabase db = this.getReadableDatabase();
		String sql = Constant.SELECT_ALL
				+ "staff";
		return db.rawQuery(sql, null);

	}
	/**
	 * The subjects filed under the class and section names given to addSubjects.
	 */
	public Cursor selectAllSubjects(String std,String sec) {
		SQLiteDatabase db = this.getReadableDatabase();
		String sql = Constant.SELECT_ALL
				+ "subjects"
				+ Constant.WHERE
				+ "standardname" + "='"+std+"'"
				+ Constant.AND
				+ "sectionName" +"='"+sec+"'";
		return db.rawQuery(sql, null);

	}

	/**
	 * The assignment draft with that id; the cursor is empty once the draft has been deleted.
	 */
	public Cursor selectAssignmentDraft(String assignmentid) {

		SQLiteDatabase db = this.getReadableDatabase();
		String sql = Constant.SELECT_ALL
				+ "assignmentInfo"
				+ Constant.WHERE
				+ "assignmentid" + "='" + assignmentid
				+ "'";
		return db.rawQuery(sql, null);

	}
	
	/**
	 * The workdone draft with that id.
	 */
	public Cursor selectWorkdoneDraft(String workdone_id) {

		SQLiteDatabase db = this.getReadableDatabase();
		String sql = Constant.SELECT_ALL
				+ "workdoneInfo"
				+ Constant.WHERE
				+ "workdoneid" + "='" + workdone_id
				+ "'";
		return db.rawQuery(sql, null);

	}
	
	/**
	 * Every section row stored for one class name.
	 */
	public Cursor selectAllSection(String sandardName){
		SQLiteDatabase db = this.getReadableDatabase();
		String sql = Constant.SELECT_ALL
				+ "allstandarDetails"
				+ Constant.WHERE
				+ "standardname" + "='" + sandardName
				+ "'";
		return db.rawQuery(sql, null);
	}

	/**
	 * All assignment drafts from every class.
	 */
	public Cursor selectAllAssignamentDrafts() {
		SQLiteDatabase db = this.getReadableDatabase();
		String sql = Constant.SELECT_ALL
				+ "assignmentInfo";
		return db.rawQuery(sql, null);

	}
	/**
	 * The assignment drafts of one standard and division.
	 */
	public Cursor selectAllAssignamentDrafts(String id,String div) {
		SQLiteDatabase db = this.getReadableDatabase();
		String sql = Constant.SELECT_ALL
				+ "assignmentInfo"
				+ Constant.WHERE
				+ "standard" + "='" + id + "'"
				+ Constant.AND
				+ "division" + "='"
				+ div + "'";
		return db.rawQuery(sql, null);

	}
	
	/**
	 * The workdone drafts of one standard and division.
	 */
	public Cursor selectAllWorkdoneDrafts(String id,String div) {
		SQLiteDatabase db = this.getReadableDatabase();
		String sql = Constant.SELECT_ALL
				+ "workdoneInfo"
				+ Constant.WHERE
				+ "standard" + "='" + id + "'"
				+ Constant.AND
				+ "division" + "='"
				+ div + "'";
		return db.rawQuery(sql, null);

	}

	/**
	 * Runs a select over all of assignmentInfo and returns the cursor, the same query as
	 * selectAllAssignamentDrafts(); removing a draft is done by id through deleteAssignmentID.
	 */
	public Cursor deleteDraftAssignments() {
		SQLiteDatabase db = this.getReadableDatabase();
		String sql = Constant.SELECT_ALL
				+ "assignmentInfo";
	 return db.rawQuery(sql, null);
	}

	/**
	 * Rows whose is_favorite equals 1.
	 */
	public Cursor selectAllFavourites() {
		SQLiteDatabase db = this.getReadableDatabase();
		String sql = Constant.SELECT_ALL
				+ "favouriteInfo"
				+ Constant.WHERE
				+ "is_favorite" + "=1";
				
		return db.rawQuery(sql, null);

	}

	/**
	 * The favourite row for one URL.
	 */
	public Cursor selectFavourite(String url) {
		SQLiteDatabase db = this.getReadableDatabase();
		String sql = Constant.SELECT_ALL
				+ "favouriteInfo"
				+ Constant.WHERE
				+ "favourite_url" + "='" + url
				+ "'";
		return db.rawQuery(sql, null);
	}

	/**
	 * Same query as selectAllFavourites.
	 */
	public Cursor selectFavorites() {
		SQLiteDatabase db = this.getReadableDatabase();
		String sql = Constant.SELECT_ALL
				+ "favouriteInfo"
				+ Constant.WHERE
				+ "is_favorite" + "=1";
		return db.rawQuery(sql, null);
	}

	/**
	 * Deletes the draft with that assignmentid and returns the count.
	 */
	public int deleteAssignmentID(String id) {
		SQLiteDatabase db = this.getWritableDatabase();
		return db.delete("assignmentInfo",
				"assignmentid" + "='" + id + "'", null);
	}
	
	/**
	 * Deletes the workdone draft with that workdoneid and returns the count.
	 */
	public int deleteWorkdoneID(String id) {
		SQLiteDatabase db = this.getWritableDatabase();
		return db.delete("workdoneInfo",
				"workdoneid" + "='" + id + "'", null);
	}
	
	/**
	 * Runs one statement and discards any exception it throws, so a failing statement does not
	 * stop the caller.
	 */
	private void executeCatchedSQL(SQLiteDatabase db, String sql) {
		try {
			db.execSQL(sql);
		} catch (Exception e) {
			// failures are ignored
		}
	}

	/**
	 * Works depth-first, deleting children before their directory, because File.delete does not
	 * remove a directory that still has entries.
	 */
	private void deleteFileOrDir(File file) {
		if (file.isDirectory()) {
			File[] files = file.listFiles();
			for (File child : files)
				deleteFileOrDir(child);
		}
		file.delete();
	}

	/**
	 * synchronized on the class, so two threads making the first call still get one instance. The
	 * application context is kept instead of the caller's, so the helper does not hold on to an
	 * Activity.
	 */
	public static synchronized DatabaseHelper getInstance(
			Context applicationContext) {
		if (sInstance == null) {
			sInstance = new DatabaseHelper(
					applicationContext.getApplicationContext());
		}
		return sInstance;
	}
	
	/**
	 * Date.getYear() returns the year minus 1900 and getMonth() a 0-based month, which are the
	 * forms Date.UTC expects, so both pass through unchanged. Hours, minutes and seconds are zero,
	 * so every Date on the same calendar day gives the same UTC-midnight value, and different days
	 * differ by whole multiples of MILLISECS_PER_DAY.
	 */
	private static long getDateToLong(Date date) {
		return Date.UTC(date.getYear(), date.getMonth(),
				date.getDate(), 0, 0, 0);
	}
}
