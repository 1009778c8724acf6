/*
 * Callback that reports a changed total as a detail string plus an integer-to-integer map.
 */
package com.prisazo.samruthsarovar.listener;

import java.util.HashMap;

public interface TotalListener {
    void onTotalChanged(String detail, HashMap<Integer,Integer> map);
}
