/*
 * Helpers that reformat space-separated text, either title-casing each word or building initials.
 */
package com.prisazo.samruthsarovar.utils;

public class StringUtil {
    /**
     * Splits on single spaces, and a null str throws before the try. Every element, empty ones
     * included, is followed by a space, so "hELLO  wORLD" becomes "Hello  World " with a trailing
     * space.
     */
    public static String ToTitleCase(final String str) {
        final String[] words = str.split(" ");
        final StringBuilder ret = new StringBuilder();
        try {
            for (int i = 0; i < words.length; i++) {
                if (!words[i].equals("")) {
                    ret.append(words[i].substring(0, 1).toUpperCase()
                            + words[i].substring(1).toLowerCase());
                }
                ret.append(" ");
            }
            return ret.toString();
        } catch (Exception e) {
            System.out.println(e.getMessage());
            return "";
        }
    }

    public static String textProfile(final String str) {
        final String[] words = str.split(" ");
        String ret = "";
        try {
            for (int i = 0; i < words.length; i++) {
                if (words[i].equals("")) {
                    continue;
                }

                // With exactly three split elements only the first and last initials are kept, so
                // "anna maria lee" gives "AL". Otherwise every non-empty word counts, so "ann bo
                // lee kim" gives "ABLK".
                if (words.length == 3) {
                    if (i == 0 || i == 2) {
                        ret += words[i].substring(0, 1).toUpperCase();
                    }
                } else {
                    ret += words[i].substring(0, 1).toUpperCase();
                }

            }

            return ret;
        } catch (Exception e) {
            System.out.println(e.getMessage());
            return "";
        }
    }
}
