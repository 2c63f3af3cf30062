// Stand-in for FishBun (com.sangcomz:fishbun), the image picker library, which is not served here.
package com.sangcomz.fishbun;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.sangcomz.fishbun.adapter.image.impl.GlideAdapter;

import java.util.ArrayList;

/**
 * Picks images for a fragment: startAlbum() starts PickerActivity under FISHBUN_REQUEST_CODE,
 * and the result carries the chosen Uris as a Parcelable ArrayList under INTENT_PATH.
 */
public class FishBun {

    public static final int FISHBUN_REQUEST_CODE = 27;
    public static final String INTENT_PATH = "intent_path";

    private final Fragment fragment;

    private FishBun(Fragment fragment) {
        this.fragment = fragment;
    }

    public static FishBun with(Fragment fragment) {
        return new FishBun(fragment);
    }

    public FishBun setImageAdapter(GlideAdapter imageAdapter) {
        return this;
    }

    public FishBun setPickerCount(int count) {
        return this;
    }

    public FishBun setCamera(boolean isCamera) {
        return this;
    }

    public FishBun setAlbumSpanCount(int portraitSpanCount, int landscapeSpanCount) {
        return this;
    }

    public FishBun textOnImagesSelectionLimitReached(String text) {
        return this;
    }

    public void startAlbum() {
        fragment.startActivityForResult(new Intent(fragment.getActivity(), PickerActivity.class), FISHBUN_REQUEST_CODE);
    }

    /**
     * Hands the picking to the system's image picker and returns its Uri(s) under INTENT_PATH
     * with RESULT_OK, or RESULT_CANCELED when nothing was picked.
     */
    public static class PickerActivity extends Activity {

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState != null)
                return;
            try {
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
            } catch (ActivityNotFoundException e) {
                setResult(RESULT_CANCELED);
                finish();
            }
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            ArrayList<Uri> uris = new ArrayList<>();
            if (resultCode == RESULT_OK && data != null) {
                ClipData clipData = data.getClipData();
                for (int i = 0; clipData != null && i < clipData.getItemCount(); i++)
                    uris.add(clipData.getItemAt(i).getUri());
                if (uris.isEmpty() && data.getData() != null)
                    uris.add(data.getData());
            }
            if (uris.isEmpty())
                setResult(RESULT_CANCELED);
            else
                setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(INTENT_PATH, uris));
            finish();
        }
    }
}
