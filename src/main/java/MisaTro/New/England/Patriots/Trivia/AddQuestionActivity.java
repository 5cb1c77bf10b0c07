/*
 * Lets a user write a trivia question with four answers, pick the correct one, preview it and send
 * it by email. onCreate wires the views: init fills the four answer fields from AllAnswers,
 * initCorrectAnswerSpinner binds a spinner to that same array, and initALLAnswerEntry copies each
 * edit back into the array so the spinner's choices follow the typed text. The submit button opens
 * a preview dialog built from the current text and spinner choice. Its Send Q button passes the
 * question, answers, correct answer, name and comment to an email app as a tagged text block.
 * correctAnswer is shared state written by the spinner listener, the preview radio buttons and
 * sendEmail.
 */
package MisaTro.New.England.Patriots.Trivia;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AddQuestionActivity extends QuizBaseActivity {
    EditText Question;
    EditText Answer1Text, Answer2Text, Answer3Text, Answer4Text;
    EditText CommentText, NameText;
    static final int DATE_DIALOG_ID = 0;
    static final int PASSWORD_DIALOG_ID = 1;
    String AppName;
    /**
     * Backs both the answer fields and the spinner adapter. Index i holds the text of answer field
     * i+1, so the slots must stay in the same order as Answer1Text to Answer4Text. The four names
     * are defaults shown in the fields at start.
     */
    String[] AllAnswers = new String[]{"Tom Brady", "Gino Cappelletti", "Julian Edelman", "Rob Gronkowski"};// Default
    /**
     * Holds the answer most recently marked correct. It starts as AllAnswers[0] and is overwritten
     * by a spinner selection, a tapped preview radio button, or the spinner value read at send
     * time.
     */
    String correctAnswer;
    SharedPreferences mGameSettings;
    AlertDialog.Builder adb;
    ArrayAdapter adapter;
    Spinner spinner;
    View.OnClickListener QBackListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };


    /**
     * Click listener for dialog button(s)
     */

    DialogInterface.OnClickListener myDialogOnClickListener = new DialogInterface.OnClickListener() {
        // Runs for the preview dialog's Send Q button, so the email uses whatever the form holds
        // when that button is pressed.
        public void onClick(DialogInterface dialog, int which) {
            sendEmail();
        }
    };
    /**
     * Click listeners for each radio button
     */
    View.OnClickListener radio_listener = new View.OnClickListener() {
        // Performs action on RadioButton clicks
        public void onClick(View v) {
            RadioButton rb = (RadioButton) v;
            // The preview's radio buttons are labelled with the answer texts, so a button's label
            // is the answer it stands for.
            correctAnswer = rb.getText().toString();
        }
    };

    /**
     * Submitting only opens the preview; the email goes out from the preview dialog.
     */
    View.OnClickListener mButtonListener = new View.OnClickListener() {
        public void onClick(View v) {
            putQuestionTogether();
        }
    };

    private void init() {
        Question = findViewById(R.id.EditText_Question);
        Answer1Text = findViewById(R.id.EditText_Answer1);
        Answer2Text = findViewById(R.id.EditText_Answer2);
        Answer3Text = findViewById(R.id.EditText_Answer3);
        Answer4Text = findViewById(R.id.EditText_Answer4);
        CommentText = findViewById(R.id.EditText_Comment);
        NameText = findViewById(R.id.EditText_Name);
        // The defaults are filled in before initALLAnswerEntry attaches the text watchers, so
        // these setText calls do not fire them. Those watchers call adapter.notifyDataSetChanged,
        // and adapter is still null at this point.
        Answer1Text.setText(AllAnswers[0]);
        Answer2Text.setText(AllAnswers[1]);
        Answer3Text.setText(AllAnswers[2]);
        Answer4Text.setText(AllAnswers[3]);
        final Button button = findViewById(R.id.SubmitQbutton);
        button.setOnClickListener(mButtonListener);
    }


    @Override
    protected void
    onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);// call first
        setContentView(R.layout.addaquestion);
        AppName = getResources().getString(R.string.app_name);
        setTitle(AppName);
        // Order matters here: init finds the views and fills the defaults, the spinner setup
        // creates adapter, and only then are the watchers that use adapter attached.
        init();
        initCorrectAnswerSpinner();
        initALLAnswerEntry();
        // Ads load only while the shared flag from QuizBaseActivity is on.
        if (MyAdsONFlag) {
            AdView mAdView = findViewById(R.id.addaqadView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }
    }

    /**
     * launch an intent to send email
     */
    protected void sendEmail() {
        String[] TO = {"questions@trivia-apps.example"}; // mention the mail address to which you want to send
        // EXTRA_EMAIL takes a String array of recipients, which the chosen email app pre-fills.
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
        String appName = getResources().getString(R.string.app_name);
        String name = NameText.getText().toString();
        // A name shorter than two characters, such as an empty field or "J", is replaced by the
        // word name, while "Al" is kept.
        if (name.length() < 2)
            name = "name";
        // Reads the spinner directly, so the correct answer sent is whatever the spinner shows at
        // send time.
        correctAnswer = (String) spinner.getSelectedItem();
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Patriots Trivia Game App Create Your Own Question");
        // The body is a tagged item block with one tag per line, then a blank line and the app
        // name. For example, name "Al" and comment "Nice" produce the comment tag "Sent in by: Al.
        // Nice".
        emailIntent.putExtra(Intent.EXTRA_TEXT, "<item> \n" + "<question>" + Question.getText().toString() + "</question> \n"
                + "<answer1>" + Answer1Text.getText().toString() + "</answer1>\n" + "<answer2>" + Answer2Text.getText().toString() + "</answer2>\n"
                + "<answer3>" + Answer3Text.getText().toString() + "</answer3>\n" + "<answer4>" + Answer4Text.getText().toString()
                + "</answer4>\n" + "<correctanswer>" + correctAnswer + "</correctanswer>\n" + "<comment>Sent in by: " + name + ". " + CommentText.getText().toString()
                + "</comment>\n" + "</item> \n" + "\n" + appName);
        emailIntent.setType("message/rfc822");
        emailIntent.setType("text/plain");
        // createChooser makes the system show an app picker every time instead of going straight
        // to a default app.
        startActivity(Intent.createChooser(emailIntent, "Please pick your preferred email application"));
    }


    /**
     * All Answer Entry
     */
    private void initALLAnswerEntry() {
        Answer1Text.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // On every keystroke, each watcher copies its field into the matching AllAnswers slot
            // and notifies the adapter, so the spinner's list shows the edited text.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AllAnswers[0] = Answer1Text.getText().toString();
                adapter.notifyDataSetChanged();
            }

            public void afterTextChanged(Editable s) {
            }
        });
        Answer2Text.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AllAnswers[1] = Answer2Text.getText().toString();
                adapter.notifyDataSetChanged();
            }

            public void afterTextChanged(Editable s) {
            }
        });
        Answer3Text.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AllAnswers[2] = Answer3Text.getText().toString();
                adapter.notifyDataSetChanged();
            }

            public void afterTextChanged(Editable s) {
            }
        });
        Answer4Text.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AllAnswers[3] = Answer4Text.getText().toString();
                adapter.notifyDataSetChanged();
            }

            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * init CorrectAnswerSpinner
     */
    private void initCorrectAnswerSpinner() {
        spinner = findViewById(R.id.Spinner_CorrectAnswer);
        // The adapter is built over AllAnswers itself, the array the text watchers write into,
        // which is why their notifyDataSetChanged calls refresh the spinner.
        adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, AllAnswers);
        spinner.setAdapter(adapter);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setSelection(0);
        // Gives correctAnswer a value matching position 0 before any selection event arrives.
        correctAnswer = AllAnswers[0];
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                correctAnswer = (String) parent.getItemAtPosition(pos);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }


    /**
     * createDialogQuestion
     */
    public void createDialogQuestion() {
        // The preview is rebuilt on every submit, so it reflects the current text. Because tl is
        // passed as the root, inflate attaches the question layout to tl and returns tl, so vi2 is
        // that container and its background colour covers the whole preview.
        LinearLayout tl = new LinearLayout(this);
        tl.setOrientation(LinearLayout.VERTICAL);
        adb = new AlertDialog.Builder(this);
        adb.setTitle(AppName + " Trivia Question");
        adb.setView(tl);
        LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View vi2 = vi.inflate(R.layout.question, tl);
        TextView t = vi2.findViewById(R.id.TextViewQ);
        t.setTextColor(Color.WHITE);
        vi2.setBackgroundColor(getResources().getColor(R.color.PatriotsGreen));
        t.setText(Question.getText().toString()
                + "\nPlease make sure the correct answer is selected below, then press Send Q Button");
        /**
         * Show all 4 answers
         */
        correctAnswer = (String) spinner.getSelectedItem();
        // Answer 1
        RadioButton rb = vi2.findViewById(R.id.RadioButton01);
        rb.setText(AllAnswers[0]);
        rb.setTextColor(Color.WHITE);
        rb.setOnClickListener(radio_listener);
        // Answers are matched by text, so the radio button whose label equals the spinner choice
        // starts checked. If two answers have the same text, each of them matches.
        if (correctAnswer.equals(AllAnswers[0]))
            rb.setChecked(true);
        // Answer 2
        rb = vi2.findViewById(R.id.RadioButton02);
        rb.setText(AllAnswers[1]);
        rb.setTextColor(Color.WHITE);
        rb.setOnClickListener(radio_listener);
        if (correctAnswer.equals(AllAnswers[1]))
            rb.setChecked(true);
        // Answer 3
        rb = vi2.findViewById(R.id.RadioButton03);
        rb.setText(AllAnswers[2]);
        rb.setTextColor(Color.WHITE);
        rb.setOnClickListener(radio_listener);
        if (correctAnswer.equals(AllAnswers[2]))
            rb.setChecked(true);
        // Answer 4
        rb = vi2.findViewById(R.id.RadioButton04);
        rb.setText(AllAnswers[3]);
        rb.setTextColor(Color.WHITE);
        rb.setOnClickListener(radio_listener);
        if (correctAnswer.equals(AllAnswers[3]))
            rb.setChecked(true);
        // Back has no listener, so pressing it only closes the dialog and leaves the form as it is
        // for further edits.
        adb.setPositiveButton("Back", null);
        adb.setNegativeButton("Send Q", myDialogOnClickListener);
        adb.show();
    }

    /**
     * Put the Question together and preview it; its "Send Q" button sends it by email.
     */
    private void putQuestionTogether() {
        createDialogQuestion();
    }
}
