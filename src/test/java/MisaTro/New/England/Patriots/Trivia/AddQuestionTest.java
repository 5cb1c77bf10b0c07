/*
 * Drives the add-question screen under Robolectric: it fills the screen's fields, presses submit,
 * reads the preview dialog that opens, then presses that dialog's buttons and checks the email
 * intent that comes out. JUnit builds a new test instance for each test, so every test gets a
 * freshly set up activity and spinner. The helpers run in the order type, submit, send, and send
 * expects the preview that submit returned.
 */
package MisaTro.New.England.Patriots.Trivia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AddQuestionTest {
    /**
     * Answer field ids in spinner order, so ANSWERS[i] is expected to match spinner position i.
     */
    private static final int[] ANSWERS = {R.id.EditText_Answer1, R.id.EditText_Answer2, R.id.EditText_Answer3, R.id.EditText_Answer4};

    private final AddQuestionActivity screen = Robolectric.buildActivity(AddQuestionActivity.class).setup().get();
    private final Spinner spinner = screen.findViewById(R.id.Spinner_CorrectAnswer);

    private void type(int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /**
     * Returns the most recent AlertDialog Robolectric recorded, which the tests take to be the
     * preview opened by the submit click.
     */
    private AlertDialog submit() {
        screen.findViewById(R.id.SubmitQbutton).performClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private Intent send(AlertDialog preview) {
        // The negative button sends. The positive button only closes the preview, as
        // backClosesPreviewWithoutSending shows.
        preview.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs queued main-looper work so the click's effects, including the started chooser, are
        // in place before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        // The mail goes out through a chooser wrapped around the ACTION_SEND intent. The inner
        // intent is taken from EXTRA_INTENT for the callers to check.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Please pick your preferred email application", chooser.getStringExtra(Intent.EXTRA_TITLE));
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void opensWithDefaultAnswersAndEditsReachSpinner() {
        String[] defaults = {"Tom Brady", "Gino Cappelletti", "Julian Edelman", "Rob Gronkowski"};
        for (int i = 0; i < 4; i++) {
            assertEquals(defaults[i], ((EditText) screen.findViewById(ANSWERS[i])).getText().toString());
            assertEquals(defaults[i], spinner.getItemAtPosition(i));
        }
        // Editing an answer field is expected to update the spinner item at the same position,
        // with no submit needed.
        type(R.id.EditText_Answer2, "Ty Law");
        assertEquals("Ty Law", spinner.getItemAtPosition(1));
    }

    @Test
    public void submitPreviewsThenSendQMailsTheTaggedQuestion() {
        type(R.id.EditText_Question, "Who wore 12?");
        type(R.id.EditText_Answer3, "Tom Brady II");
        type(R.id.EditText_Comment, "Easy one");
        type(R.id.EditText_Name, "Sam");
        // Position 2 is the third answer, so the preview should check RadioButton03 and the mail's
        // correctanswer should be the edited third answer.
        spinner.setSelection(2);
        AlertDialog preview = submit();
        assertEquals("Patriots Trivia Game App Trivia Question", shadowOf(preview).getTitle().toString());
        assertEquals("Who wore 12?\nPlease make sure the correct answer is selected below, then press Send Q Button",
                ((TextView) preview.findViewById(R.id.TextViewQ)).getText().toString());
        RadioButton third = preview.findViewById(R.id.RadioButton03);
        assertEquals("Tom Brady II", third.getText().toString());
        assertTrue(third.isChecked());
        assertFalse(((RadioButton) preview.findViewById(R.id.RadioButton01)).isChecked());

        Intent mail = send(preview);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("text/plain", mail.getType());
        assertArrayEquals(new String[] {"questions@trivia-apps.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Patriots Trivia Game App Create Your Own Question", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body is an item element holding the question, the four answers in field order, the
        // spinner's chosen answer and a comment joined as "Sent in by: name. comment", then a
        // blank line and the app name.
        assertEquals("<item> \n<question>Who wore 12?</question> \n<answer1>Tom Brady</answer1>\n"
                + "<answer2>Gino Cappelletti</answer2>\n<answer3>Tom Brady II</answer3>\n<answer4>Rob Gronkowski</answer4>\n"
                + "<correctanswer>Tom Brady II</correctanswer>\n<comment>Sent in by: Sam. Easy one</comment>\n</item> \n"
                + "\nPatriots Trivia Game App", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void backClosesPreviewWithoutSending() {
        AlertDialog preview = submit();
        preview.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(preview.isShowing());
        // A null result means no activity was started, so the preview closed without sending
        // anything.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void oneLetterNameIsSentAsName() {
        // A one-letter name is expected to be replaced by the word name. The comment field is left
        // empty, so nothing follows the period and space.
        type(R.id.EditText_Name, "J");
        String body = send(submit()).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body.contains("<comment>Sent in by: name. </comment>"));
    }
}
