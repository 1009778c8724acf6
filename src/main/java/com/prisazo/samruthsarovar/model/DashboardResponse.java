package com.prisazo.samruthsarovar.model;

// The only caller reads nothing from the body.
public class DashboardResponse {
}
