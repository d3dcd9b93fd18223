package com.teldeto.enterprisep;

import android.content.Intent;
import android.os.Environment;

import com.teldeto.enterprisep.aweita.DriveRecordingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;

/** Test-drive recording. */
@RunWith(RobolectricTestRunner.class)
public class RecordingJobsTest {

    @Test
    public void driveRecordingIsUploadedWhenItStops() {
        Session.login("13120000061", "secret1");
        // the media player reads the recording's length (a minute here)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        ServiceController<DriveRecordingService> service = Robolectric.buildService(DriveRecordingService.class).create();
        service.withIntent(new Intent().putExtra("recording", 1).putExtra("customerName", "周八")).startCommand(0, 1);
        Session.await(() -> true);
        service.withIntent(new Intent().putExtra("recording", 0)).startCommand(0, 2);
        Session.await(() -> AppsJobsTest.serverLog().contains("stored upload voiceFile"));
        // once the server has kept it, the local recording is deleted
        File dir = new File(Environment.getExternalStorageDirectory(), "voicesales");
        Session.await(() -> dir.list() != null && dir.list().length == 0);
    }
}
