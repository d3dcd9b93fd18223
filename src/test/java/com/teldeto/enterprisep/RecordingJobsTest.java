/*
 * Tests DriveRecordingService, which the "recording" extra drives: 1 starts a recording and 0
 * stops it. The first test logs in and records with a fixed media length. It stops the recording,
 * then waits for the server to log the upload and for the voicesales folder to empty. The second
 * test checks that a stop with nothing recording, followed by an idle call state, leaves the
 * recorder IDLE. It also checks that the phone listener is dropped on destroy and registered again
 * by a new service.
 */
package com.teldeto.enterprisep;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.teldeto.enterprisep.aweita.DriveRecordingService;
import com.teldeto.enterprisep.recorderlib.RecordManager;
import com.teldeto.enterprisep.recorderlib.recorder.RecordHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
        // Start ids 1 and 2 are the first and second commands to the same service instance.
        service.withIntent(new Intent().putExtra("recording", 1).putExtra("customerName", "周八")).startCommand(0, 1);
        Session.await(() -> true);
        service.withIntent(new Intent().putExtra("recording", 0)).startCommand(0, 2);
        // The upload is asynchronous, so the test waits for the server's log line.
        Session.await(() -> AppsJobsTest.serverLog().contains("stored upload voiceFile"));
        // once the server has kept it, the local recording is deleted
        File dir = new File(Environment.getExternalStorageDirectory(), "voicesales");
        // list() is null while the folder does not exist, so the wait needs the folder present and
        // empty.
        Session.await(() -> dir.list() != null && dir.list().length == 0);
    }

    @Test
    public void aCallEndingWithNoDriveRecordingStartsNone() {
        ServiceController<DriveRecordingService> service = Robolectric.buildService(DriveRecordingService.class).create();
        // stop pressed while nothing records
        service.withIntent(new Intent().putExtra("recording", 0)).startCommand(0, 1);
        TelephonyManager telephony = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
        // Calls the listener the service registered directly, with an idle call state. With no
        // drive recording running, the recorder stays IDLE.
        shadowOf(telephony).getListener().onCallStateChanged(TelephonyManager.CALL_STATE_IDLE, "13940000001");
        assertEquals(RecordHelper.RecordState.IDLE, RecordManager.getInstance().getState());
        // the stopped service leaves the phone's calls; the next one listens again
        service.destroy();
        // Destroying the service must unregister it, leaving no telephony events. A newly created
        // service listens for call state again.
        assertEquals(PhoneStateListener.LISTEN_NONE, shadowOf(telephony).getEventFlags());
        Robolectric.buildService(DriveRecordingService.class).create();
        assertEquals(PhoneStateListener.LISTEN_CALL_STATE, shadowOf(telephony).getEventFlags());
    }
}
