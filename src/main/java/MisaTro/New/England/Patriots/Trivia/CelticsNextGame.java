/*
 * Shows a list of upcoming team games, with promotional and help rows, in an Android activity.
 * onCreate loads an ad when MyAdsONFlag is set and then calls doeverythingCSVPatriots. That method
 * reads the bundled CSV schedule and keeps each game dated today or later, testing each date with
 * DateToString against todaysdate. Every row goes through addtoMstring into the growing mStrings
 * array, and the ListView adapter is built on that array. The loaders share many fields, including
 * todaysdate, year/month/day and nextPatriotsGame, so todaysdate must be set before any date test
 * runs. Two other loaders, doeverythingICS for an iCalendar file and doeverythingCSV for another
 * column layout, also fill mStrings, but onCreate does not call them.
 */
package MisaTro.New.England.Patriots.Trivia;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.format.Time;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.TimeZone;

/**
 * MyAdsONFlag, displayMsg and olddisplayMsg are not declared here, so they come from
 * QuizBaseActivity or its ancestors.
 */
public class CelticsNextGame extends QuizBaseActivity  { 
	
	 WifiManager mainWifi;
	
	Context context;
	
	  Time timenow;
	  ListView mylist;
	  /**
	   * Current year, 1-based month (Time.month counts from 0) and day of month, set by each
	   * loader from Time.setToNow().
	   */
	  int y,m,d;
	  /**
	   * Two-digit month, day and four-digit year strings; loaders first set them to today, and
	   * doeverythingICS then overwrites them with each event's date before IsGameDayFuture reads
	   * them.
	   */
	  String year,month,day;
	
	  AlertDialog.Builder adb;
	  Calendar calendar;
	  Calendar calendarnextgame;
	  SimpleDateFormat dateFormat;
	  InputStream is;
	  String mystring;
	
	  String temp;
	  
	  /**
	   * Pieces of an "M/D/YY" date that DateToString splits on '/'; they keep earlier values when
	   * a date has fewer parts.
	   */
	  String smonth="";
	  String sday="";
	  String syear="";
   
   /**
    * Today as "yyyyMMdd", which IsGameDayFuture and DateToString parse to an int so dates compare
    * numerically, e.g. 20231025 > 20231020.
    */
   String todaysdate="";
   String whoplays="";
   String ESTtime="";
   String date="";	
   String NatTV="";
   String WhereGameIs="";
   String any="";
   /**
    * "yyyyMMdd" text of the last date tested; the CSV loaders parse it right after a match to find
    * that game's weekday.
    */
   String nextPatriotsGame="";
   Button AboutCelts;
   Date NGdate=new Date();
   boolean FoundFirstGame=false;
   /**
    * Count of listed future games; the first one adds a header row, and each CSV loader stops
    * adding at its own cap.
    */
   int numGames=0;
   String TVschedule="";
   String where="";
   String dayoftheweek;
   String nextCelticsGame="";
   
   String endofseasonmsg="Keep this app on your phone it will update when the new schedule comes out.\nGO Patriots!!!\nPress here for details.";
   /**
    * onItemClick recognises these two rows by comparing against " " plus the text, because
    * addtoMstring prefixes a space.
    */
   String PatriotsTrivia="Check out My Free Apps like:\n Bruins\n Red Sox\n Patriots and many more!";
	String moreapps="Press here to check out my other free Apps. Next Patriots Games are:";
	
	   final String mimeType = "text/html";
	   final String encoding = "utf-8";
	   final int totalevents=1;
	   /**
	    * List rows, starting with one slot; nextstring is the index of the next free slot and
	    * never exceeds mStrings.length.
	    */
	   String[] mStrings=new String[1];
	   int nextstring=0;
	   String teamname="Patriots";
	   String anything="...................................................";
	   String statusMessage="";
	   /**
	    * Listener that opens the about dialog when attached to a view.
	    */
	   View.OnClickListener mBackListener = new View.OnClickListener() {
	       @Override
	       public void onClick(View v) {
	           DialogAbouttheApp();
	       }
	   };
	
    
/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        setTitle(getResources().getString(R.string.app_name));
        context=this;
        teamname=getResources().getString(R.string.teamname);
        
    	if (MyAdsONFlag==true) {
    	    AdView adView = this.findViewById(R.id.scheduleadView);
    	    AdRequest adRequest = new AdRequest.Builder().build();
    	    adView.loadAd(adRequest);}
       
