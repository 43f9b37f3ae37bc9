/*
 * Reacts to a download-finished broadcast by looking up that download by the id in the intent. If
 * it succeeded, the notification's tap opens the saved file as an Android package. A notification
 * is posted either way. The finished id is then dropped from the shared static list.
 */
package calrefen.piereligio.mdm;

import android.app.DownloadManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;

public class DownloadReceiver extends BroadcastReceiver {

  /**
   * Overwritten with the system service on every broadcast; null until the first one arrives.
   */
  public static DownloadManager downloadManager = null;
  /**
   * Shared static list of download ids; onReceive removes each finished id from it.
   */
  public static ArrayList<Long> downloadIds = new ArrayList<Long>();

  @Override
  public void onReceive(Context context, Intent intent) {

    downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    // Falls back to 0 when the extra is absent, so the query matches no row and the notification
    // gets empty text and no file.
    long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);

    DownloadManager.Query query = new DownloadManager.Query();
    query.setFilterById(downloadId);
    Cursor c = downloadManager.query(query);


    Log.e("IN", downloadId + "");
    // debug
    Log.e("INSIDE", "" + downloadId);
    String msg = "";
    // Gets data only when the download succeeded, so a failed download still posts a notification,
    // with empty text.
    Intent intentInstall = new Intent(Intent.ACTION_VIEW);

    // check if the download was done successfully
    if (c.moveToFirst() && DownloadManager.STATUS_SUCCESSFUL==c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS))) {
      c.getString(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
      msg = c.getString(c.getColumnIndex(DownloadManager.COLUMN_TITLE)) + " downloaded with success!";

      //Parse string to get file name (without the "file://")
      String column = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
      // The local URI column holds a file URI; stripping the scheme leaves a plain path for File.
      column = column.replaceAll("file://", "");
      Log.e("column", column);

      intentInstall.setDataAndType(Uri.fromFile(new File(column)), "application/vnd.android.package-archive");
    }

    // Build the notification that opens the downloaded package when tapped
    PendingIntent pendingNotificationIntent = PendingIntent.getActivity(context, 0, intentInstall, PendingIntent.FLAG_UPDATE_CURRENT);

    Intent intentRate = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.app"));

    NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(context.getString(R.string.ThemeName))
            .setContentText(msg)
            .setContentIntent(pendingNotificationIntent)
            .setAutoCancel(true);

    // The int cast applies before the modulo, so the id falls in -9999..9999; a truncated value of
    // 123456 gives 3456.
    int notificationId = (int) System.currentTimeMillis() % 10000;
    ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(notificationId, mBuilder.build());

    // A long cannot narrow to an int index, so remove(Object) runs with a boxed Long, removing the
    // matching id rather than a position.
    downloadIds.remove(downloadId);

    intent.putExtra("NotiClick", true);


    c.close();

  }

}
