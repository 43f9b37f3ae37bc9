/*
 * Drives DownloadReceiver end to end under Robolectric. Downloads are enqueued in the shadow
 * DownloadManager with a forced final status. A DOWNLOAD_COMPLETE broadcast is sent for one id,
 * and the main looper is run so the manifest-registered receiver handles it. The single
 * notification it posts is then checked. The successful id is first put into the receiver's static
 * downloadIds set, and the receiver must drop it after notifying. Success must open the APK with
 * the package-archive MIME type, while failure gets empty text and an intent without data.
 */
package calrefen.piereligio.mdm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadReceiverTest {

  private final Context context = RuntimeEnvironment.getApplication();
  private final DownloadManager downloadManager = context.getSystemService(DownloadManager.class);
  private final NotificationManager notificationManager = context.getSystemService(NotificationManager.class);

  @Test
  public void finishedDownloadsNotifyThroughTheManifestReceiver() {
    File apk = new File(context.getCacheDir(), "app.apk");
    // Each call returns the id the shadow manager assigns; the failed id is never added to
    // downloadIds, yet a notification is still required for it.
    long good = enqueue("App", apk, DownloadManager.STATUS_SUCCESSFUL);
    long failed = enqueue("Broken", new File(context.getCacheDir(), "broken.apk"), DownloadManager.STATUS_FAILED);
    // downloadIds is static shared state, so this add is visible to whatever receiver instance
    // handles the broadcast.
    DownloadReceiver.downloadIds.add(good);

    Notification success = notifyCompleted(good);
    assertEquals("MDM", success.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    assertEquals("App downloaded with success!", success.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    // shadowOf(PendingIntent).getSavedIntent gives back the Intent the PendingIntent wraps, so the
    // tap target can be inspected.
    Intent open = shadowOf(success.contentIntent).getSavedIntent();
    assertEquals(Intent.ACTION_VIEW, open.getAction());
    assertEquals(Uri.fromFile(apk), open.getData());
    assertEquals("application/vnd.android.package-archive", open.getType());
    assertFalse(DownloadReceiver.downloadIds.contains(good));

    Notification failure = notifyCompleted(failed);
    assertEquals("MDM", failure.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    // A failed download carries an empty message rather than none; a null text would fail here on
    // toString.
    assertEquals("", failure.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    assertNull(shadowOf(failure.contentIntent).getSavedIntent().getData());
  }

  private long enqueue(String title, File destination, int status) {
    // The URL only labels the request; the shadow DownloadManager records it and never fetches it.
    DownloadManager.Request request = new DownloadManager.Request(Uri.parse("http://localhost/" + destination.getName()))
        .setTitle(title)
        .setDestinationUri(Uri.fromFile(destination));
    // ShadowRequest.setStatus fixes the status that queries on the enqueued id will report.
    shadowOf(request).setStatus(status);
    return downloadManager.enqueue(request);
  }

  // Sends DOWNLOAD_COMPLETE as Android would and returns the one notification it posts.
  private Notification notifyCompleted(long downloadId) {
    // Clears the earlier success notification so the size check below counts only what this
    // broadcast posts.
    notificationManager.cancelAll();
    context.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, downloadId));
    // Robolectric queues broadcast delivery on the main looper; without idling it the receiver has
    // not run and nothing is posted yet.
    shadowOf(Looper.getMainLooper()).idle();
    List<Notification> notifications = shadowOf(notificationManager).getAllNotifications();
    assertEquals(1, notifications.size());
    return notifications.get(0);
  }
}