         // The list must be filled before the adapter is built below, because the adapter takes
         // the current mStrings array and a later expand() would create a new array the adapter
         // never sees.
         doeverythingCSVPatriots();   
       
  	 mylist=findViewById(R.id.ListView01);
  	 mylist.setAdapter(new SpecialAdapter(this,android.R.layout.simple_list_item_1,mStrings));
  	 
  	 mylist.setTextFilterEnabled(true);
  	 mylist.setBackgroundColor(Color.TRANSPARENT);
	 if (mylist!=null) {
		   Resources res = getResources();
		   if (res!=null) {
			    // A drawable resource is used as the row divider instead of the default line.
			    Drawable greenLine = res.getDrawable(R.drawable.line);
			    if (greenLine!=null) {
			    mylist.setDivider(greenLine);
			    }
		   }	   
	 }else{Toast.makeText(getBaseContext()," App problem ", Toast.LENGTH_LONG).show();}

	 ListView firstRow = (ListView) mylist.getChildAt(mylist.getFirstVisiblePosition());
	 if (firstRow!=null) firstRow.setBackgroundColor(Color.GREEN);
   	 
     mylist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
     
     @Override
  	 public void onItemClick(AdapterView<?> adapter, View v, int position,
  	 long arg) {
  	 // Row text carries addtoMstring's leading space, which is why the comparisons below prepend "
  	 // ".
  	 String row=(String)mylist.getItemAtPosition(position);
  	 if (row.equals(" "+PatriotsTrivia)) {
  		displayMsgCancelOkAppsbyMisaTro(context,"Do you want to see some of my other Apps?");   		
  	 }
  	 else if (row.equals(" "+moreapps)) {
  		 displayMsgCancelOkAppsbyMisaTro(context,"Do you want to see some of my other Apps?");   		
 	 }
  	 else {
  	 // Every other row, game rows and status messages alike, opens an external sports web page in
  	 // the browser.
  	 Toast.makeText(getBaseContext(),"Leaving App going to ESPN mobile web site.",Toast.LENGTH_LONG).show();
  	 Uri url = Uri.parse("http://m.espn.go.com/nfl/clubhouse?teamId=17");
  	 Intent intapp2 = new Intent(Intent.ACTION_VIEW,url);
  	 startActivity(intapp2);
  	}
  	}}
  	);
    }	       
    
    /**
     * Builds a full-screen translucent dialog from a layout resource with a message and two image
     * buttons. OK opens the developer's store page and ends the process with System.exit; cancel
     * only dismisses. Any exception while building or showing the dialog is reported through
     * olddisplayMsg.
     */
    public void displayMsgCancelOkAppsbyMisaTro(Context c, String msg) {
		try {
			final Dialog d = new Dialog (c,
					android.R.style.Theme_Translucent_NoTitleBar);
			Window window = d.getWindow();
			window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
					WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, 
					ViewGroup.LayoutParams.MATCH_PARENT);
			window.setGravity(Gravity.CENTER);
			
			d.setCancelable(true);
			d.setCanceledOnTouchOutside(true);
			d.setContentView(R.layout.rwwcustom_dialog_ok_cancel_box);

			// resize the layout contents according to phone
			WindowManager.LayoutParams params = window.getAttributes();
			params.width = WindowManager.LayoutParams.MATCH_PARENT;
			params.height = WindowManager.LayoutParams.MATCH_PARENT;
			params.horizontalMargin = 0;	
			
			params.gravity = Gravity.TOP | Gravity.LEFT;
			params.dimAmount=90;
			
			// Clearing FLAG_DIM_BEHIND leaves the activity behind the translucent dialog
			// undarkened.
			params.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
			
			window.setAttributes(params);

			TextView mymsg = d.findViewById(R.id.mydialog_ok_cancel_msg);
			// The layout must contain these view ids, or findViewById returns null and the
			// resulting exception falls to the outer catch.
			mymsg.setText("Patriots Trivia Game App: "+"\n\n"+msg);

			ImageView okButton=d.findViewById(R.id.ok_button_with_cancel);
            okButton.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
			    try{
			         Uri url = Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper");        
			         Intent intapp2 = new Intent(Intent.ACTION_VIEW,url);
				 	 startActivity(intapp2);
					 System.exit(0);
			    }catch(Exception e) {
			    	Uri url = Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper");        
			        Intent intapp2 = new Intent(Intent.ACTION_VIEW,url);
				    startActivity(intapp2);
					System.exit(0);
			    }
			    
				d.dismiss();
            }});
           
           ImageView cancel = d.findViewById(R.id.cancel_button);
           cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                	d.dismiss();
                }});

			d.show();
			
		}catch(Exception e) {
			olddisplayMsg(c,"Error",e.toString());	
		}
	}

	  /**
	   * Returns a new array of length num holding data's items, with each extra slot set to its
	   * own index as text; e.g. expand(["a"], 2) gives ["a", "1"]. num must be at least
	   * data.length or arraycopy throws. addtoMstring overwrites the added slot at once, so the
	   * placeholder never reaches the list.
	   */
	  public String[] expand(String[] data, int num) {
	    String[] temp = new String[num];
	    System.arraycopy(data, 0, temp, 0, data.length);
	    for (int i = data.length; i < num; i++) {
	      temp[i] = i + "";
	    }
	    return temp;
	  }
    
    // Reads the bundled iCalendar schedule and lists the upcoming games.
    public void doeverythingICS() {
   	 // Resets the shared date fields to today and adds the promotional row, then parses events
   	 // line by line and appends the end-of-season row last, even after an error.
   	 Boolean finished=false;
   	 calendar = Calendar.getInstance();
     calendarnextgame = Calendar.getInstance();
		 todaysdate=(dateFormat=new SimpleDateFormat("yyyyMMdd")).format(calendar.getTime());
		 timenow=new Time();	
		 timenow.setToNow();
	     y=timenow.year;
		 m=timenow.month;
		 m=m+1;
		 d=timenow.monthDay;
		 numGames=0;
	  	   month=(dateFormat=new SimpleDateFormat("MM")).format(calendar.getTime());
	  	   day=(dateFormat=new SimpleDateFormat("dd")).format(calendar.getTime());
	  	   year=(dateFormat=new SimpleDateFormat("yyyy")).format(calendar.getTime());
	  	   mystring="Today is: "+"\n"+DateToDayoftheWeekString(
	  	     calendar.get(Calendar.DAY_OF_WEEK))+" "+month+"/"+day+"/"+year+"\n";
	  	   DateToDayoftheWeekString(timenow.weekDay+1);
	  	   int hour=timenow.hour;
	  	   int minute= timenow.minute;
	  	    mystring=mystring+" "+hour+":"+minute+"\n";
	  	   mystring="---------------------------------"+"\n";
	  	   addtoMstring(PatriotsTrivia);
	   
	     byte[] buffer=null;
	   	 String starthour="";
	   	 String startmin="";
	   	 String sampm="";
	   	 String dow="";
	   	 
	  	 // The raw resource is read through a BufferedReader; the byte buffer sized from
	  	 // available() is not used for reading.
	  	 try {
			   is = getResources().openRawResource(R.raw.bostonceltics2023);
			   buffer = new byte[is.available()];
	    
	    try (BufferedReader rd= new BufferedReader(new InputStreamReader(is))) {
	    	  if (rd.equals(null)) {displayMsg(context,"NULL");}
	    	  String line="";
	    	  Boolean inGameEvent=false;
	    	  String summary="";
	    	  String tvinfo="";
	    	  String infoinsert="";
	    	  int loopcount=0;
	    	  
	        	// END:VCALENDAR is tested on the line read in the previous pass, so the loop ends
	        	// one pass after that line. If the file ends without it, readLine returns null,
	        	// line.contains throws, and the catch shows the error.
	        	while (finished==false) {
	        		if (line.contains("END:VCALENDAR")) {
	        			finished=true;
	        			continue;
	        		}
	        		line= rd.readLine();
	        		loopcount=loopcount+1;
	        			
	            		if (line.contains("BEGIN:VEVENT")) {
	            			inGameEvent=true;
	            		}
	            		
	            		// At END:VEVENT the event is listed only if the date taken from its
	            		// DTSTART is today or later. summary, tvinfo and dow are not cleared
	            		// between events, so an event missing those lines reuses the previous
	            		// event's values.
	            		if (line.contains("END:VEVENT")) {
	            			if (IsGameDayFuture(year,month,day)) {
	            				addtoMstring(dow+" "+month+"/"+day+"/"+year+" "+starthour+":"+startmin+" "+sampm+"\n"+summary+"\n"+infoinsert+"\n"+tvinfo+"\n"+"       Press Here for More Info");
	            			}			
	            			
	            			inGameEvent=false;	
	            		}

	            		if (inGameEvent==true) {
	            					
	            		if (line.contains("DTSTART")) { 
	            		int mylen=line.length();
	            		// DTSTART ends in a 16-character UTC stamp such as "20231025T233000Z". It is
	            		// rewritten in the same form in New York time, daylight or standard, so
	            		// year, month and day sit at offsets 0-4, 4-6 and 6-8 of it.
	            		String mystart=line.substring(mylen-16,mylen);
	            		mystart=mystart.substring(mystart.length()-16,mystart.length());
	            		// Parsing as UTC and formatting in America/New_York with the same pattern
	            		// keeps the literal Z. For example "20231025T233000Z" becomes
	            		// "20231025T193000Z" under the four-hour daylight offset.
	            		SimpleDateFormat utc=new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'");
	            		utc.setTimeZone(TimeZone.getTimeZone("UTC"));
	            		SimpleDateFormat eastern=new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'");
	            		eastern.setTimeZone(TimeZone.getTimeZone("America/New_York"));
	            		mystart=eastern.format(utc.parse(mystart));
	            		year=mystart.substring(0,4);
	            		month=mystart.substring(4,6);
	            		day=mystart.substring(6,8);
	            		if (month.equalsIgnoreCase("10"))
	            			{
	            			if (day.equalsIgnoreCase("22")) {
	            			}}
	            		mylen=line.length();
	            		String timeline=mystart.replaceAll("Z", "");
	            		mylen=timeline.length();
	            		// With the Z removed, the last six characters are HHmmss; "193000" gives
	            		// hour "19" and minute "30".
	            		mystart=timeline.substring(mylen-6,mylen);
	            		String shr=mystart.substring(0,2);
	            		startmin=mystart.substring(2,4);
	            		int hr=Integer.parseInt(shr);
	            		// The label is chosen from the 24-hour value before the hour is converted
	            		// to 12-hour form.
	            		sampm=hr<12?"AM EST":"PM EST";
	            		// starthour stays "TBD" with blank minutes and label when the local hour
	            		// text is "00", or "03" with AM; every other hour is shown.
	            		starthour="TBD";
	            		if (shr.contains("00")) {
	            			startmin="";
	            			sampm="";
	            		}
	        				else {    
	        				// Worked example: 19 becomes 7, shown as "7:30 PM EST". Hours below 12
	        				// keep their two-digit text and get the AM EST label.
	        				if (hr>=12) {
	        					// Hour 12 stays 12, so noon shows as "12:.. PM EST", and 13 to 23
	        					// become 1 to 11.
	        					if (hr>12) {hr=hr-12;}
	        					shr=hr+"";			
	        				}
	            			
	        				if (shr.contains("03") && sampm.contains("AM EST")) {
	        					startmin="";
	        					sampm="";
	        				}
	        				else {starthour=shr;}
	            		}
	            		
	            		// If the weekday cannot be found, dow keeps its value from the previous
	            		// event.
	            		try {
	                	   dow=getDayOfTheWeek(year,month,day);
	       			}catch(Exception e) {
	            		}
	            		}
	            		
	            			if (line.contains("SUMMARY:")) {
	            				// substring(8) drops the "SUMMARY:" prefix, so the line must begin
	            				// with it.
	            				summary=line.substring(8);
	            			}

	            			infoinsert="Dates Times can Change Click Here to Check Website";
	            			if (line.contains("DESCRIPTION:")) {
	            				// substring(12) drops "DESCRIPTION:"; a remainder of two
	            				// characters or fewer gets only the default channel text.
	            				tvinfo=line.replaceAll("\n", "").substring(12);
	            				if (tvinfo.length()>2) {tvinfo="TV-> "+tvinfo+ " NBC Sports Boston ";}
	            				else {tvinfo="TV-> NBC Sports Boston ";}
	            			}
	            		}
	        		}
	        	}
	    	 catch (Exception e) {
	    		 displayMsg(context,e.toString());
		    	}
		   } catch (Exception e) {
			   displayMsg(context,e.toString());
		   }
	    	
	    	 addtoMstring(endofseasonmsg);
    }

	/**
	 * Joins the parts into "yyyy-MM-dd" and returns the weekday name. A parse failure is printed
	 * and leaves date null; the only caller wraps this call in a try.
	 */
	public String getDayOfTheWeek(String year,String month,String day) {
	    String inputDate =  year+"-"+month+"-"+day;
	    SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd");
	    Date date = null;
		try {
			date = dt.parse(inputDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		return DateToDayoftheWeekString(c.get(Calendar.DAY_OF_WEEK));
	}
	
	/**
	 * Joins padded year, month and day into a number and returns true when it is today or later,
	 * so a game today counts; e.g. "2023","10","25" gives 20231025. Any non-numeric part returns
	 * false and sets statusMessage to "Error 3". It also stores the joined text in
	 * nextPatriotsGame.
	 */
	public boolean IsGameDayFuture(String year,String month,String day) {
		  int inputgameday=0;
		  int todaysdateint=0;
		  Boolean futuregame=false;
		  try {
		  nextPatriotsGame=ProcessTheWord(year)+ProcessTheWord(month)+ProcessTheWord(day);
		  nextPatriotsGame=ProcessTheWord(nextPatriotsGame);
		  inputgameday=Integer.parseInt(nextPatriotsGame);
		  
		  todaysdate=ProcessTheWord(todaysdate);
		  todaysdateint=Integer.parseInt(todaysdate);
		  if (inputgameday>=todaysdateint) {futuregame=true;}else {futuregame=false;}
		  }catch(Exception e) {
		  	statusMessage="Error 3";
		  }
		return futuregame;
	}
    		  
    /**
     * Appends a row with a leading space, growing mStrings by one slot when nextstring has reached
     * its length.
     */
    public void addtoMstring(String newgamedate){
 	  if(this.nextstring==mStrings.length) {
	   this.mStrings = expand (this.mStrings,this.mStrings.length+1);
	  }
	  this.mStrings[this.nextstring]=" "+newgamedate;
	  this.nextstring++;  
  } 
      	
    /**
     * Shows the about text in an EditText inside a vertical layout in an AlertDialog whose OK
     * button only closes it.
     */
    public void DialogAbouttheApp( ){
  	  LinearLayout Linear1 = new LinearLayout(this);
  	  Linear1.setOrientation(LinearLayout.VERTICAL);
 	 	    adb = new AlertDialog.Builder(this);
 	 	  adb.setTitle("Patriots Schedule Next Game App");
 	 	  EditText etC = new EditText(this);
 	  	  etC.append("This app is a Trivia Game for Wicked Die Hard Patriots fans. "  
 	  			+"This app tests the users knowledge of the Patriots. "
 	  			 +"You can also send in your own Trivia question and we will put it in the database.\n"
 	  		   +"This app has no official affiliation with the Patriots of the NFL. "
 	  		 +"We have hundreds of great Patriots trivia questions. If you like this free app and want us to continue to support it, please rate it 5 stars and/or press on the ads."
 	  		+"\nGo Patriots!!!\n"
 	  		+"ExampleDeveloper\n");
 	  
 	  	 Linear1.addView(etC);
 	  	 adb.setView(Linear1);
 		    adb.setPositiveButton("Ok", null);
 		  adb.show();
    }
    
    /**
     * Same dialog layout as DialogAbouttheApp, showing the caller's text.
     */
    public void MyDialog(String mystr){
    	  LinearLayout Linear1 = new LinearLayout(this);
    	  Linear1.setOrientation(LinearLayout.VERTICAL);
   	 	    adb = new AlertDialog.Builder(this);
   	 	  adb.setTitle("Patriots Schedule Next Game App");
   	 	  EditText etC = new EditText(this);
   	  	  etC.append(mystr);
   	  	 Linear1.addView(etC);
   	  	 adb.setView(Linear1);
   		    adb.setPositiveButton("Ok", null);
   		  adb.show();
      }
    
    /**
     * Splits "M/D/YY" on '/', pads month and day to two digits and prefixes "20" to the year; e.g.
     * "9/7/23" gives 20230907, which is compared with todaysdate. The result depends only on
     * datestring and todaysdate. The year must be two digits, and a parse failure returns false
     * with statusMessage "Error 3".
     */
    public boolean DateToString(String datestring,int year,int month,int day) {
 	   StringTokenizer tokens;   
 	   int countit=0;
 	   String mytok="";
 	   Boolean futuregame=false;
 	   int inputgameday=20;
 	   int todaysdateint=0;
 	   
 	   try {
 	   tokens = new StringTokenizer(datestring, "/");
 	     while(tokens.hasMoreTokens()) {
 	    	countit++;
 	    	mytok=tokens.nextToken();
 	    	if (countit==1) {smonth=mytok;}
 	    	if (countit==2) {sday=mytok;}
 	    	if (countit==3) {syear=mytok;}}
 	    
 	     syear=ProcessTheWord(syear);
          
 	     syear="20"+syear;
 	     smonth=ProcessTheWord(smonth);
 	     sday=ProcessTheWord(sday);
 	     nextPatriotsGame=syear+smonth+sday;
 	     nextPatriotsGame=ProcessTheWord(nextPatriotsGame);
 	     inputgameday=Integer.parseInt(nextPatriotsGame);
 	    		 todaysdate=ProcessTheWord(todaysdate);
 	    		 todaysdateint=Integer.parseInt(todaysdate);
 	    		 if (inputgameday>=todaysdateint) {futuregame=true;}else {futuregame=false;}
 	   }catch(Exception e) {
 		  	statusMessage="Error 3";
 	   }
 	     return futuregame;
    }
    
    /**
     * Lowercases and trims the text, removes every double quote and asterisk, and left-pads a
     * one-character result with "0"; e.g. "\"7\"" becomes "07". Each match first becomes '*'
     * through a replace that keeps the length, so index j stays valid during the scan; all '*' are
     * removed afterwards.
     */
    public static String ProcessTheWord(String word) {
	 	   word=word.toLowerCase();
	 	   word=word.trim();
	 	   int length=word.length();
	 	   int countit=0;
	 	   for (int j=0;j<length;j++) {
	 		  int localCP=word.codePointAt(j);
			   // check for double quote
			   if (localCP==34) {
				 word=word.replace(word.charAt(j), '*');
				   countit++;
			   } 
			   
			   // check for '*'
			   if (localCP==42) {
				 word=word.replace(word.charAt(j), '*');
				   countit++;
			   }
	 	   }
	                  		   
	 	   for (int k=0;k<countit;k++) {
	 		  word=word.replace("*", "");  
	 	   }
	 	   length=word.length();
	 	   if (length==1) {word="0"+word;}     
	 	   return word;
    }

    /**
     * Builds a three-button dialog in code; only "Rate" opens the store page, and all three
     * buttons close it.
     */
    public void showRateDialog(final Context context) {
        final Dialog dialog = new Dialog(context);
        String ratemyapp= getResources().getString(R.string.app_name);
        dialog.setTitle("Rate "+ratemyapp);

        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.VERTICAL);

        TextView tv = new TextView(context);
        tv.setText("If you enjoy using "+ratemyapp+", please take a moment to rate it. Thanks for your support!");
        tv.setWidth(240);
        tv.setPadding(4, 0, 4, 10);
        ll.addView(tv);

        Button b1 = new Button(context);
        b1.setText("Rate "+ratemyapp);
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
           	 	openMarketAppPage(context);
                dialog.dismiss();	
            }
        });
        ll.addView(b1);

        Button b2 = new Button(context);
        b2.setText("Remind me later");
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ll.addView(b2);

        Button b3 = new Button(context);
        b3.setText("No, thanks");
        b3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ll.addView(b3);

        dialog.setContentView(ll);        
        dialog.show();        
    }

    /**
     * Tries the market: scheme first, then the https store page if no activity handles it
     * (startActivity throws), and finally shows the about dialog.
     */
    public void openMarketAppPage(Context c){
	  String packageName = c.getApplicationInfo().packageName;
     try{
     Uri url = Uri.parse("market://details?id="+packageName);
      Intent intapp2 = new Intent(Intent.ACTION_VIEW,url);
      startActivity(intapp2);
    }
	catch(Exception e) 
    {
    try{Uri url = Uri.parse("https://play.google.com/store/apps/details?id="+packageName);
        Intent intapp2 = new Intent(Intent.ACTION_VIEW, url);
     startActivity(intapp2);
    }catch(Exception d) {
     DialogAbouttheApp();
    }
    }
   }   
    
    /**
     * Reads assets/schedule.csv, splits it into lines and then columns: 1 date "M/D/YY", 2 time, 4
     * opponent, 5 location, 6 TV; column 3 is ignored. The end-of-season row comes first, then a
     * header and future games, then a playoff row.
     */
    public void doeverythingCSVPatriots() {
   	 calendar = Calendar.getInstance();
     calendarnextgame = Calendar.getInstance();
		 todaysdate=(dateFormat=new SimpleDateFormat("yyyyMMdd")).format(calendar.getTime());
		 timenow=new Time();	
		 timenow.setToNow();
	     y=timenow.year;
		 m=timenow.month;
		 m=m+1;
		 d=timenow.monthDay;
		 numGames=0;
	  	 month=(dateFormat=new SimpleDateFormat("MM")).format(calendar.getTime());
	  	 day=(dateFormat=new SimpleDateFormat("dd")).format(calendar.getTime());
	  	 year=(dateFormat=new SimpleDateFormat("yyyy")).format(calendar.getTime());
	  	 mystring="Today is: "+"\n"+DateToDayoftheWeekString(
	  	     calendar.get(Calendar.DAY_OF_WEEK))+" "+month+"/"+day+"/"+year+"\n";
	  	 DateToDayoftheWeekString(timenow.weekDay+1);
	  	 int hour=timenow.hour;
	  	 int minute= timenow.minute;
	  	  mystring=mystring+" "+hour+":"+minute+"\n";
	  	 mystring="---------------------------------"+"\n";
	  	 addtoMstring(endofseasonmsg);
	  	 
		 try {
		  is = getAssets().open("schedule.csv");
			   // available() is taken as the whole asset size and a single read() fills the
			   // buffer.
			   int size = is.available();
			   byte[] buffer = new byte[size];
			   is.read(buffer);
			   is.close();
			   mystring=new String(buffer);
			   StringTokenizer tokens2 = new StringTokenizer(mystring, "\n");
			   int tokencount=0;
			   while(tokens2.hasMoreTokens()) {
				String msgLine = tokens2.nextToken();
				tokencount++;
				   // StringTokenizer skips empty fields, so an empty column moves the later ones
				   // left, and fields are not cleared per line, so a short row reuses earlier
				   // values.
				   StringTokenizer tokens = new StringTokenizer(msgLine, ",");
				   int countit=0;
					 while(tokens.hasMoreTokens()) {
					     	countit++;
					     	String tok=tokens.nextToken();
					     	if (countit==1) {date=tok;}
					     	if (countit==2) {ESTtime=tok;
					     	// This exact time text is shown as "unknown time " instead.
					     	if (tok.equals("3:33 AM")) {ESTtime="unknown time ";}
					     	}
					     	if (countit==4) {whoplays=tok;}
					     	if (countit==5) {where=tok;}
					     	if (countit==6) {TVschedule=tok;}
					    	}
				 
					 // tokencount >= 2 skips the first (header) line, and date length above 2
					 // skips blank dates.
					 if (date.length()>2&&tokencount>=2&&numGames<290) {
						// The assignment stores each row's future-date result in FoundFirstGame
						// while also testing it.
						if (FoundFirstGame=DateToString(date,y,m,d)) {
							
							numGames++;
							dateFormat = new SimpleDateFormat("yyyyMMdd");
							if (nextPatriotsGame.equals("")) {statusMessage="nextPatriotsGame is blank";}
							else {
							try{NGdate=dateFormat.parse(nextPatriotsGame);}
							catch (Exception e) {statusMessage="Error";}}
							// nextPatriotsGame was set by the DateToString call just above, so
							// NGdate holds this row's date when it parses.
							calendarnextgame.setTime(NGdate);
							String dow=DateToDayoftheWeekString(calendarnextgame.get(Calendar.DAY_OF_WEEK));
							statusMessage="";
							 if (numGames==1) {statusMessage="Next "+teamname+" Game(s) are:";
							 addtoMstring(statusMessage);
							 }
							 // The TV column is shown only when it is longer than two characters.
							 if (TVschedule.length()>2) {
								 statusMessage=dow+" "+date+"  "+ESTtime+"\n "+whoplays+"\n "+where+"\n "+TVschedule;}
							 else {statusMessage=dow+" "+date+"  "+ESTtime+"\n "+whoplays+"\n "+where;}
							addtoMstring(statusMessage);
						}
					 }
					
				 	} 
			   statusMessage="Press here for Playoff Info.\nGO PATRIOTS!!!";
			   // Clicking this last row falls to the web-page branch of onItemClick.
			   addtoMstring("Press here for Playoff Info.\nGO PATRIOTS!!!");
 
		 } catch (IOException e) {statusMessage="Error2";}
		 
    }
    
    public void doeverythingCSV() {
   	 calendar = Calendar.getInstance();
     calendarnextgame = Calendar.getInstance();
   	 todaysdate=(dateFormat=new SimpleDateFormat("yyyyMMdd")).format(calendar.getTime());
		 timenow=new Time();	
		 timenow.setToNow();
	     y=timenow.year;
		 m=timenow.month;
		 m=m+1;
		 d=timenow.monthDay;
		 numGames=0;
	  	 month=(dateFormat=new SimpleDateFormat("MM")).format(calendar.getTime());
	  	 day=(dateFormat=new SimpleDateFormat("dd")).format(calendar.getTime());
	  	 year=(dateFormat=new SimpleDateFormat("yyyy")).format(calendar.getTime());
	  	 mystring="Today is: "+"\n"+DateToDayoftheWeekString(
	  	     calendar.get(Calendar.DAY_OF_WEEK))+" "+month+"/"+day+"/"+year+"\n";
	  	 DateToDayoftheWeekString(timenow.weekDay+1);
	  	 int hour=timenow.hour;
	  	 int minute= timenow.minute;
	  	  mystring=mystring+" "+hour+":"+minute+"\n";
	  	 mystring="---------------------------------"+"\n";
	  	 addtoMstring(PatriotsTrivia);
		 // Same flow as doeverythingCSVPatriots, but the columns are 1 opponent, 2 date, 3 time, 4
		 // location, 5 national TV; it starts with the promotional row, ends with the
		 // end-of-season row and caps at 88 games.
		 try {
		  is = getAssets().open("schedule.csv");
			   int size = is.available();
			   byte[] buffer = new byte[size];
			   is.read(buffer);
			   is.close();
			   mystring=new String(buffer);
			   StringTokenizer tokens2 = new StringTokenizer(mystring, "\n");
			   int tokencount=0;
			   while(tokens2.hasMoreTokens()) {
				String msgLine = tokens2.nextToken();
				tokencount++;
				   StringTokenizer tokens = new StringTokenizer(msgLine, ",");
				   int countit=0;
				   // Only NatTV is reset per line; other fields keep earlier rows' values when a
				   // row is short.
				   NatTV="";
					 while(tokens.hasMoreTokens()) {
					     	countit++;
					     	String tok=tokens.nextToken();
					     	if (countit==1) {whoplays=tok;}
					     	if (countit==2) {date=tok;}
					     	if (countit==3) {ESTtime=tok;}
					     	if (countit==4) {WhereGameIs=tok;}
					     	if (countit==5) {NatTV=tok;}
					    	}
				 
					 if (date.length()>2&&tokencount>=2&&numGames<88) {
						if (FoundFirstGame=DateToString(date,y,m,d)) {
							
							numGames++;
							SimpleDateFormat sdf = dateFormat = new SimpleDateFormat("yyyyMMdd");
							
							try{NGdate=sdf.parse(nextPatriotsGame);}
							catch (Exception e) {statusMessage="Error";}
							calendarnextgame.setTime(NGdate);
							String dow=DateToDayoftheWeekString(calendarnextgame.get(Calendar.DAY_OF_WEEK));
							statusMessage="";
							
							// A national TV value longer than one character adds location and TV
							// lines; otherwise only the opponent line follows.
							if (NatTV.length()>1) {statusMessage=dow+" "+date+" "+ESTtime+"\n"+whoplays+"\nWhere: "+WhereGameIs+"\n"+"TV info: "+NatTV;}
							else {statusMessage=dow+" "+date+" "+ESTtime+"\n Patriots "+whoplays;}
							
							addtoMstring(statusMessage);
						}
					 }
					
				 	} 
			   addtoMstring(endofseasonmsg);
 
		 } catch (IOException e) {statusMessage="Error2";}
    }		
    
/**
 * Maps Calendar weekday constants to names; Calendar.SUNDAY and any value outside 1 to 7 fall to
 * the default "Sunday".
 */
public static String DateToDayoftheWeekString(int dow) {
 String result= "";     
 switch(dow) {
 case Calendar.MONDAY: result="Monday";break;
 case Calendar.TUESDAY: result="Tuesday";break;
case Calendar.WEDNESDAY: result="Wednesday";break;
case Calendar.THURSDAY: result="Thursday";break;
case Calendar.FRIDAY: result="Friday";break;
case Calendar.SATURDAY: result="Saturday";break;
default: result="Sunday";break;
 }
 return result; 
}  

}
