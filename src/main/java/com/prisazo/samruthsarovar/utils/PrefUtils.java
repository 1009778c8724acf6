/*
 * Stores and reads small typed values in the app's default shared preferences, reached through the
 * context from MainApplication.getContext(). The string constants are the keys that callers pass
 * to the static get and put methods. Each put opens an editor, writes one entry and applies it, so
 * every call stands alone and callers need no setup or ordering. Listeners registered here are
 * told about changes made through any of these methods.
 */
package com.prisazo.samruthsarovar.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefUtils {

    /**
     * Keys for the signed-in staff profile and login state. What is stored is each constant's
     * string value, not its name. Editing a value leaves data saved under the old value
     * unreachable, and two constants must never share a value or they overwrite one another.
     */
    public static final String ISLOGIN = "islogin";
    public static final String DEVICETOKENID = "devicetokenid";
    public static final String STAFFID = "staffid";
    public static final String STAFFNAME = "satffname";
    public static final String STAFFPHOTOID = "satffphotoid";
    public static final String STAFFADRESS = "satffadd";
    public static final String STAFFPHONE = "satffphone";
    public static final String STAFFDOB = "satffdob";
    public static final String STAFFEXP = "satffexp";
    public static final String STAFFSTATUS = "satffsattus";
    public static final String STAFFROLE = "staffrole";
    public static final String STAFFRFID = "satffrfid";
    public static final String STAFFDES = "satffdes";
    public static final String STAFFCREATED = "satffcreated";
    public static final String STAFFUPDATED = "satffupdated";
    public static final String STAFFSEX = "satfsex";
    public static final String STAFFQUALIFICATION = "satfqua";
    public static final String STAFFTYPE = "stafftype";
    public static final String GUESTSTAFFNAME = "guestsatffname";
    public static final String GUESTSTAFFID = "gueststaffid";
    public static final String ISGUESTUSER = "isguestuser";
    public static final String STAFFSECTION = "staffsection";

    public static final String studentSex = "studentSex";
    public static final String student_Name = "student_Name";
    public static final String student_MiddleName = "student_MiddleName";
    public static final String student_lastName = "student_LastName";
    public static final String student_FatherName = "student_FatherName";
    public static final String student_MotherName = "student_MotherName";
    public static final String student_Father_Phone = "student_Father_Phone";
    public static final String student_MotherPhone = "student_MotherPhone";
    public static final String student_BloodGroup = "student_BloodGroup";
    public static final String studentDateOfBirth = "studentDateOfBirth";
    public static final String student_PresentAddress1 = "student_PresentAddress1";
    public static final String student_PresentAddress2 = "student_PresentAddress2";
    public static final String student_PresentDistrict = "student_PresentDistrict";
    public static final String student_PresentTaluk = "student_PresentTaluk";
    public static final String student_PresentState = "student_PresentState";
    public static final String student_PresentPincode = "student_PresentPincode";
    public static final String student_Phone = "student_Phone";


    /**
     * student_DateOfBirth and studentDateOfBirth hold different strings, so they address two
     * separate entries, and a value written through one is not seen through the other.
     */
    public static final String student_DateOfBirth = "student_DateOfBirth";
    public static final String student_City = "student_City";
    public static final String student_Division = "student_Division";
    public static final String student_Pincode = "student_Pincode";
    public static final String student_PhotoId = "student_PhotoId";
    public static final String student_rollNumber = "student_rollNumber";
    public static final String student_Standard = "student_Standard";
    public static final String studentPROFILECREATED = "studentcreated";
    public static final String studentPROFILEUPDATED = "studentupdated";

    public static final String STUDENTUID = "STUDENTUID";
    public static final String STUDENT_EMAIL = "student_EMAIL";
    public static final String STUDENT_FIRSTNAME = "student_firstname";



    //Login Type
    public static final String LOGINTYPE = "logintype";

    /**
     * The value contains spaces; preference keys are plain strings, so it is stored exactly as
     * written.
     */
    public static final String SET_ID_EVENT_DRAFTS = "event id in drafts";
    public static final String REGISTERNUMBER = "registernumber";
    public static final String ISUPDATEAVAILABLE = "updateavilable";

    /**
     * Display and startup option keys; until a value is written, each read returns the default the
     * caller passes in.
     */
    public static final String DISPLAY_ENTRIES_FULLSCREEN = "display_entries_fullscreen";
    public static final String FIRST_OPEN = "FIRST_OPEN";
    public static final String ALL_SUBJECT = "all_subject";
    public static final String PRELOAD_IMAGE_MODE = "preload_image_mode";
    public static final String FONT_SIZE = "fontsize";
    public static final String COLOUR_SCHEME = "colourscheme";
    public static final String LIGHT_THEME = "lighttheme";
    public static final String DISPLAY_OLDEST_FIRST = "display_oldest_first";
    public static final String DISPLAY_IMAGES = "display_images";
    public static final String StandardColour = "Standard_Colour";
    public static final String StandardCount = "Standard_Count";

    /**
     * Reads synchronously from the in-memory copy of the preferences. It returns defaultValue when
     * the key is absent and throws ClassCastException if the key holds a non-boolean value.
     */
    public static boolean getBoolean(final String key, final boolean defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext()).getBoolean(key, defaultValue);
    }

    /**
     * apply() updates the in-memory copy at once, so an immediate getBoolean sees the new value,
     * while the disk write happens in the background without reporting failure.
     */
    public static void putBoolean(final String key, final boolean value) {
        final SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext()).edit();
        edit.putBoolean(key, value);
        edit.apply();
    }

    /**
     * defaultValue is unboxed to int, so passing null throws NullPointerException even when the
     * key exists.
     */
    public static int getInt(final String key, final Integer defaultValue) {
        final SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext());
        return defaultSharedPreferences.getInt(key, defaultValue);
    }

    /**
     * The Integer key is turned into its decimal text, so putInt(7, 3) stores under "7" and must
     * be read back with getInt("7", ...). A null key becomes "null", and a null value throws on
     * unboxing.
     */
    public static void putInt(final Integer key, final Integer value) {
        final SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext()).edit();
        edit.putInt(String.valueOf(key), value);
        edit.apply();
    }

    /**
     * Returns defaultValue when the key is absent. A key written through putInt holds an int, and
     * reading it here throws ClassCastException.
     */
    public static long getLong(final String key, final long defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext()).getLong(key, defaultValue);
    }

    public static void putLong(final String key, final long value) {
        final SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext()).edit();
        edit.putLong(key, value);
        edit.apply();
    }

    /**
     * Returns defaultValue, which may be null, when the key has never been written or was removed.
     */
    public static String getString(final String key, final String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext()).getString(key, defaultValue);
    }

    /**
     * Writing null as the value removes the key, the same as remove(key).
     */
    public static void putString(final String key, final String value) {
        final SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext()).edit();
        edit.putString(key, value);
        edit.apply();
    }

    /**
     * Deletes the entry whatever its type; later reads get the caller's default.
     */
    public static void remove(final String key) {
        final SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext()).edit();
        edit.remove(key);
        edit.apply();
    }

    /**
     * Any exception during lookup or registration is swallowed, so a failed registration is
     * silent. The preferences keep listeners weakly, so the caller must hold its own reference to
     * listener or callbacks may stop.
     */
    public static void registerOnPrefChangeListener(final SharedPreferences.OnSharedPreferenceChangeListener listener) {
        try {
            PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext()).registerOnSharedPreferenceChangeListener(listener);
        } catch (Exception ignored) {
        }
    }

    /**
     * Pair with registerOnPrefChangeListener using the same listener instance; unregistering one
     * that was never registered does nothing.
     */
    public static void unregisterOnPrefChangeListener(final SharedPreferences.OnSharedPreferenceChangeListener listener) {
        try {
            PreferenceManager.getDefaultSharedPreferences(MainApplication.getContext()).unregisterOnSharedPreferenceChangeListener(listener);
        } catch (Exception ignored) {
        }
    }

}
