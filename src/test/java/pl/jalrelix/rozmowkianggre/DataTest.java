/*
 * Checks with JUnit that the static tables and string constants in Data agree with each other.
 * Every lesson row must have four non-empty fields with a unique .xml name, and every lesson must
 * have a times row of non-negative start and duration pairs whose starts rise strictly. The
 * element names, ad identifiers and profile links must pass format and pairing checks. Each test
 * reads Data directly and shares no state with the others.
 */
package pl.jalrelix.rozmowkianggre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class DataTest {

    @Test
    public void lessonsHaveFourFieldsAndDistinctXmlFiles() {
        // The set catches a repeated file name, because add returns false for a name already
        // present.
        Set<String> files = new HashSet<>();
        for (String[] row : Data.LESSONS) {
            assertEquals(Arrays.toString(row), 4, row.length);
            for (String field : row) {
                assertTrue(Arrays.toString(row), field != null && !field.isEmpty());
            }
            assertTrue(row[0], row[0].endsWith(".xml"));
            assertTrue("duplicate " + row[0], files.add(row[0]));
        }
    }

    @Test
    public void timesHoldOrderedStartDurationPairsForEachLesson() {
        assertEquals(Data.LESSONS.length, Data.TIMES.length);
        for (int lesson = 0; lesson < Data.TIMES.length; lesson++) {
            String[] row = Data.TIMES[lesson];
            String where = "lesson " + (lesson + 1);
            // An odd length would leave the last start without its duration.
            assertEquals(where, 0, row.length % 2);
            for (String value : row) {
                assertTrue(where + ": " + value, new BigDecimal(value).signum() >= 0);
            }
            // Starts sit at even indexes, so each is compared with the start two places before,
            // while durations are only checked for sign. Starts "1.5" and "1.50" compare equal and
            // fail, since compareTo ignores scale.
            for (int i = 2; i < row.length; i += 2) {
                assertTrue(where + ": " + row[i], new BigDecimal(row[i]).compareTo(new BigDecimal(row[i - 2])) > 0);
            }
        }
    }

    @Test
    public void xmlElementNamesAreSetAndDistinct() {
        assertFalse(Data.XML_ROOT.isEmpty());
        assertFalse(Data.XML_FIRST_ITEM.isEmpty());
        assertFalse(Data.XML_SECOND_ITEM.isEmpty());
        assertNotEquals(Data.XML_FIRST_ITEM, Data.XML_SECOND_ITEM);
        assertNotEquals(Data.XML_ROOT, Data.XML_FIRST_ITEM);
        assertNotEquals(Data.XML_ROOT, Data.XML_SECOND_ITEM);
    }

    @Test
    public void adIdsAreWellFormedAndSeparate() {
        String admob = "ca-app-pub-\\d+/\\d+";
        assertTrue(Data.ADMOB_UNIT_ID, Data.ADMOB_UNIT_ID.matches(admob));
        assertTrue(Data.ADMOB_INTERSTITIAL, Data.ADMOB_INTERSTITIAL.matches(admob));
        assertNotEquals(Data.ADMOB_UNIT_ID, Data.ADMOB_INTERSTITIAL);
        // Three ids give a set of size 3 only when no two of them are equal.
        assertEquals(3, new HashSet<>(Arrays.asList(
                Data.LEADBOLT_AUDIO_AD_ID, Data.LEADBOLT_BANNER_ID, Data.LEADBOLT_AD_ID)).size());
    }

    @Test
    public void webAndAppLinksNameTheSameProfile() {
        // Both links must end in the same digits, so a web link and an app link both ending in 123
        // each yield "123".
        assertEquals(trailing("(\\d+)$", Data.FACEBOOK_URL), trailing("(\\d+)$", Data.FACEBOOK_APP_URL));
        assertEquals(trailing("/([^/]+)$", Data.TWITTER_URL), trailing("screen_name=(.+)$", Data.TWITTER_APP_URL));
        assertTrue(Data.GOOGLE_PLAY, Data.GOOGLE_PLAY.startsWith("market://details?id="));
        // Removing every @ shortens the address by the number of @ signs, which must be exactly 1.
        assertEquals(Data.EMAIL, 1, Data.EMAIL.length() - Data.EMAIL.replace("@", "").length());
    }

    /** The first group of the pattern found at the end of the link; fails when there is none. */
    private static String trailing(String regex, String link) {
        // Because find scans the whole link, the $ anchor limits the match to the end of the link.
        Matcher m = Pattern.compile(regex).matcher(link);
        assertTrue(link, m.find());
        return m.group(1);
    }
}
