/*
 * Drives the image-crop activity end to end in Robolectric: it starts with the gallery action and
 * tag 7, and its gallery pick is answered with a small JPEG written to the cache. The test then
 * waits for the activity to start uCrop, answers that crop as uCrop would, and checks what the
 * activity returns. The activity's pick and crop requests are read from the shadow's queue of
 * activities started for result, and each is answered through receiveResult on that same intent.
 */
package com.obvevel.commerce.onboarding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import com.obvevel.commerce.base.activity.NewSvImageCropActivity;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Picking a photo from the gallery and cropping it: the picked image goes to the crop screen and
 * the cropped file comes back to the caller with its tag.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageCropTest {

    @Test
    public void aPickedPhotoIsCroppedAndHandedBack() throws Exception {
        // The tag sent in here must come back unchanged in the result intent, as the last
        // assertion checks.
        Intent start = new Intent(NewSvImageCropActivity.GALLERY_IMAGE)
                .setClassName("com.obvevel.commerce", NewSvImageCropActivity.class.getName())
                .putExtra(NewSvImageCropActivity.TAG_KEY, 7);
        NewSvImageCropActivity activity = Robolectric.buildActivity(NewSvImageCropActivity.class, start).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        // The gallery hands back a photo, as the phone's picker would.
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        // A real 40 by 30 JPEG is written, so the file Uri handed back names an existing,
        // decodable image.
        File photo = new File(activity.getCacheDir(), "shop.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        ShadowActivity.IntentForResult crop = null;
        // The crop request is polled for at most 60 seconds: each pass runs main-looper tasks for
        // 100 ms of scheduled time, then sleeps 50 ms of real time, until the activity has started
        // its next activity for result.
        long end = System.currentTimeMillis() + 60000;
        while (crop == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            crop = shadow.getNextStartedActivityForResult();
            Thread.sleep(50);
        }
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(Uri.fromFile(photo), crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));

        // The output Uri comes from the activity's own crop request, so the path checked at the
        // end is one the activity chose.
        Uri cropped = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(cropped.getPath(), shadow.getResultIntent().getStringExtra(NewSvImageCropActivity.Companion.getFILE_PATH_EXTRA()));
        assertEquals(7, shadow.getResultIntent().getIntExtra(NewSvImageCropActivity.TAG_KEY, -1));
    }
}
