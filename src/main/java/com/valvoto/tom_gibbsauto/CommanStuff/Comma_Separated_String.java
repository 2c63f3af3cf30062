package com.valvoto.tom_gibbsauto.CommanStuff;

import android.content.Context;

import java.util.Locale;

/** Groups a whole number's digits by thousands ("12345" -> "12,345"); other text comes back as it is. */
public class Comma_Separated_String {

    public Comma_Separated_String(Context context) {
    }

    public String commaSeparated_String(String value) {
        try {
            return String.format(Locale.US, "%,d", Long.parseLong(value));
        } catch (NumberFormatException e) {
            return value;
        }
    }
}
