/*
 * Renders an array of schedule lines as styled TextViews for a list. Each row gets a home or away
 * background depending on whether its text contains the marker in m_at. The adapter keeps its own
 * reference to the item array and reads rows from it directly by position.
 */
package MisaTro.New.England.Patriots.Trivia;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class SpecialAdapter extends ArrayAdapter<String> {
	private Context m_context;
	private String[] m_items;
	private int m_atColor = Color.rgb(
            0, 90, 155);
	private int m_vsColor = Color.rgb(
            224, 58, 62);
	private int m_NoneColor = 0;
	/**
	 * Home-game marker, matched case-sensitively and including the leading space, so "Jets at
	 * Patriots" counts as home while "Patriots at Jets" does not.
	 */
	private CharSequence m_at =" at Patriots";

	public SpecialAdapter(Context context, int textViewResourceId, String[] items) {
		super(context, textViewResourceId, items);
		m_context = context;
		m_items = items;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses the recycled row when one is given, which assumes every recycled view is a
		// TextView; otherwise it creates a new one.
		TextView item =(TextView) convertView;
		if (convertView == null) 
			item = new TextView(m_context);
		
		// Here you can do changes to the textview - adding images, changing text, setting text color, etc.
		item.setText(m_items[position]);
        Resources res = m_context.getResources();
        Drawable awayBackground = res.getDrawable(R.drawable.lvbackgroundred);
        Drawable homeBackground = res.getDrawable(R.drawable.listviewbackgroundhome4);
  
        	// Colour and background are set in both branches, so a recycled view never keeps the
        	// other branch's styling. Size 20 is in scaled pixels.
        	item.setTextSize(20);
        	if (m_items[position].contains(m_at)) {
        			item.setTextColor(m_context.getResources().getColor(R.color.White));
            		item.setBackgroundDrawable(homeBackground);
        	}
        	else {
            		item.setBackgroundDrawable(awayBackground);
            		item.setTextColor(Color.WHITE);

        	}
		return item;
	}
}
