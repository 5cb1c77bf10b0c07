/*
 * Shows the app's main menu as a grid of six square image tiles, each of which opens a screen,
 * shows a dialog or ends the activity, and may load a banner ad. onCreate sizes every tile from
 * the display width and attaches its click handler. The rate tile leads to
 * displayMsgCancelOkRateDialog, whose OK button calls openMarketAppPage; that method hands off to
 * the store listing and then ends the process. The field context is set in onCreate and read by
 * the tile handlers and by sendEmailShareThisApp, so those must run only after onCreate.
 * showRateDialog builds a similar rating prompt in code instead of from a layout.
 */
package MisaTro.New.England.Patriots.Trivia;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class QuizMenuActivity extends QuizBaseActivity {

    /**
     * Holds this activity so anonymous click handlers, where this means the listener, can pass it
     * to dialog builders; null until onCreate sets it.
     */
    Context context;
    String teamname = "";

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu);
        
        setTitle(getResources().getString(R.string.app_name));

        context = this;
        teamname = getResources().getString(R.string.teamname);
        // Measures the whole display in pixels; only the width is used, to size the tiles.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        int screenWidth = outMetrics.widthPixels;

        // Each menu tile is a square of half the screen width
        ImageView tile = findViewById(R.id.Patriotsschedule);
        ViewGroup.LayoutParams vp = tile.getLayoutParams();

        // Example: a 1080-pixel-wide display gives 1080/2 - 10 = 530 pixels per side, leaving 20
        // pixels across a row of two tiles. Integer division drops the half pixel on odd widths.
        // The params are edited in place before the first layout pass, so no requestLayout call is
        // needed.
        vp.width = ((screenWidth / 2) - 10);
        vp.height = ((screenWidth / 2) - 10);

        tile.setOnClickListener(new OnClickListener() {
        		
            @Override
            public void onClick(View v) {
            	Intent scheduleIntent = new Intent(getApplicationContext(), CelticsNextGame.class);
            	startActivity(scheduleIntent);
            }
        });

        tile = findViewById(R.id.Patriotsplaygame);
        tile.getLayoutParams().width = ((screenWidth / 2) - 10);
        tile.getLayoutParams().height = ((screenWidth / 2) - 10);
        tile.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent gameIntent = new Intent(getApplicationContext(),
                        QuizGameActivity.class);
                startActivity(gameIntent);
            }
        });

        tile = findViewById(R.id.Patriotsaddquestion);
        tile.getLayoutParams().width = ((screenWidth / 2) - 10);
        tile.getLayoutParams().height = ((screenWidth / 2) - 10);
        tile.setOnClickListener(new OnClickListener() {
        		
            @Override
            public void onClick(View v) {
            	Intent addQuestionIntent = new Intent(getApplicationContext(), AddQuestionActivity.class);
            	startActivity(addQuestionIntent);
            }
        });

        tile = findViewById(R.id.Patriotsaboutthisapp);
        tile.getLayoutParams().width = ((screenWidth / 2) - 10);
        tile.getLayoutParams().height = ((screenWidth / 2) - 10);
        tile.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            	// Uses the stored activity, not the clicked view, as the context for the about
            	// dialog.
            	displayAbouttheapp(context);
                
            }
        });

        tile = findViewById(R.id.Patriotsrateapp);
        tile.getLayoutParams().width = ((screenWidth / 2) - 10);
        tile.getLayoutParams().height = ((screenWidth / 2) - 10);
        tile.setOnClickListener(new OnClickListener() {
        		
            @Override
            public void onClick(View v) {
        		displayMsgCancelOkRateDialog(context,"Do you like this app?");
                
            }
        	});
       
        tile = findViewById(R.id.Patriotsquitthisapp);
        tile.getLayoutParams().width = ((screenWidth / 2) - 10);
        tile.getLayoutParams().height = ((screenWidth / 2) - 10);
        tile.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            	// Ends only this activity. The process keeps running, unlike the store path in
            	// openMarketAppPage, which calls System.exit.
            	finish();
                
            }
        });
        // A request is sent only when MyAdsONFlag is true; otherwise the layout's adView gets no
        // ad.
        if (MyAdsONFlag == true) {
            AdView adView = this.findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }

    }

    /**
     * Opens a chooser for apps that accept plain-text sends, prefilled with a subject and a body
     * that embeds a store link built from this package name. Any exception is caught and dropped,
     * so a failure gives the user no feedback.
     */
    protected void sendEmailShareThisApp() {

        try {
            /* Create the Intent */
            final Intent mailIntent = new Intent(Intent.ACTION_SEND);

            /* Fill it with Data */
            mailIntent.setType("text/plain");

            mailIntent.putExtra(Intent.EXTRA_SUBJECT, "Try this Trivia App!!!!");

			final String body = "\nI love this Patriots Trivia App!!\n\n" + 
            		"https://play.google.com/store/apps/details?id="+context.getApplicationInfo().packageName + 
            		"\n\nMany Die Hard Patriots Fans have downloaded this fun and challenging app. You can also send in your own Patriots Trivia questions.  The App adds questions each month!";

            mailIntent.putExtra(Intent.EXTRA_TEXT, body);

            startActivity(Intent.createChooser(mailIntent, "choose one"));
        } catch (Exception e) {
        }

    }

    /**
     * Builds a rating prompt entirely in code: a vertical LinearLayout holding a message and three
     * buttons. Only the first button opens the store page. The other two just dismiss the dialog
     * and record nothing, so they behave the same.
     */
    public void showRateDialog(Context context) {
        final String appName = getResources().getString(R.string.app_name);
        String aut = getResources().getString(R.string.menu_item_automatic);

        final Dialog dialog = new Dialog(context);

        dialog.setTitle("Rate " + appName);

        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.VERTICAL);

        TextView tv = new TextView(context);
        // The menu_item_automatic string is spliced in directly before "Thanks", so its own text
        // must supply any spacing between them.
        tv.setText("If you enjoy using " + appName
                + ", please take a moment to rate it. " + aut
                + "Thanks for your support!");

        tv.setWidth(240);
        tv.setPadding(4, 0, 4, 10);
        ll.addView(tv);

        Button b1 = new Button(context);
        b1.setText("Rate " + appName);
        b1.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Here context is the method parameter, which shadows the field, and the listener
                // captures it as an effectively final value.
                openMarketAppPage(context);
                dialog.dismiss();
            }
        });
        ll.addView(b1);

        Button b2 = new Button(context);
        b2.setText("Remind me later");
        b2.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ll.addView(b2);

        Button b3 = new Button(context);
        b3.setText("No, thanks");
        b3.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ll.addView(b3);

        dialog.setContentView(ll);
        dialog.show();

    }

    /**
     * Tries the market: scheme first; startActivity throws when no app handles it, and the catch
     * then retries with the http form of the same details page. Both paths end with
     * System.exit(0), so the process stops right after handing off, and statements after the call
     * in the caller, such as a dismiss, do not run. If the http intent also fails, that exception
     * leaves this method.
     */
    public void openMarketAppPage(Context context) {
        String packageName = context.getApplicationInfo().packageName;
        try {
            Uri uri = Uri.parse("market://details?id=" + packageName);
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
             System.exit(0);
        } catch (Exception e) {
            Uri uri = Uri.parse("http://market.android.com/details?id="
                    + packageName);
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
             System.exit(0);
        }

    }

    /**
     * Shows a full-screen translucent dialog from a custom layout, with a fixed heading placed
     * before selectedMsg. OK goes to openMarketAppPage; Cancel, a tap outside, or Back only
     * dismisses it. Any exception while building the dialog is passed to olddisplayMsg as its
     * toString text and does not reach the caller.
     */
    public void displayMsgCancelOkRateDialog(final Context context,
            String selectedMsg) {

        try {

            final Dialog dialog = new Dialog(context,
                    android.R.style.Theme_Translucent_NoTitleBar);
            Window window = dialog.getWindow();

            // Keeps the display awake while this dialog's window is showing.
            window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            window.setLayout(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
            window.setGravity(Gravity.CENTER);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            // set view here
            dialog.setContentView(R.layout.rwwcustom_dialog_ok_cancel_box);

            // These attributes are read after setContentView and written back with setAttributes,
            // so they override the earlier setLayout and setGravity: the dialog fills the screen,
            // anchored top-left.
            LayoutParams wlp = window.getAttributes();
            wlp.width = LayoutParams.MATCH_PARENT;
            wlp.height = LayoutParams.MATCH_PARENT;
            wlp.horizontalMargin = 0.0f;
            wlp.gravity = Gravity.TOP | Gravity.LEFT;
            wlp.dimAmount = 90f;
            // With FLAG_DIM_BEHIND cleared, the area behind is not dimmed, so the menu shows
            // through the translucent theme.
            wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(wlp);

            TextView tv = dialog
                    .findViewById(R.id.mydialog_ok_cancel_msg);
            String abtApp="Trivia Game App: \n\n";
            tv.setText(abtApp + selectedMsg);

            ImageView okbutton = dialog
                    .findViewById(R.id.ok_button_with_cancel);
            okbutton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    openMarketAppPage(context);
                    dialog.dismiss();
                }
            });

            ImageView cancelbutton = dialog
                    .findViewById(R.id.cancel_button);
            cancelbutton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        } catch (Exception e) {
            olddisplayMsg(context, "Error", e.toString());

        }
    }
}
