/*
 * Builds the dashboard's three dialogs in the AppCompat alert style. The mileage dialog writes the
 * edited number to DashBoard_New.str_Mileage and the contract id to preferences, then calls back
 * with the given function name. The car image dialog stores its function and callback in static
 * fields and answers "Change" with "change_image". dialogue_CarUpload later reads those statics,
 * so it works only after a dialogue_CarImage call, on this or any other instance, and it uses
 * whatever that call stored last.
 */
package com.valvoto.tom_gibbsauto.Alert_Dialogue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.InputType;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;

import com.bumptech.glide.Glide;
import com.valvoto.tom_gibbsauto.DashBoard.DashBoard_New;
import com.valvoto.tom_gibbsauto.Item_Interface.Comman_Stuff_Interface;
import com.valvoto.tom_gibbsauto.Prefrences.Prefs_Operation;
import com.valvoto.tom_gibbsauto.R;

/**
 * The dashboard's dialogs: new mileage, the car image with "Change", and the picked image with
 * "Upload". The car image dialog keeps its function and callback for the later upload dialog.
 */
public class AlertDialogue {
    /**
     * Static, so an AlertDialogue built later from the activity can run the upload with the
     * function that the image dialog saved.
     */
    private static String str_Function;
    private static Comman_Stuff_Interface comman_stuff_interface;
    /**
     * Only dialogue_CarUpload uses it; the other dialogs take their context as a parameter.
     */
    private Activity activity;

    public AlertDialogue(Activity activity) {
        this.activity = activity;
    }

    public void dialogueMileage(Context context, String mileage, String contractId, String function, Comman_Stuff_Interface cb) {
        AppCompatEditText editText = new AppCompatEditText(context);
        // Shows a number-only keyboard; the value still comes back as a String, which is empty if
        // the field is cleared.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setText(mileage);
        new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle)
                .setTitle("Update Mileage")
                .setView(editText)
                .setPositiveButton("Update", (dialog, which) -> {
                    // Both values are stored before the callback, so the handler of function can
                    // read the new mileage and the contract it belongs to.
                    DashBoard_New.str_Mileage = editText.getText().toString();
                    Prefs_Operation.writePrefs("dash_contract_id", contractId);
                    cb.comman_Stuff(function);
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    public void dialogue_CarImage(Context context, String imageUrl, String function, Comman_Stuff_Interface cb) {
        str_Function = function;
        comman_stuff_interface = cb;
        ImageView imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        // Glide loads the image asynchronously into the view, and the dialog is shown without
        // waiting for it.
        Glide.with(context).load(imageUrl).into(imageView);
        new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle)
                .setView(imageView)
                .setPositiveButton("Change", (dialog, which) -> cb.comman_Stuff("change_image"))
                .show();
    }

    public void dialogue_CarUpload(Bitmap bitmap) {
        ImageView imageView = new ImageView(activity);
        imageView.setAdjustViewBounds(true);
        // Shows the bitmap that was passed in, not the URL from the earlier image dialog.
        imageView.setImageBitmap(bitmap);
        new AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle)
                .setView(imageView)
                .setPositiveButton("Upload", (dialog, which) -> comman_stuff_interface.comman_Stuff(str_Function))
                .setNegativeButton("Cancel", null)
                .show();
    }
}
