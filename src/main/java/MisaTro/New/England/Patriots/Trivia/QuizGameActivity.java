/*
 * Runs a multiple-choice trivia screen: at creation it loads the saved question index and all-time
 * score totals from shared preferences, parses question records from a bundled XML resource into a
 * fixed array, and shows the question at the saved index. Tapping an answer opens a full-screen
 * feedback dialog, and pressing its OK updates the session and all-time scores, steps the index
 * forward with wraparound to 0 and shows the next question. myQsindex is shared state: the parser
 * uses it as its write cursor, and afterwards it is the index of the question on screen, which
 * createNextQuestion saves under "Qno" each time it draws. A randomize dialog can jump to a random
 * position, and other dialogs show the all-time score, about text and a store rating prompt.
 */
package MisaTro.New.England.Patriots.Trivia;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.IOException;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class QuizGameActivity extends QuizBaseActivity {
	TextView QuestionText, NumberCorrectMsg;
	Button Answer1, Answer2, Answer3, Answer4;
	Button RefreshTopButton, BackTopButton, FeedbackTopButton, RandomizeQsButton, NextQuestionButton;
	TextView TextViewA1, TextViewA2, TextViewA3, TextViewA4;

	/**
	 * Session-only tallies shown in the score line; unlike the all-time counts they are not
	 * written to preferences and start at zero with each new activity instance.
	 */
	int TotalnumCorrect = 0;
	int TotalnumInCorrect = 0;

	protected int mPos;
	protected String mSelection;

	/**
	 * Reused builder field; createDialogAnswer and createErrorPopUp replace it on each call.
	 */
	AlertDialog.Builder adb;

	private AdView adView;

	private GoogleMobileAdsConsentManager googleMobileAdsConsentManager;

	LinearLayout PlayGameLinearLayout;
	/**
	 * Preference handles that several methods reassign; values staged on prefEditor stay pending
	 * until some later commit writes them.
	 */
	SharedPreferences settings;
	SharedPreferences.Editor prefEditor;
	/**
	 * The activity itself, set in onCreate so listeners and dialogs have a Context.
	 */
	Context context;

	String CorrectAnswer;
	String comment;
	int correctpos = 0;
	/**
	 * Capacity of myQs; setNextQuestion stops advancing the load cursor once TotalNumberofQs
	 * reaches this value.
	 */
	int maxQs = 700;
	myQuestion[] myQs = new myQuestion[maxQs];
	/**
	 * Serves twice: while getQuestionsfromXML runs it is the slot being filled, and afterwards it
	 * is the index of the question on screen, which InitButtons resets to the saved position.
	 */
	int myQsindex = 0;
	/**
	 * Saved question index read from "Qno" at start-up and updated on each display.
	 */
	int myLastQsindex = 0;
	/**
	 * Count of completed records, those whose comment element was reached; it is the wrap point
	 * for advancing, and the random pickers overwrite it from the stored "totalQs".
	 */
	int TotalNumberofQs = 0;
	/**
	 * Per-record markers set by setNextQuestion as each field arrives; checkall reports any that
	 * are still false and then clears them all.
	 */
	boolean qflag = false, a1flag = false, a2flag = false, a3flag = false, a4flag = false, correctflag = false,
			commentflag = false;
	int answer1count = 0, answer2count = 0, answer3count = 0, answer4count = 0, commentcount = 0, questioncount = 0;
	String Guess = " ";
	/**
	 * Position chosen by the pick dialogs; their OK handlers show the question one past it.
	 * Starting at 1 means an OK before any pick goes to index 2, or to 0 when there are fewer than
	 * three questions.
	 */
	int randomStartQ = 1;
	int AllTimeCorrect = 0, AllTimeQs = 0;

	/**
	 * Cycles through 0 to 10 in CheckCorrectAnswertCount.
	 */
	int runningCountforInterstitialAd = 0;

	private static final String TAG = "MyActivity";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.game);
		setTitle(getResources().getString(R.string.app_name));

		context = this;

		// Must run before InitButtons: it assigns settings and prefEditor, which
		// createNextQuestion and the score code use, and sets myLastQsindex, the index shown
		// first.
		getAppPreferences();

		// GOOGLE ADS ON/OFF
		if (MyAdsONFlag) {
			// The layout's banner ad is requested only when the inherited MyAdsONFlag is set.
			AdView adView1 = findViewById(R.id.adView);
			AdRequest adRequest1 = new AdRequest.Builder().build();
			adView1.loadAd(adRequest1);
		}
		InitButtons();

	}

	/**
	 * Guard so the SDK setup below runs at most once: getAndSet returns the previous value, so the
	 * first call sees false and proceeds, and every later call returns at once.
	 */
	private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);

	private void initializeMobileAdsSdk() {
		if (isMobileAdsInitializeCalled.getAndSet(true)) {
			return;
		}

		MobileAds.initialize(this);

		// Load an ad.
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	/**
	 * Writes the given index under "Qno" only when that key already exists, so this method never
	 * creates the key itself; getAppPreferences seeds it on first run.
	 */
	public void setAppPreferencesQno(int QsNO) {
		prefEditor = getSharedPreferences(GAME_PREFERENCES, Context.MODE_PRIVATE).edit();
		settings = getSharedPreferences(GAME_PREFERENCES, Context.MODE_PRIVATE);
		if (settings.contains("Qno")) {
			prefEditor.putInt("Qno", QsNO);
			prefEditor.commit();
		}
	}

	/**
	 * Reads the saved question index and all-time tallies, seeding each missing key in storage.
	 * When a key is missing only storage is seeded and the field keeps its initializer, so
	 * AllTimeQs is stored as 1 while its field stays 0. The UserName put has no commit of its own
	 * and is saved by the next commit on this editor.
	 */
	public void getAppPreferences() {
		prefEditor = getSharedPreferences(GAME_PREFERENCES, Context.MODE_PRIVATE).edit();
		prefEditor.putString("UserName", "Quiz Host");

		settings = getSharedPreferences(GAME_PREFERENCES, Context.MODE_PRIVATE);

		if (settings.contains("Qno")) {
			myLastQsindex = settings.getInt("Qno", myLastQsindex);
		} else {
			prefEditor.putInt("Qno", 0);
			prefEditor.commit();
		}

		if (settings.contains("AllTimeCorrect")) {
			AllTimeCorrect = settings.getInt("AllTimeCorrect", AllTimeCorrect);
		} else {
			prefEditor.putInt("AllTimeCorrect", 0);
			prefEditor.commit();
		}

		if (settings.contains("AllTimeQs")) {
			AllTimeQs = settings.getInt("AllTimeQs", AllTimeQs);
		} else {
			prefEditor.putInt("AllTimeQs", 1);
			prefEditor.commit();
		}
	}

	/**
	 * Wires the views, loads the questions and shows the first one; the order matters, since
	 * createNextQuestion reads myQs and the TextViews assigned above it.
	 */
	public void InitButtons() {

		PlayGameLinearLayout = findViewById(R.id.playgamelinearLayout1);

		QuestionText = findViewById(R.id.TextViewQ2);
		NumberCorrectMsg = findViewById(R.id.NumberCorrect);
		Answer1 = findViewById(R.id.buttonA1);

		Answer2 = findViewById(R.id.buttonA2);
		Answer3 = findViewById(R.id.buttonA3);
		Answer4 = findViewById(R.id.buttonA4);
		// Each answer button and its matching text view behave the same: both take the guess from
		// the TextView's text, not from the button label.
		Answer1.setOnClickListener(myAnswerButton1OnClickListener);

		Answer2.setOnClickListener(myAnswerButton2OnClickListener);
		Answer3.setOnClickListener(myAnswerButton3OnClickListener);
		Answer4.setOnClickListener(myAnswerButton4OnClickListener);

		TextViewA1 = findViewById(R.id.TextViewA1);
		TextViewA1.setOnClickListener(myAnswerTextView1OnClickListener);
		TextViewA2 = findViewById(R.id.TextViewA2);
		TextViewA2.setOnClickListener(myAnswerTextView2OnClickListener);
		TextViewA3 = findViewById(R.id.TextViewA3);
		TextViewA3.setOnClickListener(myAnswerTextView3OnClickListener);
		TextViewA4 = findViewById(R.id.TextViewA4);
		TextViewA4.setOnClickListener(myAnswerTextView4OnClickListener);

		// Get All Trivia Questions from XML
		try {
			// Parse errors are caught and dropped; records stored before the failure stay loaded,
			// and TotalNumberofQs counts only the completed ones.
			getQuestionsfromXML();
		} catch (Exception e) {
		}
		// Only staged here; the commit inside createNextQuestion just below writes it together
		// with "Qno".
		prefEditor.putInt("totalQs", TotalNumberofQs);

		// Parsing has left myQsindex at the end of the loaded records, so it is moved back to the
		// saved position, which must name a loaded record for createNextQuestion to find a
		// question there.
		myQsindex = myLastQsindex;
		createNextQuestion();

		BackTopButton = findViewById(R.id.backTop);
		BackTopButton.setOnClickListener(QBackListener);
		FeedbackTopButton = findViewById(R.id.feedbackTop);
		FeedbackTopButton.setOnClickListener(FeedBackListener);

		RandomizeQsButton = findViewById(R.id.randomize_button);
		RandomizeQsButton.setOnClickListener(RandomizeListener);

	}

	/**
	 * The randomize button goes to myDialogPickRandomQuestion, which differs from
	 * DialogPickRandomQuestion only in the confirm dialog it opens.
	 */
	View.OnClickListener RandomizeListener = new View.OnClickListener() {
		public void onClick(View v) {
			myDialogPickRandomQuestion();
		}
	};

	View.OnClickListener RefreshListener = new View.OnClickListener() {
		public void onClick(View v) {
			createNextQuestion();
		}
	};
	View.OnClickListener FeedBackListener = new View.OnClickListener() {
		public void onClick(View v) {
			showRateDialog(context);
		}
	};
	View.OnClickListener QBackListener = new View.OnClickListener() {
		public void onClick(View v) {
			finish();
		}
	};

	View.OnClickListener myButtonOnClickListener = new View.OnClickListener() {
		@SuppressWarnings("deprecation")
		public void onClick(View v) {

		}
	};

	View.OnClickListener myAnswerTextView1OnClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			// The displayed answer text becomes the guess, and it is judged by exact string
			// equality with CorrectAnswer, so case and spacing must match the XML text.
			Guess = (String) TextViewA1.getText();
			displayNextQuestionMsg(context, Guess, CorrectAnswer);
		}
	};

	View.OnClickListener myAnswerTextView2OnClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			Guess = (String) TextViewA2.getText();
			displayNextQuestionMsg(context, Guess, CorrectAnswer);
		}
	};

	View.OnClickListener myAnswerTextView3OnClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			Guess = (String) TextViewA3.getText();
			displayNextQuestionMsg(context, Guess, CorrectAnswer);
		}
	};

	View.OnClickListener myAnswerTextView4OnClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			Guess = (String) TextViewA4.getText();
			displayNextQuestionMsg(context, Guess, CorrectAnswer);
		}
	};

	View.OnClickListener myAnswerButton1OnClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			Guess = (String) TextViewA1.getText();
			displayNextQuestionMsg(context, Guess, CorrectAnswer);
		}
	};

	View.OnClickListener myAnswerButton2OnClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			Guess = (String) TextViewA2.getText();
			displayNextQuestionMsg(context, Guess, CorrectAnswer);
		}
	};

	View.OnClickListener myAnswerButton3OnClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			Guess = (String) TextViewA3.getText();
			displayNextQuestionMsg(context, Guess, CorrectAnswer);
		}
	};

	View.OnClickListener myAnswerButton4OnClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			Guess = (String) TextViewA4.getText();
			displayNextQuestionMsg(context, Guess, CorrectAnswer);
		}
	};

	View.OnClickListener myOptionOnClickListener = new View.OnClickListener() {
		@SuppressWarnings("deprecation")
		public void onClick(View v) {

		}
	};

	/**
	 * Redraws the current question without advancing; on first start it follows InitButtons, so
	 * the same question is set twice and "Qno" is committed again.
	 */
	protected void onResume() {
		createNextQuestion();
		super.onResume();
	}

	protected void onPause() {
		super.onPause();
	}

	// Set up this Q
	public void createNextQuestion() {
		// Shows myQs[myQsindex] without moving the index, since callers advance it first. It also
		// caches the correct answer and comment for the feedback dialogs and commits the index as
		// "Qno", so a restart resumes here.
		QuestionText.setText(myQs[myQsindex].Question);
		TextViewA1 = findViewById(R.id.TextViewA1);
		TextViewA1.setText(myQs[myQsindex].Answer1);
		TextViewA2 = findViewById(R.id.TextViewA2);
		TextViewA2.setText(myQs[myQsindex].Answer2);
		TextViewA3 = findViewById(R.id.TextViewA3);
		TextViewA3.setText(myQs[myQsindex].Answer3);
		TextViewA4 = findViewById(R.id.TextViewA4);
		TextViewA4.setText(myQs[myQsindex].Answer4);

		CorrectAnswer = myQs[myQsindex].correctAnswer;
		comment = myQs[myQsindex].comment;
		myLastQsindex = myQsindex;

		// This commit also writes anything else staged on prefEditor, such as "totalQs" from
		// InitButtons.
		prefEditor.putInt("Qno", myLastQsindex);
		prefEditor.commit();

	}

	public void CheckCorrectAnswertCount() {
		// Guess and CorrectAnswer are the fields, last set by an answer tap and by
		// createNextQuestion.
		if (Guess.equals(CorrectAnswer)) {
			TotalnumCorrect++;
			AllTimeCorrect++;
			prefEditor.putInt("AllTimeCorrect", AllTimeCorrect);
			prefEditor.commit();
		} else {
			TotalnumInCorrect++;
		}

		int TotalNum = TotalnumCorrect + TotalnumInCorrect;
		String msg = TotalnumCorrect + " correct out of " + TotalNum
				+ " questions.";
		// ComputeAllTimeScore reads the stored tallies before AllTimeQs is incremented below, so
		// it shows the stored count as it was before this answer. Example: stored 9 correct of 20
		// and a right guess gives correct 10, a line ending "Total Score 10 out of 20 Q's  50.0%",
		// and then 21 stored.
		msg = msg + ComputeAllTimeScore();
		NumberCorrectMsg.setText(msg);

		AllTimeQs++;
		prefEditor.putInt("AllTimeQs", AllTimeQs);
		prefEditor.commit();

		// Values run 1 to 10; the eleventh increment gives 11, which resets it to 0.
		runningCountforInterstitialAd++;
		if (runningCountforInterstitialAd > 10) {
			runningCountforInterstitialAd=0;
		}

	}

	/**********************************************************/

	public void createDialogAnswer(String Guess, String CorrectAnswer) {
		// AlertDialog form of the answer feedback; its Next Question button hands off to
		// myDialogOnClickListener, which scores and advances, and only comments longer than one
		// character are appended.
		LinearLayout ll1 = new LinearLayout(this);
		ll1.setBackgroundColor(getResources().getColor(R.color.PatriotsGreen));
		ll1.setOrientation(LinearLayout.VERTICAL);
		// Creating an AlertDialog
		adb = new AlertDialog.Builder(this);
		adb.setTitle("Patriots " + " Trivia App");
		adb.setView(ll1);

		LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mInflater.inflate(R.layout.scores, ll1);
		TextView QPopUp = ll1.findViewById(R.id.QPopUp);
		QPopUp.setTextColor(getResources().getColor(R.color.White));
		QPopUp.setTextSize(getResources().getDimension(
				R.dimen.aboutApp_text_size));

		if (Guess.equals(CorrectAnswer)) {
			adb.setTitle("You are Correct!!!!!");
			QPopUp.append(Guess + " is Correct!\n");
			QPopUp.append("\nYou get another Gino Point!!!!\n");
		} else {
			QPopUp.append(Guess + " is NOT correct.\n");
			QPopUp.append(CorrectAnswer + " is the answer\n");
		}
		if (comment.length() > 1) {
			QPopUp.append("\n" + comment);
		}
		adb.setNegativeButton("Next Question", myDialogOnClickListener);
		adb.show();
	}

	/**
	 * Scores the pending guess, then advances with wraparound: with 300 questions, index 298 goes
	 * to 299 and 299 goes back to 0.
	 */
	DialogInterface.OnClickListener myDialogOnClickListener = new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int whichButton) {
			CheckCorrectAnswertCount();
			if (myQsindex < TotalNumberofQs - 1)
				myQsindex++;
			else
				myQsindex = 0;

			createNextQuestion();
		}
	};

	/**
	 * Jumps to randomStartQ and steps one past it, so with T = TotalNumberofQs the question shown
	 * is randomStartQ + 1, or index 0 once randomStartQ is T - 1 or more. With T = 300, a pick of
	 * 5 shows index 6, and a pick of 299 or 300 shows index 0.
	 */
	DialogInterface.OnClickListener myDialogRandomOnClickListener = new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int whichButton) {
			myQsindex = randomStartQ;
			if (myQsindex < TotalNumberofQs - 1)
				myQsindex++;
			else
				myQsindex = 0;

			createNextQuestion();
		}
	};

	/**********************************************************/
	public void setNextQuestion(String eltName, String qText) {
		// Called once per text node with the name of the latest start tag. A "question" element
		// opens a new record at myQsindex, the answer and correctanswer elements fill it, and
		// "comment" closes it by moving the cursor on; a field arriving before any "question" hits
		// an empty slot and throws a NullPointerException.
		if (eltName.equals("question")) {
			questioncount++;
			qflag = true;
			myQs[myQsindex] = new myQuestion();
			myQs[myQsindex].Question = qText;
		}
		if (eltName.equals("answer1")) {
			myQs[myQsindex].Answer1 = qText;
			a1flag = true;
		}
		if (eltName.equals("answer2")) {
			myQs[myQsindex].Answer2 = qText;
			a2flag = true;
		}
		if (eltName.equals("answer3")) {
			myQs[myQsindex].Answer3 = qText;
			a3flag = true;
		}
		if (eltName.equals("answer4")) {
			myQs[myQsindex].Answer4 = qText;
			a4flag = true;
		}
		if (eltName.equals("correctanswer")) {
			myQs[myQsindex].correctAnswer = qText;
			correctflag = true;
		}
		if (eltName.equals("comment")) {
			myQs[myQsindex].comment = qText;
			commentflag = true;
			commentcount++;
			// At the cap the cursor equals maxQs, so a further "question" element would index past
			// the array and throw, ending the load through the catch in InitButtons.
			if (TotalNumberofQs < maxQs) {
				myQsindex++;
				TotalNumberofQs++;
			}
		}

	} // Next Question

	/**
	 * Shows the message in an EditText inside an AlertDialog whose single Ok button only closes
	 * it.
	 */
	public void createErrorPopUp(String ErrorPopUpMessage) {

		LinearLayout ll1 = new LinearLayout(this);
		ll1.setOrientation(LinearLayout.VERTICAL);
		// Creating an AlertDialog
		adb = new AlertDialog.Builder(this);
		adb.setTitle("ERROR" + " Patriots Schedule Next Game App");
		EditText ET = new EditText(this);

		ET.append(ErrorPopUpMessage);
		ll1.addView(ET);
		adb.setView(ll1);
		// Setting (+) Button for Exit Alert
		adb.setPositiveButton("Ok", null);
		adb.show();
	}

	// checking Questions for errors
	public void checkall() {
		// Validates the record at myQsindex using the flags set during loading, showing a popup
		// and a log line for each missing part. It then counts which slot holds the correct
		// answer, which needs correctAnswer to be non-null, and finally clears every flag so the
		// next record starts fresh.
		if (!a1flag) {
			createErrorPopUp("RWWERROR" + "a1 error"
					+ " Load ERROR on Q is " + myQs[myQsindex].Question);
			Log.d("RWWERROR",
					"a1 error" + " Load ERROR on Q is "
							+ myQs[myQsindex].Question);
		}
		if (!a2flag) {
			createErrorPopUp("RWWERROR" + "a2 error"
					+ " Load ERROR on Q is " + myQs[myQsindex].Question);
			Log.d("RWWERROR",
					"a2 error" + " Load ERROR on Q is "
							+ myQs[myQsindex].Question);
		}
		if (!a3flag) {
			createErrorPopUp("RWWERROR" + "a3 error"
					+ " Load ERROR on Q is " + myQs[myQsindex].Question);
			Log.d("RWWERROR",
					"a3 error" + " Load ERROR on Q is "
							+ myQs[myQsindex].Question);
		}
		if (!a4flag) {
			createErrorPopUp("RWWERROR" + "a4 error"
					+ " Load ERROR on Q is " + myQs[myQsindex].Question);
			Log.d("RWWERROR",
					"a4 error" + " Load ERROR on Q is "
							+ myQs[myQsindex].Question);
		}
		if (!correctflag) {
			createErrorPopUp("RWWERROR" + "correct answer error"
					+ " Load ERROR on Q is " + myQs[myQsindex].Question);
			Log.d("RWWERROR",
					"correctflag error" + " Load ERROR on Q is "
							+ myQs[myQsindex].Question);
		}
		// Each complete record adds one to both counters, so a difference means a question without
		// a closing comment.
		if (questioncount != commentcount) {
			createErrorPopUp("RWWERROR" + "comment error"
					+ " Load ERROR on Q is " + myQs[myQsindex].Question);
			Log.d("RWWERROR",
					"comment error" + " Load ERROR on Q is "
							+ myQs[myQsindex].Question);
		}
		// The first answer slot whose text equals correctAnswer is counted; if none matches, an
		// error popup is shown instead.
		if (myQs[myQsindex].correctAnswer.equals(myQs[myQsindex].Answer1)) {
			Log.d("OK", "Answer1: " + myQs[myQsindex].Answer1 + " Qnum "
					+ TotalNumberofQs);
			answer1count++;
		} else if (myQs[myQsindex].correctAnswer
				.equals(myQs[myQsindex].Answer2)) {
			Log.d("OK", "Answer2: " + myQs[myQsindex].Answer2 + " Qnum "
					+ TotalNumberofQs);
			answer2count++;
		} else if (myQs[myQsindex].correctAnswer
				.equals(myQs[myQsindex].Answer3)) {
			Log.d("OK", "Answer3: " + myQs[myQsindex].Answer3 + " Qnum "
					+ TotalNumberofQs);
			answer3count++;
		} else if (myQs[myQsindex].correctAnswer
				.equals(myQs[myQsindex].Answer4)) {
			Log.d("OK", "Answer4: " + myQs[myQsindex].Answer4 + " Qnum "
					+ TotalNumberofQs);
			answer4count++;
		} else {
			createErrorPopUp("RWWERROR" + "ERRORnoANSWER"
					+ " error Load ERROR on Q is " + myQs[myQsindex].Question);
			Log.d("ERRORnoANSWER!!!", "correctAnswer: "
					+ myQs[myQsindex].correctAnswer);
		}
		qflag = false;
		a1flag = false;
		a2flag = false;
		a3flag = false;
		a4flag = false;
		correctflag = false;
		commentflag = false;
	}

	public void getQuestionsfromXML() throws XmlPullParserException, IOException {

		// Reads the bundled compiled XML and routes each text node to setNextQuestion with the
		// element name last seen.
		XmlResourceParser parser = getResources().getXml(
				R.xml.patriotstrivia2019);

		if (parser != null) {
			// First Tag is the START_DOCUMENT, next is an START_TAG
			parser.next();
			int eventType = parser.getEventType();
			// The initial single-space name matches no element, so text before the first start tag
			// is ignored.
			String eltName = " ";
			String ml = " ";
			while (eventType != XmlPullParser.END_DOCUMENT) {

				switch (eventType) {
				case XmlPullParser.START_TAG:
					// End tags are not handled, so eltName keeps this name until the next start
					// tag, and a text node after an end tag is still attributed to that element.
					eltName = parser.getName();
					break;
				case XmlPullParser.TEXT:
					ml = parser.getText();
					setNextQuestion(eltName, ml);
					break;
				} // switch
				eventType = parser.next();
			} // while not END_DOCUMENT
		} // ParserNOTNULL

	}// getXML

	/**
	 * Reads the stored "totalQs" into TotalNumberofQs, picks randomStartQ in 1 to total, and
	 * offers it in mydisplayMsgCancelOk. Without the key, randomStartQ keeps its earlier value and
	 * the message only asks for Cancel, though OK still jumps.
	 */
	public void DialogPickRandomQuestion() {
		String msg;

		SharedPreferences settings1;
		settings1 = getSharedPreferences(GAME_PREFERENCES, Context.MODE_PRIVATE);

		if (settings1.contains("totalQs")) {
			TotalNumberofQs = settings1.getInt("totalQs", TotalNumberofQs);

			// With 300 stored, getRandomInt(1, 300) returns a value from 1 to 300 inclusive.
			randomStartQ = getRandomInt(1, TotalNumberofQs);
			msg = "Your current question number is: " + myQsindex;
			msg = msg + "\nYour random starting question number will be: "
					+ randomStartQ;
			msg = msg + "\nTo start at that question press" + " OK";
			msg = msg + "\nTo Cancel press Cancel";
		} else
			msg = "Press Cancel Button....";

		mydisplayMsgCancelOk(context, msg);
	}

	
	/**
	 * Full-screen translucent confirm dialog: OK jumps to the question after randomStartQ with the
	 * same wrap as myDialogRandomOnClickListener, while Cancel, back or an outside touch only
	 * dismiss it.
	 */
	public void mydisplayMsgCancelOk(Context context, String msg) {
		try {
			// Create a new dialog.
			final Dialog dialog = new Dialog(context,
					android.R.style.Theme_Translucent_NoTitleBar);

			// Setup the window
			Window window = dialog.getWindow();
			// Keeps the screen on while shown and fills the window; the attributes set below then
			// pin it to the top left.
			window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
					WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			window.setLayout(WindowManager.LayoutParams.FILL_PARENT,
					WindowManager.LayoutParams.FILL_PARENT);
			window.setGravity(Gravity.CENTER);
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(true);

			// Set the layout.
			dialog.setContentView(R.layout.rwwcustom_dialog_ok_cancel_box);

			WindowManager.LayoutParams wmlp = window.getAttributes();
			wmlp.width = WindowManager.LayoutParams.FILL_PARENT;
			wmlp.height = WindowManager.LayoutParams.FILL_PARENT;
			wmlp.horizontalMargin = 0.0f;
			wmlp.gravity = Gravity.TOP | Gravity.LEFT;
			wmlp.dimAmount = 90.0f;
			// Clearing FLAG_DIM_BEHIND leaves the screen behind the dialog undimmed.
			wmlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
			window.setAttributes(wmlp);

			TextView text = dialog
					.findViewById(R.id.mydialog_ok_cancel_msg);
			text.setText("Trivia for Celts Fans: \n\n" + msg);

			// Setup the content.
			ImageView ok = dialog
					.findViewById(R.id.ok_button_with_cancel);
			ok.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					myQsindex = randomStartQ;
					if (myQsindex < TotalNumberofQs - 1)
						myQsindex++;
					else
						myQsindex = 0;

					createNextQuestion();
					dialog.dismiss();
				}
			});

			ImageView img = dialog.findViewById(R.id.cancel_button);
			img.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dialog.dismiss();
				}
			});

			dialog.show();

		} catch (Exception e) {
			// Any failure while building the dialog is passed to olddisplayMsg with the exception
			// text.
			olddisplayMsg(context, "Error", e.toString());
		}
	}

	/**
	 * Refreshes the all-time fields from preferences and shows them in a scrolling AlertDialog;
	 * each part appears only if its key exists.
	 */
	public void DialogAllTimeScore() {
		ScrollView sv1 = new ScrollView(this);
		sv1.setBackgroundColor(getResources().getColor(R.color.PatriotsGreen));
		// Creating an AlertDialog
		AlertDialog.Builder adb = new AlertDialog.Builder(this);
		adb.setTitle(getResources().getString(R.string.app_name));

		TextView ET = new TextView(this);
		ET.setTextColor(getResources().getColor(R.color.White));
		ET.setTextSize(getResources().getDimension(R.dimen.aboutApp_text_size));

		SharedPreferences settings1;
		settings1 = getSharedPreferences(GAME_PREFERENCES, Context.MODE_PRIVATE);

		ET.append("Your All time Career Score is:\n");
		if (settings1.contains("AllTimeCorrect")) {
			AllTimeCorrect = settings1.getInt("AllTimeCorrect", AllTimeCorrect);
			ET.append(AllTimeCorrect + " ");
		}
		if (settings1.contains("AllTimeQs")) {
			AllTimeQs = settings1.getInt("AllTimeQs", AllTimeQs);
			ET.append("out of a total of " + AllTimeQs + " Questions tried.\n");

			// The cast applies before dividing, so this is float division: 45 correct of 60 gives
			// 0.75 × 100 = 75.0%, printed with one decimal.
			float AllTimePercentage = (float) AllTimeCorrect / AllTimeQs * 100;
			ET.append("Which is: "
					+ String.format("%.1f", AllTimePercentage)
					+ "% correct all time!!!\n");

		}

		ET.append("Go Patriots!!!\n" + "Cheers!\n" + "QuizHostApps");

		sv1.addView(ET);
		adb.setView(sv1);
		adb.setPositiveButton("Ok", null);
		adb.show();
	}

	/**
	 * Builds the all-time suffix for the score line from the settings field, so getAppPreferences
	 * must have assigned it first. Each part appears only if its key exists, and the fields are
	 * refreshed from storage as a side effect.
	 */
	public String ComputeAllTimeScore() {
		String AllTimeMsg = "\nTotal Score ";
		if (settings.contains("AllTimeCorrect")) {
			AllTimeCorrect = settings.getInt("AllTimeCorrect", AllTimeCorrect);
			AllTimeMsg = "\nTotal Score " + AllTimeCorrect + " ";
		}
		if (settings.contains("AllTimeQs")) {
			AllTimeQs = settings.getInt("AllTimeQs", AllTimeQs);
			AllTimeMsg = AllTimeMsg + "out of " + AllTimeQs + " Q's ";

			float AllTimePercentage = (float) AllTimeCorrect / AllTimeQs * 100;
			AllTimeMsg = AllTimeMsg + " "
					+ String.format("%.1f", AllTimePercentage) + "%";
		}
		return AllTimeMsg;
	}

	/**
	 * Inclusive on both ends: nextInt(max - min + 1) gives 0 to max - min, which is then shifted
	 * by min. A fresh clock-seeded Random is built per call, so two calls in the same millisecond
	 * with the same bounds return the same value. If max < min the bound is zero or negative and
	 * nextInt throws IllegalArgumentException.
	 */
	public static int getRandomInt(int min, int max) {
		return (new Random(System.currentTimeMillis()).nextInt((max - min) + 1) + min);
	}

	/**
	 * Shows the fixed about text, and when "totalQs" is stored it appends the saved question index
	 * and the total as "Qno,total".
	 */
	public void DialogAbouttheApp() {
		String TITLE = getResources().getString(R.string.app_name);
		// Creating a LinearLayout
		LinearLayout ll1 = new LinearLayout(this);
		ll1.setOrientation(LinearLayout.VERTICAL);
		ll1.setBackgroundColor(getResources().getColor(R.color.PatriotsGreen));
		// Creating an AlertDialog
		AlertDialog.Builder adb = new AlertDialog.Builder(this);
		adb.setTitle(TITLE);

		TextView ET = new TextView(this);
		ET.append("This app is a Trivia Game for Wicked Die Hard Patriots fans. "
				+ "This app tests the users knowledge of the Patriots. You can also send in your own Trivia question and we will put it in the "
				+ "database.\n"
				+ "This app has no official affiliation with the Patriots of the NFL. "
				+ "We have hundreds of great Patriots trivia questions. If you like this free app and want us "
				+ "to continue to support it, please rate it 5 stars and/or press on the ads.\n"
				+ "Go Patriots!!!\n" + "QuizHostApps\n");
		ET.setTextColor(getResources().getColor(R.color.White));
		ET.setTextSize(getResources().getDimension(R.dimen.aboutApp_text_size));

		ll1.addView(ET);
		adb.setView(ll1);

		adb.setPositiveButton("Ok", null);
		SharedPreferences settings;
		settings = getSharedPreferences(GAME_PREFERENCES, Context.MODE_PRIVATE);

		if (settings.contains("totalQs")){
			// These locals shadow the fields, so this dialog leaves the game's state unchanged.
			int TotalNumberofQs = settings.getInt("totalQs", 0);

			int myStartQnum = settings.getInt("Qno", 0);

			ET.append(myStartQnum + ",");
			ET.append(TotalNumberofQs + " ");
		}

		adb.show();
	}

	/**
	 * Builds a plain dialog with three stacked buttons; only the first opens the store page, and
	 * the other two just dismiss.
	 */
	public void showRateDialog(Context mContext) {
		String Message = getResources().getString(R.string.menu_item_automatic);
		final Dialog dialog = new Dialog(mContext);

		String TITLE = getResources().getString(R.string.app_name);
		dialog.setTitle("Rate " + TITLE);

		LinearLayout ll = new LinearLayout(mContext);
		ll.setOrientation(LinearLayout.VERTICAL);

		TextView tv = new TextView(mContext);
		tv.setText("If you enjoy using " + TITLE
				+ ", please take a moment to rate it." + Message
				+ "Thanks for your support!");
		tv.setWidth(240);
		tv.setPadding(4, 0, 4, 10);
		ll.addView(tv);

		Button b1 = new Button(mContext);
		b1.setText("Rate " + TITLE);
		b1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				openMarketAppPage(mContext);
				dialog.dismiss();
			}
		});
		ll.addView(b1);

		Button b2 = new Button(mContext);
		b2.setText("Remind me later");
		b2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		ll.addView(b2);

		Button b3 = new Button(mContext);
		b3.setText("No, thanks");
		b3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		ll.addView(b3);

		dialog.setContentView(ll);
		dialog.show();
	}

	/**
	 * Tries the store app's market scheme first. If starting it throws, for example when no app
	 * handles that scheme, it retries with the store's web page, and if that also fails it shows
	 * the about dialog instead.
	 */
	public void openMarketAppPage(Context inContext) {
		String packageName = inContext.getApplicationInfo().packageName;
		try {
			Uri uri = Uri.parse("market://details?id=" + packageName);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
		} catch (Exception e1) {
			try {
				Uri uri = Uri
						.parse("https://play.google.com/store/apps/details?id="
								+ packageName);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			} catch (Exception e2) {
				DialogAbouttheApp();
			}
		}
	}

	/**
	 * Shows answer feedback in a full-screen dialog; scoring and advancing happen only when its OK
	 * image is pressed.
	 */
	public void displayNextQuestionMsg(Context context, String Guess,
			String CorrectAnswer) {
		try {

			// Create a new dialog.
			final Dialog dialog = new Dialog(context,
					android.R.style.Theme_Translucent_NoTitleBar);

			// Setup the window
			Window window = dialog.getWindow();
			window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
					WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			window.setLayout(WindowManager.LayoutParams.FILL_PARENT,
					WindowManager.LayoutParams.FILL_PARENT);
			window.setGravity(Gravity.CENTER);
			// Because the dialog is cancelable, dismissing it with back or an outside tap skips
			// scoring and leaves the same question on screen for another try.
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(true);

			// Set the layout.
			dialog.setContentView(R.layout.rwwcustom_dialog_box);

			WindowManager.LayoutParams wmlp = window.getAttributes();
			wmlp.width = WindowManager.LayoutParams.FILL_PARENT;
			wmlp.height = WindowManager.LayoutParams.FILL_PARENT;
			wmlp.horizontalMargin = 0.0f;
			wmlp.gravity = Gravity.TOP | Gravity.LEFT;
			wmlp.dimAmount = 90.0f;
			wmlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
			window.setAttributes(wmlp);

			String msg = "";

			// Guess and CorrectAnswer here are the parameters, which shadow the fields of the same
			// names; the callers pass those fields, so the values agree.
			if (Guess.equals(CorrectAnswer)) {
				msg = "You are Correct!!!!!\n";
				msg = msg + Guess + " is Correct!\n";
				msg = msg + "\nYou get another Gino Point!!!!\n";
			} else {
				msg = Guess + " is NOT correct.\n";
				msg = msg + CorrectAnswer + " is the answer\n";
			}
			// Only comments longer than one character are shown, so a one-character comment is
			// left out; comment must be non-null here.
			if (comment.length() > 1) {
				msg = msg + "\n" + comment;
			}
			TextView text = dialog.findViewById(R.id.mydialog_msg);
			text.setText("Patriots Trivia Game App: \n\n" + msg);

			// Setup the content.
			ImageView ok = dialog.findViewById(R.id.ok_button);
			ok.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Scores before advancing, wraps to 0 past the last question and shows it, in
					// the same steps as myDialogOnClickListener.
					CheckCorrectAnswertCount();
					if (myQsindex < TotalNumberofQs - 1)
						myQsindex++;
					else
						myQsindex = 0;

					createNextQuestion();
					dialog.dismiss();
				}
			});
			dialog.show();

		} catch (Exception e) {
			olddisplayMsg(context, "Error", e.toString());
		}
	}

	/**
	 * Uses the same full-screen confirm layout as the random-pick dialog, but OK opens the store
	 * page instead of jumping questions.
	 */
	public void displayMsgCancelOkRateDialog(Context context, String msg) {
		try {
			// Create a new dialog.
			final Dialog dialog = new Dialog(context,
					android.R.style.Theme_Translucent_NoTitleBar);

			// Setup the window
			Window window = dialog.getWindow();
			window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
					WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			window.setLayout(WindowManager.LayoutParams.FILL_PARENT,
					WindowManager.LayoutParams.FILL_PARENT);
			window.setGravity(Gravity.CENTER);
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(true);

			// Set the layout.
			dialog.setContentView(R.layout.rwwcustom_dialog_ok_cancel_box);

			WindowManager.LayoutParams wmlp = window.getAttributes();
			wmlp.width = WindowManager.LayoutParams.FILL_PARENT;
			wmlp.height = WindowManager.LayoutParams.FILL_PARENT;
			wmlp.horizontalMargin = 0.0f;
			wmlp.gravity = Gravity.TOP | Gravity.LEFT;
			wmlp.dimAmount = 90.0f;
			wmlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
			window.setAttributes(wmlp);

			TextView text = dialog
					.findViewById(R.id.mydialog_ok_cancel_msg);
			text.setText("Patriots Trivia Game App: \n\n" + msg);

			// Setup the content.
			ImageView ok = dialog
					.findViewById(R.id.ok_button_with_cancel);
			ok.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					openMarketAppPage(context);
					dialog.dismiss();
				}
			});

			ImageView img = dialog.findViewById(R.id.cancel_button);
			img.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dialog.dismiss();
				}
			});

			dialog.show();

		} catch (Exception e) {
			olddisplayMsg(context, "Error", e.toString());
		}
	}

	/**
	 * Twin of DialogPickRandomQuestion that the randomize button uses; it differs only in sending
	 * the message to displayMsgCancelOk.
	 */
	public void myDialogPickRandomQuestion() {
		String msg;

		SharedPreferences settings1 = getSharedPreferences(GAME_PREFERENCES, Context.MODE_PRIVATE);

		if (settings1.contains("totalQs")) {
			TotalNumberofQs = settings1.getInt("totalQs", TotalNumberofQs);

			randomStartQ = getRandomInt(1, TotalNumberofQs);
			msg = "Your current question number is: " + myQsindex;
			msg = msg + "\nYour random starting question number will be: "
					+ randomStartQ;
			msg = msg + "\nTo start at that question press" + " OK";
			msg = msg + "\nTo Cancel press Cancel";
		} else
			msg = "Press Cancel Button....";

		displayMsgCancelOk(context, msg);
	}

	/**
	 * Confirm dialog for the random jump: OK sets myQsindex from randomStartQ, steps once with
	 * wraparound and shows that question, while Cancel only dismisses.
	 */
	public void displayMsgCancelOk(Context context, String msg) {
		try {
			// Create a new dialog.
			final Dialog dialog = new Dialog(context,
					android.R.style.Theme_Translucent_NoTitleBar);

			// Setup the window
			Window window = dialog.getWindow();
			window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
					WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			window.setLayout(WindowManager.LayoutParams.FILL_PARENT,
					WindowManager.LayoutParams.FILL_PARENT);
			window.setGravity(Gravity.CENTER);
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(true);

			// Set the layout.
			dialog.setContentView(R.layout.rwwcustom_dialog_ok_cancel_box);

			WindowManager.LayoutParams wmlp = window.getAttributes();
			wmlp.width = WindowManager.LayoutParams.FILL_PARENT;
			wmlp.height = WindowManager.LayoutParams.FILL_PARENT;
			wmlp.horizontalMargin = 0.0f;
			wmlp.gravity = Gravity.TOP | Gravity.LEFT;
			wmlp.dimAmount = 90.0f;
			wmlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
			window.setAttributes(wmlp);

			TextView text = dialog
					.findViewById(R.id.mydialog_ok_cancel_msg);
			text.setText("Trivia for Patriots Fans: \n\n" + msg);

			// Setup the content.
			ImageView ok = dialog
					.findViewById(R.id.ok_button_with_cancel);
			ok.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					myQsindex = randomStartQ;
					if (myQsindex < TotalNumberofQs - 1)
						myQsindex++;
					else
						myQsindex = 0;

					createNextQuestion();
					dialog.dismiss();
				}
			});

			ImageView img = dialog.findViewById(R.id.cancel_button);
			img.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dialog.dismiss();
				}
			});

			dialog.show();

		} catch (Exception e) {
		}
	}

	/**
	 * One loaded trivia record; setNextQuestion fills its fields in XML order, and correctAnswer
	 * is matched against the four answers by exact text. As a non-static inner class, each
	 * instance holds a reference to the activity.
	 */
	public class myQuestion {
		public String Answer1;
		public String Answer2;
		public String Answer3;
		public String Answer4;
		public String Question;
		public String comment;
		public String correctAnswer;
	}

}
