/*
 * Supplies fixed lookup data through static methods: a map from English district names to escaped
 * strings, its inverse, the same 30 districts as two lists in matching order, and two six-entry
 * lists. Every call builds a new collection, so a caller may sort or edit its copy without
 * affecting later calls, at the cost of rebuilding it each time. The four district collections are
 * kept in step by hand, so an entry added, renamed or removed in one must change in the other
 * three, or lookups between them return null.
 */
package com.prisazo.samruthsarovar.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class District {

    /**
     * Keys are the strings from getDistrictListEnglish and values the strings from
     * getDistrictListKannada, entry for entry. For any index i from 0 to 29,
     * getKannadaDistrictName().get(getDistrictListEnglish().get(i)) equals
     * getDistrictListKannada().get(i); for example, i = 0 maps "Bagalkot" to the first escaped
     * string in that list.
     */
    public static HashMap<String,String> getKannadaDistrictName(){

        // HashMap keeps no insertion order, so iterating this map does not yield the listing
        // order; getDistrictListEnglish gives that order.
        HashMap<String, String> districtMap = new HashMap<>();
        districtMap.put("Bagalkot", "\u0cac\u0cbe\u0c97\u0cb2\u0c95\u0cc6\u0cc2\u0cd5\u0c9f\u0cc6");
        districtMap.put("Belagavi", "\u0cac\u0cc6\u0cb2\u0cbe\u0c97\u0cb5\u0cbf");
        // HashMap matches keys with equals, so a lookup must pass this key with its trailing
        // space; "Vijayapura" without the space returns null.
        districtMap.put("Vijayapura ", "\u0cb5\u0cbf\u0c9c\u0caf\u0caa\u0cc1\u0cb0");
        districtMap.put("Dharwad", "\u0ca7\u0cbe\u0cb0\u0cb5\u0cbe\u0ca1");
        districtMap.put("Gadag", "\u0c97\u0ca6\u0c97");
        districtMap.put("Haveri", "\u0cb9\u0cbe\u0cb5\u0cc6\u0cb0\u0cbf");
        // Two-word names keep their inner space in both key and value, so a lookup key must match
        // the whole string, space included.
        districtMap.put("Uttara Kannada", "\u0c89\u0ca4\u0ccd\u0ca4\u0cb0 \u0c95\u0ca8\u0ccd\u0ca8\u0ca1");
        districtMap.put("Bangalore Urban", "\u0cac\u0cc6\u0c82\u0c97\u0cb3\u0cc2\u0cb0\u0cc1 \u0ca8\u0c97\u0cb0");
        districtMap.put("Bangalore Rural", "\u0cac\u0cc6\u0c82\u0c97\u0cb3\u0cc2\u0cb0\u0cc1 \u0c97\u0ccd\u0cb0\u0cbe\u0cae\u0cbf\u0cd5\u0ca3");
        districtMap.put("Chikkaballapur", "\u0c9a\u0cbf\u0c95\u0ccd\u0c95\u0cac\u0cb3\u0ccd\u0cb3\u0cbe\u0caa\u0cc1\u0cb0");
        districtMap.put("Chitradurga", "\u0c9a\u0cbf\u0ca4\u0ccd\u0cb0\u0ca6\u0cc1\u0cb0\u0ccd\u0c97");
        districtMap.put("Davanagere", "\u0ca6\u0cbe\u0cb5\u0ca3\u0c97\u0cc6\u0cb0\u0cc6");
        districtMap.put("Kolar", "\u0c95\u0cc6\u0cc2\u0cd5\u0cb2\u0cbe\u0cb0\u0ccd");
        districtMap.put("Ramanagara", "\u0cb0\u0cbe\u0cae\u0ca8\u0c97\u0cb0");
        districtMap.put("Shivamogga", "\u0cb6\u0cbf\u0cb5\u0cae\u0cc6\u0cc2\u0c97\u0ccd\u0c97\u0cbe");
        districtMap.put("Tumakuru", "\u0ca4\u0cc1\u0cae\u0c95\u0cc1\u0cb0\u0cc1");
        districtMap.put("Ballari", "\u0cac\u0cb2\u0ccd\u0cb2\u0cbe\u0cb0\u0cbf");
        districtMap.put("Bidar", "\u0cac\u0cbf\u0cd5\u0ca6\u0cb0\u0ccd");
        districtMap.put("Kalburgi", "\u0c95\u0cb2\u0cac\u0cc1\u0cb0\u0c97\u0cbf");
        districtMap.put("Koppal", "\u0c95\u0cc6\u0cc2\u0caa\u0ccd\u0caa\u0cb3");
        districtMap.put("Raichur", "\u0cb0\u0cbe\u0caf\u0c9a\u0cc2\u0cb0\u0cc1");
        districtMap.put("Yadgir", "\u0caf\u0cbe\u0ca6\u0ccd\u0c97\u0cbf\u0cb0\u0ccd");
        districtMap.put("Chamarajanagar", "\u0c9a\u0cbe\u0cae\u0cb0\u0cbe\u0c9c\u0ca8\u0c97\u0cb0");
        districtMap.put("Chikkamagaluru", "\u0c9a\u0cbf\u0c95\u0ccd\u0c95\u0cae\u0c97\u0cb3\u0cc2\u0cb0\u0cc1");
        districtMap.put("Dakshina Kannada", "\u0ca6\u0c95\u0ccd\u0cb7\u0cbf\u0ca3 \u0c95\u0ca8\u0ccd\u0ca8\u0ca1");
        districtMap.put("Hassan", "\u0cb9\u0cbe\u0cb8\u0ca8\u0ccd");
        districtMap.put("Kodagu", "\u0c95\u0cc6\u0cc2\u0ca1\u0c97\u0cc1");
        districtMap.put("Mandya", "\u0cae\u0c82\u0ca1\u0ccd\u0caf");
        districtMap.put("Mysuru", "\u0cae\u0cc6\u0cd6\u0cb8\u0cc2\u0cb0\u0cc1");
        districtMap.put("Udupi", "\u0c89\u0ca1\u0cc1\u0caa\u0cbf");

        // The map is returned unwrapped, so callers may change it, and the next call still
        // rebuilds all 30 entries.
        return districtMap;
    }

    /**
     * Keyed by the same strings that getDistrictListKannada returns and getKannadaDistrictName
     * maps to. Each value is the same string as its entry in getDistrictListEnglish and its key in
     * getKannadaDistrictName; "Vijayapura " ends in a space in all three.
     */
    public static HashMap<String,String> getEnglishDistrictName(){

        // The 30 values in getKannadaDistrictName are distinct, so this inverse keeps all 30
        // entries. If two districts ever shared an escaped string, the later put would replace the
        // earlier one and the two maps would stop being inverses.
        HashMap<String, String> districtMap = new HashMap<>();
        districtMap.put("\u0cac\u0cbe\u0c97\u0cb2\u0c95\u0cc6\u0cc2\u0cd5\u0c9f\u0cc6","Bagalkot");
        districtMap.put("\u0cac\u0cc6\u0cb2\u0cbe\u0c97\u0cb5\u0cbf","Belagavi");
        // The value keeps its trailing space, so a round trip through both maps returns
        // "Vijayapura " unchanged.
        districtMap.put("\u0cb5\u0cbf\u0c9c\u0caf\u0caa\u0cc1\u0cb0","Vijayapura ");
        districtMap.put("\u0ca7\u0cbe\u0cb0\u0cb5\u0cbe\u0ca1","Dharwad");
        districtMap.put("\u0c97\u0ca6\u0c97","Gadag");
        districtMap.put("\u0cb9\u0cbe\u0cb5\u0cc6\u0cb0\u0cbf","Haveri");
        districtMap.put("\u0c89\u0ca4\u0ccd\u0ca4\u0cb0 \u0c95\u0ca8\u0ccd\u0ca8\u0ca1","Uttara Kannada");
        districtMap.put("\u0cac\u0cc6\u0c82\u0c97\u0cb3\u0cc2\u0cb0\u0cc1 \u0ca8\u0c97\u0cb0","Bangalore Urban");
        districtMap.put("\u0cac\u0cc6\u0c82\u0c97\u0cb3\u0cc2\u0cb0\u0cc1 \u0c97\u0ccd\u0cb0\u0cbe\u0cae\u0cbf\u0cd5\u0ca3","Bangalore Rural");
        districtMap.put("\u0c9a\u0cbf\u0c95\u0ccd\u0c95\u0cac\u0cb3\u0ccd\u0cb3\u0cbe\u0caa\u0cc1\u0cb0","Chikkaballapur");
        districtMap.put("\u0c9a\u0cbf\u0ca4\u0ccd\u0cb0\u0ca6\u0cc1\u0cb0\u0ccd\u0c97","Chitradurga");
        districtMap.put("\u0ca6\u0cbe\u0cb5\u0ca3\u0c97\u0cc6\u0cb0\u0cc6","Davanagere");
        districtMap.put("\u0c95\u0cc6\u0cc2\u0cd5\u0cb2\u0cbe\u0cb0\u0ccd","Kolar");
        districtMap.put("\u0cb0\u0cbe\u0cae\u0ca8\u0c97\u0cb0","Ramanagara");
        districtMap.put("\u0cb6\u0cbf\u0cb5\u0cae\u0cc6\u0cc2\u0c97\u0ccd\u0c97\u0cbe","Shivamogga");
        districtMap.put("\u0ca4\u0cc1\u0cae\u0c95\u0cc1\u0cb0\u0cc1","Tumakuru");
        districtMap.put("\u0cac\u0cb2\u0ccd\u0cb2\u0cbe\u0cb0\u0cbf","Ballari");
        districtMap.put("\u0cac\u0cbf\u0cd5\u0ca6\u0cb0\u0ccd","Bidar");
        districtMap.put("\u0c95\u0cb2\u0cac\u0cc1\u0cb0\u0c97\u0cbf","Kalburgi");
        districtMap.put("\u0c95\u0cc6\u0cc2\u0caa\u0ccd\u0caa\u0cb3","Koppal");
        districtMap.put("\u0cb0\u0cbe\u0caf\u0c9a\u0cc2\u0cb0\u0cc1","Raichur");
        districtMap.put("\u0caf\u0cbe\u0ca6\u0ccd\u0c97\u0cbf\u0cb0\u0ccd","Yadgir");
        districtMap.put("\u0c9a\u0cbe\u0cae\u0cb0\u0cbe\u0c9c\u0ca8\u0c97\u0cb0","Chamarajanagar");
        districtMap.put("\u0c9a\u0cbf\u0c95\u0ccd\u0c95\u0cae\u0c97\u0cb3\u0cc2\u0cb0\u0cc1","Chikkamagaluru");
        districtMap.put("\u0ca6\u0c95\u0ccd\u0cb7\u0cbf\u0ca3 \u0c95\u0ca8\u0ccd\u0ca8\u0ca1","Dakshina Kannada");
        districtMap.put("\u0cb9\u0cbe\u0cb8\u0ca8\u0ccd","Hassan");
        districtMap.put("\u0c95\u0cc6\u0cc2\u0ca1\u0c97\u0cc1","Kodagu");
        districtMap.put("\u0cae\u0c82\u0ca1\u0ccd\u0caf","Mandya");
        districtMap.put("\u0cae\u0cc6\u0cd6\u0cb8\u0cc2\u0cb0\u0cc1","Mysuru");
        districtMap.put("\u0c89\u0ca1\u0cc1\u0caa\u0cbf","Udupi");

        return districtMap;
    }

    public static List<String> getDistrictListKannada(){
        // The order here must match getDistrictListEnglish index for index. Index 2 holds the
        // string that getKannadaDistrictName maps "Vijayapura " to, matching index 2 of that list.
        List<String> districtList = new ArrayList<>();

        districtList.add("\u0cac\u0cbe\u0c97\u0cb2\u0c95\u0cc6\u0cc2\u0cd5\u0c9f\u0cc6");
        districtList.add("\u0cac\u0cc6\u0cb2\u0cbe\u0c97\u0cb5\u0cbf");
        districtList.add("\u0cb5\u0cbf\u0c9c\u0caf\u0caa\u0cc1\u0cb0");
        districtList.add("\u0ca7\u0cbe\u0cb0\u0cb5\u0cbe\u0ca1");
        districtList.add("\u0c97\u0ca6\u0c97");
        districtList.add("\u0cb9\u0cbe\u0cb5\u0cc6\u0cb0\u0cbf");
        districtList.add("\u0c89\u0ca4\u0ccd\u0ca4\u0cb0 \u0c95\u0ca8\u0ccd\u0ca8\u0ca1");
        districtList.add("\u0cac\u0cc6\u0c82\u0c97\u0cb3\u0cc2\u0cb0\u0cc1 \u0ca8\u0c97\u0cb0");
        districtList.add("\u0cac\u0cc6\u0c82\u0c97\u0cb3\u0cc2\u0cb0\u0cc1 \u0c97\u0ccd\u0cb0\u0cbe\u0cae\u0cbf\u0cd5\u0ca3");
        districtList.add("\u0c9a\u0cbf\u0c95\u0ccd\u0c95\u0cac\u0cb3\u0ccd\u0cb3\u0cbe\u0caa\u0cc1\u0cb0");
        districtList.add("\u0c9a\u0cbf\u0ca4\u0ccd\u0cb0\u0ca6\u0cc1\u0cb0\u0ccd\u0c97");
        districtList.add("\u0ca6\u0cbe\u0cb5\u0ca3\u0c97\u0cc6\u0cb0\u0cc6");
        districtList.add("\u0c95\u0cc6\u0cc2\u0cd5\u0cb2\u0cbe\u0cb0\u0ccd");
        districtList.add("\u0cb0\u0cbe\u0cae\u0ca8\u0c97\u0cb0");
        districtList.add("\u0cb6\u0cbf\u0cb5\u0cae\u0cc6\u0cc2\u0c97\u0ccd\u0c97\u0cbe");
        districtList.add("\u0ca4\u0cc1\u0cae\u0c95\u0cc1\u0cb0\u0cc1");
        districtList.add("\u0cac\u0cb2\u0ccd\u0cb2\u0cbe\u0cb0\u0cbf");
        districtList.add("\u0cac\u0cbf\u0cd5\u0ca6\u0cb0\u0ccd");
        districtList.add("\u0c95\u0cb2\u0cac\u0cc1\u0cb0\u0c97\u0cbf");
        districtList.add("\u0c95\u0cc6\u0cc2\u0caa\u0ccd\u0caa\u0cb3");
        districtList.add("\u0cb0\u0cbe\u0caf\u0c9a\u0cc2\u0cb0\u0cc1");
        districtList.add("\u0caf\u0cbe\u0ca6\u0ccd\u0c97\u0cbf\u0cb0\u0ccd");
        districtList.add("\u0c9a\u0cbe\u0cae\u0cb0\u0cbe\u0c9c\u0ca8\u0c97\u0cb0");
        districtList.add("\u0c9a\u0cbf\u0c95\u0ccd\u0c95\u0cae\u0c97\u0cb3\u0cc2\u0cb0\u0cc1");
        districtList.add("\u0ca6\u0c95\u0ccd\u0cb7\u0cbf\u0ca3 \u0c95\u0ca8\u0ccd\u0ca8\u0ca1");
        districtList.add("\u0cb9\u0cbe\u0cb8\u0ca8\u0ccd");
        districtList.add("\u0c95\u0cc6\u0cc2\u0ca1\u0c97\u0cc1");
        districtList.add("\u0cae\u0c82\u0ca1\u0ccd\u0caf");
        districtList.add("\u0cae\u0cc6\u0cd6\u0cb8\u0cc2\u0cb0\u0cc1");
        districtList.add("\u0c89\u0ca1\u0cc1\u0caa\u0cbf");

        return districtList;
    }

    public static List<String> getDistrictListEnglish(){
        // A new list on each call holds the 30 names in the same order as getDistrictListKannada,
        // so an index picked in one list, such as 7 for "Bangalore Urban", selects the matching
        // entry in the other.
        List<String> districtList = new ArrayList<>();

        districtList.add("Bagalkot");
        districtList.add("Belagavi");
        // Keeps the trailing space so that it equals the key in getKannadaDistrictName; trimming
        // it here alone would make that lookup return null.
        districtList.add("Vijayapura ");
        districtList.add("Dharwad");
        districtList.add("Gadag");
        districtList.add("Haveri");
        districtList.add("Uttara Kannada");
        districtList.add("Bangalore Urban");
        districtList.add("Bangalore Rural");
        districtList.add("Chikkaballapur");
        districtList.add("Chitradurga");
        districtList.add("Davanagere");
        districtList.add("Kolar");
        districtList.add("Ramanagara");
        districtList.add("Shivamogga");
        districtList.add("Tumakuru");
        districtList.add("Ballari");
        districtList.add("Bidar");
        districtList.add("Kalburgi");
        districtList.add("Koppal");
        districtList.add("Raichur");
        districtList.add("Yadgir");
        districtList.add("Chamarajanagar");
        districtList.add("Chikkamagaluru");
        districtList.add("Dakshina Kannada");
        districtList.add("Hassan");
        districtList.add("Kodagu");
        districtList.add("Mandya");
        districtList.add("Mysuru");
        districtList.add("Udupi");

        return districtList;
    }

    /**
     * Returns six subject names in a fixed order in a fresh list; nothing here ties them to the
     * district data.
     */
    public static List<String> getSubject(){
        List<String> listSubject = new ArrayList<>();

        listSubject.add("Kannada");
        listSubject.add("English");
        listSubject.add("Hindi");
        listSubject.add("Social Science");
        listSubject.add("Science");
        listSubject.add("Mathematics");


        return listSubject;
    }

    /**
     * Returns six fixed name strings in a fresh list, in the order they are added. No code here
     * pairs this list with getSubject by index.
     */
    public static List<String> getTeacher(){
        List<String> listTeacher = new ArrayList<>();

        listTeacher.add("Suma");
        listTeacher.add("Ananth");
        listTeacher.add("Ramesh");
        listTeacher.add("Asha");
        listTeacher.add("Ramani");
        listTeacher.add("Sujatha");


        return listTeacher;
    }
}
