/*
 * Exercises the quiz screen under Robolectric: what it shows, the result dialogs its answer taps
 * open, and the progress it keeps in the GamePrefs shared preferences. Robolectric gives each test
 * a fresh application, so those preferences start empty unless a test writes them before open. The
 * flow under test is: open reads the question bank and shows question Qno; an answer tap opens a
 * result dialog; pressing OK there scores the answer, saves the counters and shows the next
 * question. Some tests also reach package-visible fields and methods directly, such as comment,
 * randomStartQ and setNextQuestion.
 */
package MisaTro.New.England.Patriots.Trivia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    /**
     * Result text expected for the first bank question answered right: the header, the praise
     * lines naming the answer, then a blank line and that question's comment.
     */
    private static final String CORRECT = "Patriots Trivia Game App: \n\nYou are Correct!!!!!\nTom Brady is Correct!\n"
            + "\nYou get another Gino Point!!!!\n\nBrady took over after Drew Bledsoe was hurt in 2001 and was named Super Bowl MVP.";

    /**
     * Reads the same preferences file the activity writes, so the asserts see whatever the
     * activity committed.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication()
            .getSharedPreferences("GamePrefs", Context.MODE_PRIVATE);

    private QuizGameActivity open() {
        return Robolectric.buildActivity(QuizGameActivity.class).setup().get();
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /** Taps the view and returns the dialog that it opened. */
    private static Dialog tap(View view) {
        view.performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void firstRunReadsBankAndShowsFirstQuestion() {
        QuizGameActivity game = open();
        assertEquals(12, prefs.getInt("totalQs", -1));
        assertEquals(0, prefs.getInt("Qno", -1));
        assertEquals(0, prefs.getInt("AllTimeCorrect", -1));
        // AllTimeQs is already 1 with nothing answered and becomes 2 after one answer, so it
        // counts the question now on screen.
        assertEquals(1, prefs.getInt("AllTimeQs", -1));
        assertEquals("Who was the Patriots quarterback when they won Super Bowl XXXVI?", text(game.findViewById(R.id.TextViewQ2)));
        assertEquals("Tom Brady", text(game.findViewById(R.id.TextViewA1)));
        assertEquals("Steve Grogan", text(game.findViewById(R.id.TextViewA4)));
    }

    @Test
    public void rightAnswerScoresAndMovesOn() {
        QuizGameActivity game = open();
        Dialog result = tap(game.findViewById(R.id.buttonA1));
        assertEquals(CORRECT, text(result.findViewById(R.id.mydialog_msg)));
        result.findViewById(R.id.ok_button).performClick();
        assertFalse(result.isShowing());
        // 1 correct out of 1 gives 100.0%, in the form Java prints for a double.
        assertEquals("1 correct out of 1 questions.\nTotal Score 1 out of 1 Q's  100.0%", text(game.findViewById(R.id.NumberCorrect)));
        assertEquals(1, prefs.getInt("AllTimeCorrect", -1));
        assertEquals(2, prefs.getInt("AllTimeQs", -1));
        // Qno moves from 0 to 1 only once OK closes the dialog.
        // shortCommentIsLeftOutAndBackLeavesQuestionUnscored shows that cancelling leaves it at 0.
        assertEquals(1, prefs.getInt("Qno", -1));
        assertEquals("In what year did the Boston Patriots play their first AFL season?", text(game.findViewById(R.id.TextViewQ2)));
    }

    @Test
    public void rightAnswerHeldInAnotherStringStillScores() {
        QuizGameActivity game = open();
        ((TextView) game.findViewById(R.id.TextViewA1)).setText(new String("Tom Brady"));
        Dialog result = tap(game.findViewById(R.id.buttonA1));
        assertEquals(CORRECT, text(result.findViewById(R.id.mydialog_msg)));
        result.findViewById(R.id.ok_button).performClick();
        assertEquals(1, prefs.getInt("AllTimeCorrect", -1));
    }

    @Test
    public void wrongAnswerByTextNamesTheRightOne() {
        QuizGameActivity game = open();
        // Tapping an answer's text, not only its button, also answers. The second slot holds the
        // wrong answer, Drew Bledsoe.
        Dialog result = tap(game.findViewById(R.id.TextViewA2));
        assertEquals("Patriots Trivia Game App: \n\nDrew Bledsoe is NOT correct.\nTom Brady is the answer\n"
                + "\nBrady took over after Drew Bledsoe was hurt in 2001 and was named Super Bowl MVP.",
                text(result.findViewById(R.id.mydialog_msg)));
    }

    @Test
    public void scoreLineCountsSeveralAnswers() {
        QuizGameActivity game = open();
        // Question 0 is answered right with buttonA1; the next line's tap on buttonA1 is wrong for
        // question 1. That gives 1 of 2, or 50.0%, and AllTimeQs moves from 1 to 3.
        tap(game.findViewById(R.id.buttonA1)).findViewById(R.id.ok_button).performClick();
        tap(game.findViewById(R.id.buttonA1)).findViewById(R.id.ok_button).performClick();
        assertEquals("1 correct out of 2 questions.\nTotal Score 1 out of 2 Q's  50.0%", text(game.findViewById(R.id.NumberCorrect)));
        assertEquals(3, prefs.getInt("AllTimeQs", -1));
        assertEquals("Who was the Patriots head coach from 2000 through 2023?", text(game.findViewById(R.id.TextViewQ2)));
        // On the third question the right answer sits in the third slot.
        Dialog result = tap(game.findViewById(R.id.buttonA3));
        assertTrue(text(result.findViewById(R.id.mydialog_msg)).contains("You are Correct!!!!!\nBill Belichick is Correct!"));
    }

    @Test
    public void shortCommentIsLeftOutAndBackLeavesQuestionUnscored() {
        QuizGameActivity game = open();
        // A one-character comment is expected to be dropped, so the message ends after the line
        // that names the right answer.
        game.comment = ".";
        Dialog result = tap(game.findViewById(R.id.buttonA2));
        assertEquals("Patriots Trivia Game App: \n\nDrew Bledsoe is NOT correct.\nTom Brady is the answer\n",
                text(result.findViewById(R.id.mydialog_msg)));
        // Cancel, unlike OK, is expected to leave the score line empty and to move neither
        // AllTimeQs nor Qno.
        result.cancel();
        assertEquals("", text(game.findViewById(R.id.NumberCorrect)));
        assertEquals(1, prefs.getInt("AllTimeQs", -1));
        assertEquals(0, prefs.getInt("Qno", -1));
    }

    @Test
    public void lastQuestionWrapsToFirst() {
        // Qno 11 is the last of the 12 questions, so answering it wraps the index back to 0.
        prefs.edit().putInt("Qno", 11).commit();
        QuizGameActivity game = open();
        assertEquals("Who intercepted Russell Wilson at the goal line to seal Super Bowl XLIX?", text(game.findViewById(R.id.TextViewQ2)));
        tap(game.findViewById(R.id.buttonA3)).findViewById(R.id.ok_button).performClick();
        assertEquals(0, prefs.getInt("Qno", -1));
        assertEquals("Who was the Patriots quarterback when they won Super Bowl XXXVI?", text(game.findViewById(R.id.TextViewQ2)));
    }

    @Test
    public void reopenResumesAtSavedQuestion() {
        ActivityController<QuizGameActivity> first = Robolectric.buildActivity(QuizGameActivity.class).setup();
        tap(first.get().findViewById(R.id.buttonA1)).findViewById(R.id.ok_button).performClick();
        // Takes the first activity through the end of its lifecycle before a new one opens, so the
        // second activity can learn its position only from the saved Qno.
        first.pause().stop().destroy();
        QuizGameActivity again = open();
        assertEquals("In what year did the Boston Patriots play their first AFL season?", text(again.findViewById(R.id.TextViewQ2)));
    }

    @Test
    public void randomizeOkJumpsPastRandomStartAndCancelCloses() {
        QuizGameActivity game = open();
        Dialog pick = tap(game.findViewById(R.id.randomize_button));
        String msg = text(pick.findViewById(R.id.mydialog_ok_cancel_msg));
        // randomStartQ is the value the dialog text was built from. The test reads it from the
        // activity instead of fixing the random draw.
        int r = game.randomStartQ;
        assertTrue(msg.startsWith("Trivia for Patriots Fans: \n\nYour current question number is: 0\n"
                + "Your random starting question number will be: " + r + "\n"));
        pick.findViewById(R.id.ok_button_with_cancel).performClick();
        assertFalse(pick.isShowing());
        // OK is expected to store randomStartQ + 1, wrapping to 0 when that reaches 12. For
        // example, r = 4 gives 5 and r = 11 gives 0.
        assertEquals(r + 1 < 12 ? r + 1 : 0, prefs.getInt("Qno", -1));

        pick = tap(game.findViewById(R.id.randomize_button));
        // Set after the dialog is open, so OK works from 12. Since 12 + 1 is past the 12
        // questions, Qno wraps to 0.
        game.randomStartQ = 12;
        pick.findViewById(R.id.ok_button_with_cancel).performClick();
        assertEquals(0, prefs.getInt("Qno", -1));

        pick = tap(game.findViewById(R.id.randomize_button));
        // Cancel leaves Qno at the 0 stored by the step before.
        pick.findViewById(R.id.cancel_button).performClick();
        assertFalse(pick.isShowing());
        assertEquals(0, prefs.getInt("Qno", -1));
    }

    @Test
    public void randomIntCoversBothBounds() {
        // Equal bounds give that bound back.
        assertEquals(5, QuizGameActivity.getRandomInt(5, 5));
        Set<Integer> seen = new HashSet<>();
        // The loop stops early once 1, 2 and 3 have all appeared, and is capped at 300 draws. The
        // final assert fails if any of the three never came up, and the 1 ms sleep spaces the
        // draws apart in time.
        for (int i = 0; i < 300 && seen.size() < 3; i++) {
            int r = QuizGameActivity.getRandomInt(1, 3);
            assertTrue(r >= 1 && r <= 3);
            seen.add(r);
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertEquals(3, seen.size());
    }

    @Test
    public void feedbackRateOpensStoreAndOtherButtonsClose() {
        QuizGameActivity game = open();
        Dialog rate = tap(game.findViewById(R.id.feedbackTop));
        View root = rate.getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        // Each pass clicks one label, checks that the dialog closed, and shows it again for the
        // next label.
        for (String label : new String[] {"Remind me later", "No, thanks", "Rate Patriots Trivia Game App"}) {
            found.clear();
            // findViewsWithText matches any view whose text contains the label, ignoring case, so
            // the last match is taken to be the button.
            root.findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
            assertTrue(rate.isShowing());
            found.get(found.size() - 1).performClick();
            assertFalse(rate.isShowing());
            rate.show();
        }
        // Only the rate label starts an activity, so the first activity started is the store page.
        Intent store = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=MisaTro.New.England.Patriots.Trivia", store.getDataString());
    }

    @Test
    public void backFinishesGame() {
        QuizGameActivity game = open();
        game.findViewById(R.id.backTop).performClick();
        // isFinishing is true once finish has been called on the activity.
        assertTrue(game.isFinishing());
    }

    @Test
    public void parseCountsQuestionOnlyWhenItsCommentIsRead() {
        // Built with new instead of through Robolectric, so no lifecycle runs and only the parse
        // state is exercised.
        QuizGameActivity game = new QuizGameActivity();
        // Feeds parsed element names one at a time. A question is counted, and the index advanced,
        // only when its comment element arrives, so comment closes each record.
        game.setNextQuestion("question", "Q");
        game.setNextQuestion("answer1", "A");
        game.setNextQuestion("correctanswer", "A");
        assertEquals(0, game.TotalNumberofQs);
        assertEquals(0, game.myQsindex);
        game.setNextQuestion("comment", "C");
        assertEquals(1, game.TotalNumberofQs);
        assertEquals(1, game.myQsindex);
        assertEquals("C", game.myQs[0].comment);
        // The next question goes into slot 1, while the count stays at 1 until that question's own
        // comment is read.
        game.setNextQuestion("question", "Q2");
        assertEquals("Q2", game.myQs[1].Question);
        assertEquals(1, game.TotalNumberofQs);
    }

    @Test
    public void dialogThatCannotBeBuiltShowsItsError() {
        QuizGameActivity game = open();
        // A null comment makes building the result dialog fail. The app is expected to catch this
        // and show an Error dialog whose message starts with the exception's text.
        game.comment = null;
        game.findViewById(R.id.buttonA1).performClick();
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Error", shadowOf(error).getTitle().toString());
        assertTrue(shadowOf(error).getMessage().toString().startsWith("java.lang.NullPointerException"));
    }
}
