/*
 * Base activity for the quiz screens, holding shared constants (the ads switch, the preferences
 * file name, the about text) and the message dialogs. displayAbouttheapp builds the about text
 * from the installed version name, the ads SDK version and, when saved, two progress counters,
 * then passes it to displayMsg. displayMsg shows a message in a full-screen custom dialog. If
 * building that dialog throws, it reports the exception through olddisplayMsg, a plain
 * AlertDialog.
 */
package MisaTro.New.England.Patriots.Trivia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;

public class QuizBaseActivity extends Activity {
    /**
     * Read by subclasses such as AddQuestionActivity to decide whether to load a banner ad.
     */
    public static final Boolean MyAdsONFlag = true;
    /**
     * Name of the private SharedPreferences file whose game values displayAbouttheapp reads.
     */
    public static final String GAME_PREFERENCES = "GamePrefs";
    public static final String AboutMsg = "This app is a Trivia Game for Wicked Die Hard Patriots fans. This app tests the users knowledge of the" +
            " Patriots. " + "" + "You can also send in your own Trivia question and we will put it in the database.\n" +
            "This app has no official affiliation with the Patriots of the NFL. " + "We have hundreds of great Patriots trivia questions." +
            " If you like " + "this free app and want us to continue to support it, please rate it 5 stars and/or press on the ads.\n" +
            "Go Patriots!!!\n" + "TriviaAppsStudio\n";
    Boolean quitbuttonpressed = false;

    public void
    displayAbouttheapp(Context context) {
        String versionName;
        try {
            // The version name comes from the installed package. If the package lookup fails, the
            // text falls back to version 1.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        }
        catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionName = "1";
        }
        String versionads = "Google Ads Version: " + MobileAds.getVersion();
        String msg = AboutMsg + "questions@trivia-apps.example" + "\n" + "www.trivia-apps.example" + "\n" + "Copyright c2023" + "\n" + "" +
                "All Rights Reserved" + "\n" + "App Version: " + versionName + "\n" + versionads;
        final SharedPreferences mGameSettings = getSharedPreferences(GAME_PREFERENCES, Context.MODE_PRIVATE);
        // Progress is appended only when totalQs was saved, and Qno reads as 0 if absent. For
        // example, Qno 12 and totalQs 300 add a line reading "12,300 ".
        if (mGameSettings.contains("totalQs")) {
            int totalQs = mGameSettings.getInt("totalQs", 0);
            msg += "\n" + mGameSettings.getInt("Qno", 0) + ",";
            msg += totalQs + " ";
        }
        displayMsg(context, msg);
    }

    public void
    displayMsg(Context context, final String msg) {
        try {
            // full screen dialog without a title bar
            final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
            Window window = dialog.getWindow();
            // The window is sized to fill the screen and keeps the screen on while shown. Back or
            // a tap outside cancels it.
            window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.CENTER);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentView(R.layout.rwwcustom_dialog_box);
            // Disable dim for context underneath
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
            wlp.horizontalMargin = 0f;
            // With full width and height, top-left gravity pins the dialog to the screen corner.
            wlp.gravity = Gravity.TOP | Gravity.LEFT;
            wlp.dimAmount = 90f;
            wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(wlp);
            TextView alert = dialog.findViewById(R.id.mydialog_msg);
            String gname = "Trivia Game App: \n\n";
            // Every message gets a fixed heading followed by a blank line.
            alert.setText(gname + msg);
            ImageView imageButton = dialog.findViewById(R.id.ok_button);
            imageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }//try
        catch (Exception e) {
            // Any exception while building or showing the custom dialog, such as a view missing
            // from the layout, is shown instead as an Error dialog carrying the exception text.
            olddisplayMsg(context, "Error", e.toString());
        }
    }

    public void olddisplayMsg(Context context, String title, String msg) {
        // A plain dialog themed by AlertDialogCustom. The empty neutral listener is enough because
        // AlertDialog buttons close the dialog on their own.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogCustom);
        builder.setMessage(msg);
        builder.setTitle(title);
        builder.setCancelable(true);
        // nothing happens when OK pressed
        builder.setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
