/*
 * A touch strip that maps a touch's y position to one of 26 letters, scrolls a bound ListView to
 * the position the index map gives for that letter, and puts the letter in an overlay TextView.
 * Callers must set the height, list view and index map and bind an activity before touches arrive.
 * The show and hide tasks read indicatorView through the handler.
 */
package com.renrenix.junior1.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.renrenix.junior1.R;
import com.renrenix.junior1.util.Logger;

import java.util.HashMap;

public class QuickAlphabeticBar extends ImageButton
{

    TextView indicatorView;
    private ListView listView;
    /**
     * Caller-supplied height in pixels, used instead of the view's own height to size the letter
     * slices.
     */
    private float height;
    /**
     * Maps a letter string to the Integer list position to scroll to; letters missing from the map
     * are skipped.
     */
    private HashMap indexMap;
    private String letters[] = {
        "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", 
        "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"
    };
    private Handler handler;

    public QuickAlphabeticBar(Context context)
    {
        super(context);
    }

    public QuickAlphabeticBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public QuickAlphabeticBar(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public final void setHeight(float height)
    {
    	Logger.debug("mHight = "+height);
        this.height = height;
    }

    public final void bindActivity(Activity activity)
    {
        indicatorView = (TextView)activity.findViewById(R.id.right_overlay_tv);
        indicatorView.setVisibility(View.INVISIBLE);
        // Created on the calling thread; before bindActivity the overlay is never shown or hidden.
        handler = new Handler();
    }

    public final void setListView(ListView listView)
    {
        this.listView = listView;
    }

    public final void setIndexMap(HashMap indexMap)
    {
        this.indexMap = indexMap;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        int action = event.getAction();
        float y = event.getY();
        // each of the 26 letters takes an equal slice of the bar's height
        int selectIndex = (int)(y / (height / 26));
        Logger.debug("y = "+y);
 	   Logger.debug("mHight = "+height);
 	   Logger.debug("LINE_HIGHT = "+26);
 	   Logger.debug("selectIndex = "+selectIndex);

        // With height 520 each slice is 20 px, so y = 45 gives index 2, "C"; touches outside the
        // bar only skip the scroll.
        if(selectIndex < 26 && selectIndex >= 0)
        {
        	String key = letters[selectIndex];
        	 Logger.debug("key = "+key);
            if(indexMap.containsKey(key))
            {
            	 Logger.debug("containsKey");
                int pos = ((Integer)indexMap.get(key)).intValue();
                // Puts the matched row at the top edge of the list.
                listView.setSelectionFromTop(pos, 0);
                indicatorView.setText(letters[selectIndex]);
            }
        }
        // Moves only update the letter; down shows and up hides the overlay, so it stays visible
        // during a drag.
        if(action == MotionEvent.ACTION_DOWN)
        {
            if(handler != null)
                handler.post(new ShowIndicatorTask(this));
        } else
        if(action == MotionEvent.ACTION_UP && handler != null)
            handler.post(new HideIndicatorTask(this));
        return super.onTouchEvent(event);
    }

}
