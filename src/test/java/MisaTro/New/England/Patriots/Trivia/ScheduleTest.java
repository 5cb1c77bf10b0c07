/*
 * Checks the schedule screen, CelticsNextGame, under Robolectric: the list built from the schedule
 * CSV in the assets, the calendar-based rows, the row click that leaves for ESPN, and the static
 * helpers for dates and words. Expected rows are recomputed from today's date, so past games drop
 * out and the tests keep matching as the season goes on. SpecialAdapter is checked for the row
 * background it picks from the row text.
 */
package MisaTro.New.England.Patriots.Trivia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScheduleTest {
    private final CelticsNextGame schedule = Robolectric.buildActivity(CelticsNextGame.class).setup().get();
    private final ListView list = schedule.findViewById(R.id.ListView01);

    /**
     * Builds m/d/yy with no zero padding. For example, 2026-01-03 gives 1/3/26.
     */
    private static String shortDate(LocalDate date) {
        return date.getMonthValue() + "/" + date.getDayOfMonth() + "/" + date.getYear() % 100;
    }

    @Test
    public void listsEveryGameFromTodayBetweenSeasonAndPlayoffRows() throws Exception {
        List<String> expected = new ArrayList<>();
        // The end-of-season message comes first, so a size of 1 later means no upcoming game has
        // been added yet.
        expected.add(" " + schedule.endofseasonmsg);
        // Read from the source tree, so the test must run from the project root. The first line is
        // a header and is skipped.
        List<String> lines = Files.readAllLines(Paths.get("src/main/assets/schedule.csv"));
        for (String line : lines.subList(1, lines.size())) {
            String[] column = line.split(",");
            String[] mdy = column[0].split("/");
            // CSV dates are m/d/yy, with the year taken as 2000 plus yy. For example, 12/20/26
            // gives 2026-12-20.
            LocalDate day = LocalDate.of(2000 + Integer.parseInt(mdy[2]), Integer.parseInt(mdy[0]), Integer.parseInt(mdy[1]));
            // Games dated today still count; only earlier days are left out.
            if (!day.isBefore(LocalDate.now())) {
                // The heading row goes in once, just before the first upcoming game.
                if (expected.size() == 1) {
                    expected.add(" Next Patriots Game(s) are:");
                }
                // A listed time of 3:33 AM is expected to show as unknown time instead.
                String time = column[1].equals("3:33 AM") ? "unknown time " : column[1];
                // A TV column of two characters or fewer adds no line.
                String tv = column[5].length() > 2 ? "\n " + column[5] : "";
                // Row layout: weekday, the date as written in the CSV, two spaces and the time,
                // then columns 3 and 4 on their own lines.
                expected.add(" " + day.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.US) + " " + column[0]
                        + "  " + time + "\n " + column[3] + "\n " + column[4] + tv);
            }
        }
        // The playoff row always ends the list, even when no game is upcoming.
        expected.add(" Press here for Playoff Info.\nGO PATRIOTS!!!");
        ListAdapter adapter = list.getAdapter();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            shown.add((String) adapter.getItem(i));
        }
        assertEquals(expected, shown);
    }

    @Test
    public void calendarTimesShowInEasternTimeAndDate() {
        // nextstring is where doeverythingICS starts writing into mStrings, so the slice from this
        // value to the new nextstring holds just the rows that call added.
        int from = schedule.nextstring;
        schedule.doeverythingICS();
        List<String> expected = new ArrayList<>();
        expected.add(" " + schedule.PatriotsTrivia);
        String more = "\nDates Times can Change Click Here to Check Website\nTV-> %s NBC Sports Boston \n       Press Here for More Info";
        // Each calendar game is expected only while its date is today or later, with its time
        // shown in Eastern time and an EST suffix.
        if (!LocalDate.of(2026, 12, 20).isBefore(LocalDate.now())) {
            expected.add(" Sunday 12/20/2026 1:00 PM EST\nBills at Patriots" + String.format(more, "CBS"));
        }
        if (!LocalDate.of(2027, 1, 3).isBefore(LocalDate.now())) {
            expected.add(" Sunday 01/03/2027 7:30 PM EST\nPatriots at Dolphins" + String.format(more, "ABC"));
        }
        expected.add(" " + schedule.endofseasonmsg);
        assertEquals(expected, Arrays.asList(schedule.mStrings).subList(from, schedule.nextstring));
    }

    @Test
    public void tappingRowLeavesForEspn() {
        // Any row, here the first, is expected to leave for the same ESPN page, with a toast
        // first.
        shadowOf(list).performItemClick(0);
        assertEquals("Leaving App going to ESPN mobile web site.", ShadowToast.getTextOfLatestToast());
        Intent espn = shadowOf(schedule).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, espn.getAction());
        assertEquals("http://m.espn.go.com/nfl/clubhouse?teamId=17", espn.getDataString());
    }

    @Test
    public void dateToStringCountsTodayButNotYesterday() {
        LocalDate today = LocalDate.now();
        // DateToString is expected to return true for today and store the date as yyyyMMdd in
        // nextPatriotsGame. For example, 2026-01-03 gives 20260103.
        assertTrue(schedule.DateToString(shortDate(today), 0, 0, 0));
        assertEquals(String.format("%d%02d%02d", today.getYear(), today.getMonthValue(), today.getDayOfMonth()),
                schedule.nextPatriotsGame);
        // A date of yesterday returns false.
        assertFalse(schedule.DateToString(shortDate(today.minusDays(1)), 0, 0, 0));
    }

    @Test
    public void processTheWordStripsQuotesAndStarsAndPadsOneCharacter() {
        // ProcessTheWord is expected to drop quotes, stars and surrounding spaces, lower-case the
        // rest and pad a single character with a leading 0. For example, "7" gives 07 and A"B
        // gives ab; empty input stays empty.
        assertEquals("07", CelticsNextGame.ProcessTheWord("\"7\""));
        assertEquals("12", CelticsNextGame.ProcessTheWord(" *12* "));
        assertEquals("ab", CelticsNextGame.ProcessTheWord("A\"B"));
        assertEquals("", CelticsNextGame.ProcessTheWord(""));
    }

    @Test
    public void weekdayNamesFollowCalendar() {
        Calendar calendar = Calendar.getInstance();
        LocalDate day = LocalDate.of(2026, 12, 20);
        // Starts on Sunday 2026-12-20 and walks a full week, so each Calendar.DAY_OF_WEEK value
        // from 1 to 7 is checked against its English name once.
        for (int i = 0; i < 7; i++, day = day.plusDays(1)) {
            calendar.set(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
            assertEquals(day.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.US),
                    CelticsNextGame.DateToDayoftheWeekString(calendar.get(Calendar.DAY_OF_WEEK)));
        }
    }

    @Test
    public void homeRowsGetHomeBackgroundAndOthersRed() {
        // The first row names the Patriots after "at", so it is the home game. It should get the
        // home drawable and the away row the red one, both with white text.
        SpecialAdapter adapter = new SpecialAdapter(schedule, android.R.layout.simple_list_item_1,
                new String[] {" Sunday 12/20/26  8:20 PM\n Bills at Patriots", " Sunday 12/27/26  1:00 PM\n Patriots at Texans"});
        TextView home = (TextView) adapter.getView(0, null, list);
        TextView away = (TextView) adapter.getView(1, null, list);
        // getCreatedFromResId gives the drawable resource the background was loaded from.
        assertEquals(R.drawable.listviewbackgroundhome4, shadowOf(home.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.lvbackgroundred, shadowOf(away.getBackground()).getCreatedFromResId());
        assertEquals(Color.WHITE, home.getCurrentTextColor());
        assertEquals(Color.WHITE, away.getCurrentTextColor());
    }
}
