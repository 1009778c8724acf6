/*
 * Has no fields, so parsing into it keeps no JSON data.
 */
package com.prisazo.samruthsarovar.model;

public class StaffLoginResponse {
}
