/*
 * Starts the dialer, mail app or messaging app with a tel:, mailto: or smsto: uri built from the
 * given value. Only the call needs a runtime permission. If CALL_PHONE is not granted yet,
 * make_Call asks for it instead of calling, and nothing here places the call after the user grants
 * it.
 */
package com.valvoto.tom_gibbsauto.Navigation_Drawer;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.app.ActivityCompat;

/** Calls, emails and texts the dealer. */
public class Phone_Email {
    private Activity activity;

    public Phone_Email(Activity activity) {
        this.activity = activity;
    }

    public void make_Call(String number) {
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED)
            activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number)));
        else
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, 101);
    }

    public void send_Email(String email) {
        activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email)));
    }

    public void sendSms(String no, String text) {
        // sms_body is the extra that messaging apps read as the prefilled message text.
        activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + no)).putExtra("sms_body", text));
    }
}
