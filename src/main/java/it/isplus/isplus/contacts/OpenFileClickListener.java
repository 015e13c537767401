/*
 * Opens a local file in an app that can view its type when a view is clicked. The click wraps the
 * file in a content URI from the file provider and builds a view intent carrying the blob's MIME
 * type and a read grant. It launches the intent only if the package manager reports at least one
 * matching activity, and otherwise shows a toast.
 */
package it.isplus.isplus.contacts;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Toast;

import com.clac.xmlrpc.data.CXRDataBlob;

import it.isplus.isplus.R;

import java.io.File;

class OpenFileClickListener implements View.OnClickListener {

    final TabContactDataFragment fragment;

    final Context context;

    final File file;

    final CXRDataBlob blob;

    OpenFileClickListener(TabContactDataFragment fragment, Context context, File file, CXRDataBlob blob) {
        this.fragment = fragment;
        this.context = context;
        this.file = file;
        this.blob = blob;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    public void onClick(final View v) {
        Uri selectedUri = FileProvider.getUriForFile(context, "it.isplus.teamconsulting.provider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(selectedUri, blob.getMimeType());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The receiving app needs this grant to read the provider's content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // Checking for a handler first avoids the ActivityNotFoundException that startActivity
        // throws when nothing matches.
        boolean isAppsFound = context.getPackageManager().queryIntentActivities(intent, 0).size() > 0;

        if (isAppsFound) {
            ((Activity) context).getApplication().startActivity(intent);
        } else {
            Toast.makeText(context, context.getResources().getString(R.string.no_app_available_for_file), Toast.LENGTH_LONG).show();
        }
    }

}
