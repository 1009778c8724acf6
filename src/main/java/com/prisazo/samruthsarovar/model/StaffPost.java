/*
 * Request body with one int staff_type, sent under its field name.
 */
package com.prisazo.samruthsarovar.model;

public class StaffPost {
    int staff_type;

    public StaffPost(int staff_type) {
        this.staff_type = staff_type;
    }
}
