package com.prisazo.samruthsarovar.utils;

public class Constant {

    public static final String SELECT = "SELECT ";
    public static final String SELECT_ALL = "SELECT * FROM ";
    public static final String FROM = " FROM ";
    public static final String WHERE = " WHERE ";
    public static final String AND = " AND ";

    // status of a row stored on the device while offline, to be sent later
    public static final int OFFLINE = 1;

    public static final String SEPARATOR = "<br/>";
    public static final String DOCUMENT_SEPARATOR = "<br/>";
    public static final String IMAGE_SEPARATOR = ",";
}
