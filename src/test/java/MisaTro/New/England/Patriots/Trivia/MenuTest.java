/*
 * Checks the main menu under Robolectric: the size of its six tiles, the screens three of them
 * start, and the dialogs the about, rate and quit tiles open. Each test gets its own menu activity
 * through the field initializer. The rate test installs a SecurityManager so that System.exit
 * becomes a catchable error instead of ending the test JVM.
 */
package MisaTro.New.England.Patriots.Trivia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private final QuizMenuActivity menu = Robolectric.buildActivity(QuizMenuActivity.class).setup().get();

    private Dialog tap(int tile) {
        menu.findViewById(tile).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void opensWithTitleAndSixHalfWidthTiles() {
        assertEquals("Patriots Trivia Game App", menu.getTitle().toString());
        // Each tile is expected to be square, half the screen width minus 10 pixels. For example,
        // a 480-pixel-wide display gives 230.
        int side = menu.getResources().getDisplayMetrics().widthPixels / 2 - 10;
        for (int tile : new int[] {R.id.Patriotsschedule, R.id.Patriotsplaygame, R.id.Patriotsaddquestion,
                R.id.Patriotsaboutthisapp, R.id.Patriotsrateapp, R.id.Patriotsquitthisapp}) {
            View view = menu.findViewById(tile);
            assertEquals(side, view.getWidth());
            assertEquals(side, view.getHeight());
        }
    }

    @Test
    public void tilesOpenScheduleGameAndAddQuestion() {
        int[] tiles = {R.id.Patriotsschedule, R.id.Patriotsplaygame, R.id.Patriotsaddquestion};
        // Paired with tiles by index, so the schedule tile is expected to open CelticsNextGame.
        Class<?>[] screens = {CelticsNextGame.class, QuizGameActivity.class, AddQuestionActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            tap(tiles[i]);
            Intent started = shadowOf(menu).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void aboutShowsVersionsAndSavedProgressAndOkCloses() {
        // Opening the game first writes its progress to preferences. The about text is then
        // expected to include 0,12, matching the game's first-run Qno of 0 and its 12 questions.
        Robolectric.buildActivity(QuizGameActivity.class).setup();
        Dialog about = tap(R.id.Patriotsaboutthisapp);
        String text = ((TextView) about.findViewById(R.id.mydialog_msg)).getText().toString();
        assertTrue(text.startsWith("Trivia Game App: \n\n" + QuizBaseActivity.AboutMsg));
        assertTrue(text.contains("\nApp Version: 144\nGoogle Ads Version: none (stand-in)\n0,12 "));
        about.findViewById(R.id.ok_button).performClick();
        assertFalse(about.isShowing());
    }

    @Test
    public void aboutWithoutGameProgressEndsWithAdsVersion() {
        // With no game run first, nothing follows the ads version line.
        Dialog about = tap(R.id.Patriotsaboutthisapp);
        String text = ((TextView) about.findViewById(R.id.mydialog_msg)).getText().toString();
        assertTrue(text.endsWith("App Version: 144\nGoogle Ads Version: none (stand-in)"));
    }

    @Test
    public void rateCancelCloses() {
        Dialog rate = tap(R.id.Patriotsrateapp);
        assertEquals("Trivia Game App: \n\nDo you like this app?",
                ((TextView) rate.findViewById(R.id.mydialog_ok_cancel_msg)).getText().toString());
        rate.findViewById(R.id.cancel_button).performClick();
        assertFalse(rate.isShowing());
        assertEquals(null, shadowOf(menu).getNextStartedActivity());
    }

    /** Thrown where System.exit would end the process, so the test JVM lives on. */
    static class ExitCalled extends Error {
        ExitCalled(int status) {
            super("exit " + status);
        }
    }

    @Test
    public void rateOkOpensStorePageThenExits() {
        Dialog rate = tap(R.id.Patriotsrateapp);
        String exit = null;
        // checkPermission is overridden to allow everything, so installing this manager and later
        // removing it are not refused. Only checkExit throws.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new ExitCalled(status);
            }
        });
        try {
            rate.findViewById(R.id.ok_button_with_cancel).performClick();
        } catch (ExitCalled e) {
            exit = e.getMessage();
        } finally {
            // Cleared in finally so later tests run with no security manager, even if the click
            // throws something else.
            System.setSecurityManager(null);
        }
        assertEquals("exit 0", exit);
        // The store intent must be started before the exit, and no other activity after it.
        Intent store = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=MisaTro.New.England.Patriots.Trivia", store.getDataString());
        assertEquals(null, shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void quitFinishesMenu() {
        // Quit is expected to finish the menu at once. The dialog tap returns is not used.
        tap(R.id.Patriotsquitthisapp);
        assertTrue(menu.isFinishing());
    }
}
