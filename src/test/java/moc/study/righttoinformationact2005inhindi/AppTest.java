package moc.study.righttoinformationact2005inhindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.animation.AlphaAnimation;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Walks the app from its launcher, as a person taps through it. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * setup() runs the activity through create, start and resume with the given intent as its
     * launch intent, so views and adapters exist when this returns.
     */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps a grid row and returns the intent that the tap started. */
    static Intent tap(Activity activity, int gridId, int position) {
        GridView gv = activity.findViewById(gridId);
        // Passes a null view and an id equal to the position, so the item listener under test must
        // not read the clicked view.
        gv.performItemClick(null, position, position);
        // Takes and removes the next intent the activity started; it is null if the tap started
        // nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Each call builds a fresh launcher, and launching it resets the "counter" preference to 0.
     */
    static MainActivity1 menu() {
        return start(MainActivity1.class, new Intent(Intent.ACTION_MAIN));
    }

    static MainActivity3 page(MainActivity1 menu, int chapter, int entry) {
        // Replays the chapter tap's intent as MainActivity2's launch intent, then does the same
        // with the entry tap for MainActivity3.
        MainActivity2 entries = start(MainActivity2.class, tap(menu, R.id.gv1, chapter));
        return start(MainActivity3.class, tap(entries, R.id.gv2, entry));
    }

    static TextView row(Activity activity, int gridId, int position) {
        GridView gv = activity.findViewById(gridId);
        // A null convertView makes the adapter build a new row. The cast assumes every row is a
        // TextView.
        return (TextView) gv.getAdapter().getView(position, null, gv);
    }

    static void assertColours(TextView row, int background, int text) {
        // The cast assumes the adapter sets a plain ColorDrawable background.
        assertEquals(background, ((ColorDrawable) row.getBackground()).getColor());
        assertEquals(text, row.getCurrentTextColor());
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String[] array(Activity activity, String name) {
        // The chapter arrays are found by a name built at run time. An unknown name gives id 0,
        // and getStringArray then throws, so a missing chapter array fails the test.
        return activity.getResources().getStringArray(
                activity.getResources().getIdentifier(name, "array", activity.getPackageName()));
    }

    static long ads() {
        // Counts only the lines that StartAppAd.showAd writes, not the init or consent lines.
        return ShadowLog.getLogsForTag("StartAppStandIn").stream()
                .filter(l -> l.msg.startsWith("showAd")).count();
    }

    @Test
    public void menuResetsCounterAndOpensTappedChapter() {
        MainActivity1 menu = menu();
        // A default of -1 tells an absent key apart from a stored 0.
        assertEquals(0, menu.getSharedPreferences("counter", Context.MODE_PRIVATE).getInt("editorkey", -1));
        assertEquals(2, ShadowLog.getLogsForTag("StartAppStandIn").size());
        assertEquals(19, ((GridView) menu.findViewById(R.id.gv1)).getAdapter().getCount());
        assertEquals("राज्य सूचना आयोग", row(menu, R.id.gv1, 15).getText().toString());
        // Rows alternate colours: blue with white text at even positions, and white with black
        // text at odd ones.
        assertColours(row(menu, R.id.gv1, 0), Color.BLUE, Color.WHITE);
        assertColours(row(menu, R.id.gv1, 1), Color.WHITE, Color.BLACK);
        Intent opened = tap(menu, R.id.gv1, 18);
        assertEquals(MainActivity2.class.getName(), opened.getComponent().getClassName());
        // Position 18 is the last of the 19 rows, and it is passed unchanged as "mainid".
        assertEquals(18, opened.getIntExtra("mainid", -1));
    }

    @Test
    public void everyChapterListsItsEntriesOnePerPage() {
        for (int n = 0; n < 19; n++) {
            MainActivity2 entries = start(MainActivity2.class, tap(menu(), R.id.gv1, n));
            String[] menuItems = array(entries, "data" + n + "menu");
            String[] pages = array(entries, "data" + n + "submenu");
            assertEquals(menuItems.length, ((GridView) entries.findViewById(R.id.gv2)).getAdapter().getCount());
            // The message names the chapter whose menu and page arrays differ in length.
            assertEquals("chapter " + n, menuItems.length, pages.length);
        }
    }

    @Test
    public void chapterRendersHtmlEntriesAndOpensTappedPage() {
        MainActivity2 entries = start(MainActivity2.class, tap(menu(), R.id.gv1, 0));
        TextView first = row(entries, R.id.gv2, 0);
        assertEquals("परिचय", first.getText().toString());
        assertColours(first, Color.BLUE, Color.WHITE);
        assertColours(row(entries, R.id.gv2, 1), Color.WHITE, Color.BLACK);
        Intent opened = tap(entries, R.id.gv2, 2);
        assertEquals(MainActivity3.class.getName(), opened.getComponent().getClassName());
        // The page is chosen by two extras: the chapter in "mainid1" and the entry in "mainid2".
        assertEquals(0, opened.getIntExtra("mainid1", -1));
        assertEquals(2, opened.getIntExtra("mainid2", -1));
    }

    @Test
    public void pageShowsItsHtmlTextAndNumberWithFade() {
        MainActivity3 reader = page(menu(), 1, 0);
        String page = reader.getResources().getStringArray(R.array.data1submenu)[0];
        // The expected text goes through the same Html.fromHtml conversion as the raw array entry,
        // so it matches whatever markup the entry holds.
        assertEquals(Html.fromHtml(page).toString(), text(reader, R.id.tvDetails3));
        assertFalse(text(reader, R.id.tvDetails3).contains("<b>"));
        // Entry index 0 of chapter 1 shows as 1 out of that chapter's 2 pages.
        assertEquals("1/2", text(reader, R.id.tvNumber3));
        assertTrue(reader.animation instanceof AlphaAnimation);
        assertTrue(reader.animation.hasStarted());
    }

    @Test
    public void nextAndPreviousStopAtTheEnds() {
        MainActivity3 reader = page(menu(), 1, 0);
        // On the first page, Previous only shows a toast and the number stays at 1/2.
        reader.findViewById(R.id.ivPrevious).performClick();
        assertEquals("First Page", ShadowToast.getTextOfLatestToast());
        assertEquals("1/2", text(reader, R.id.tvNumber3));
        reader.findViewById(R.id.ivNext).performClick();
        assertEquals("2/2", text(reader, R.id.tvNumber3));
        String last = text(reader, R.id.tvDetails3);
        reader.findViewById(R.id.ivNext).performClick();
        assertEquals("Last Page", ShadowToast.getTextOfLatestToast());
        assertEquals("2/2", text(reader, R.id.tvNumber3));
        // Next on the last page leaves both the number and the text unchanged.
        assertEquals(last, text(reader, R.id.tvDetails3));
        reader.findViewById(R.id.ivPrevious).performClick();
        assertEquals("1/2", text(reader, R.id.tvNumber3));
    }

    @Test
    public void copyPutsThePlainPageOnTheClipboard() {
        MainActivity3 reader = page(menu(), 0, 0);
        reader.findViewById(R.id.ivCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) reader.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertEquals(text(reader, R.id.tvDetails3), copied);
        // No angle bracket is allowed, because the clipboard must get the rendered text and not
        // the HTML source.
        assertFalse(copied.contains("<"));
        assertEquals("Copied to Clipboard", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareGoesToWhatsAppOnlyWhenInstalled() {
        MainActivity3 reader = page(menu(), 2, 1);
        reader.findViewById(R.id.ivShare).performClick();
        assertEquals("WhatsApp not Installed", ShadowToast.getTextOfLatestToast());
        // Robolectric's package manager starts with no com.whatsapp package, so the first share
        // only shows a toast and starts nothing.
        assertNull(shadowOf(reader).getNextStartedActivity());

        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        // Registering the package makes the app's installed check succeed on the second tap.
        shadowOf(reader.getPackageManager()).installPackage(whatsapp);
        reader.findViewById(R.id.ivShare).performClick();
        Intent chooser = shadowOf(reader).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share with", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals("text/plain", send.getType());
        // The shared text is a fixed store link header, then a blank line, then the page exactly
        // as it is displayed.
        assertEquals("Read More From \nhttps://play.google.com/store/apps/details?id="
                        + "moc.study.righttoinformationact2005inhindi\n\n" + text(reader, R.id.tvDetails3),
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void adShowsOnEveryThirdOpeningCountedFromTheMenu() {
        // These two openings come from menus that the next menu() resets, so they do not count
        // toward the ad.
        page(menu(), 0, 0);
        page(menu(), 0, 0);
        MainActivity1 menu = menu();
        for (int opening = 1; opening <= 3; opening++) {
            page(menu, 0, 0);
        }
        // After the reset, three openings of entry 0 show no ad, and the fourth shows one.
        assertEquals(0, ads());
        page(menu, 0, 0);
        assertEquals(1, ads());
    }

    @Test
    public void adShowsOnPagesWithIndexAMultipleOfThree() {
        // Chapter 0 has four entries. Opening index 2 shows no ad.
        MainActivity3 reader = page(menu(), 0, 2);
        assertEquals(0, ads());
        reader.findViewById(R.id.ivNext).performClick();
        assertEquals("4/4", text(reader, R.id.tvNumber3));
        // Moving with Next to index 3 shows an ad. Opening index 3 directly then shows another, so
        // both paths lead to it.
        assertEquals(1, ads());
        page(menu(), 0, 3);
        assertEquals(2, ads());
    }
}
