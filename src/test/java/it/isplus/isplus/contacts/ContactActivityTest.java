/*
 * Robolectric tests that launch ContactActivity with a "sections" extra and inspect the views it
 * builds. One test checks that a blob row reports that no viewer exists, and then opens a viewer
 * through a content URI once one resolves. The others check how text rows render titles, HTML and
 * selectability.
 */
package it.isplus.isplus.contacts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import com.clac.xmlrpc.data.CXRDataBlob;

import it.isplus.isplus.R;
import it.isplus.isplus.data.CGFieldStyleProps;
import it.isplus.isplus.data.CGSectionData;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContactActivityTest {
    private Activity activity;

    /**
     * Runs the full activity lifecycle with the given sections and returns the fragment's list,
     * which is the first child of the content frame. It also keeps the activity for later asserts.
     */
    private ViewGroup showContact(CGSectionData... sections) {
        Intent intent = new Intent().putExtra("sections", new ArrayList<>(Arrays.asList(sections)));
        activity = Robolectric.buildActivity(ContactActivity.class, intent).setup().get();
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Callers pass index 0 or 1, depending on whether the item has a title row.
     */
    private static String text(ViewGroup item, int index) {
        return ((TextView) item.getChildAt(index)).getText().toString();
    }

    @Test
    public void opensAttachedFileInViewer() throws IOException {
        byte[] bytes = {1, 2, 3};
        ViewGroup rows = showContact(new CGSectionData("offer.pdf", new CXRDataBlob("application/pdf", bytes), null));
        // No activity resolves the view intent yet, so the click must show the no-app toast.
        rows.getChildAt(0).performClick();
        assertEquals(activity.getString(R.string.no_app_available_for_file), ShadowToast.getTextOfLatestToast());

        Intent view = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.parse("content://it.isplus.teamconsulting.provider/cache/offer.pdf"), "application/pdf");
        // Registering a resolver for exactly this intent makes the second click start a viewer.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(view, new ResolveInfo());
        rows.getChildAt(0).performClick();
        Intent started = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(view.getData(), started.getData());
        assertEquals("application/pdf", started.getType());
        // The flags must be exactly new-task plus the read-URI grant.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION, started.getFlags());
        // The bytes were written to the cache file named after the section title when the list was
        // built.
        assertArrayEquals(bytes, Files.readAllBytes(new File(activity.getCacheDir(), "offer.pdf").toPath()));
    }

    @Test
    public void showsTextSections() {
        ViewGroup rows = showContact(
                new CGSectionData("Web", "See <a href=\"https://example.com\">site</a>", new CGFieldStyleProps(true, true)),
                new CGSectionData("Note", "A <b>plain</b> note", null));
        ViewGroup web = (ViewGroup) rows.getChildAt(0), note = (ViewGroup) rows.getChildAt(1);
        assertEquals("Web", text(web, 0));
        // With HTML on, the link text is followed by its target in brackets.
        assertEquals("See site ( https://example.com )", text(web, 1));
        assertTrue(((TextView) web.getChildAt(1)).isTextSelectable());
        // A null style still gives text with its tags removed, and it is not selectable.
        assertEquals("A plain note", text(note, 1));
        assertFalse(((TextView) note.getChildAt(1)).isTextSelectable());
    }

    @Test
    public void textItemBranches() {
        ViewGroup rows = showContact(
                new CGSectionData("", "Untitled", null),
                new CGSectionData("Count", 42, new CGFieldStyleProps(false, true)));
        ViewGroup untitled = (ViewGroup) rows.getChildAt(0), count = (ViewGroup) rows.getChildAt(1);
        // An empty title gives no title row, so the value is at index 0.
        assertEquals(1, untitled.getChildCount());
        assertEquals("Untitled", text(untitled, 0));
        assertEquals("Count", text(count, 0));
        // A non-string value shows as empty and is not selectable, even though its style sets the
        // selectable flag.
        assertEquals("", text(count, 1));
        assertFalse(((TextView) count.getChildAt(1)).isTextSelectable());
    }
}
