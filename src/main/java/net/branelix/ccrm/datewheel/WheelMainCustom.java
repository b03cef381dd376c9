/*
 * Drives a picker built from an inflated layout of WheelView widgets. initTimeperiodPicker finds
 * six wheels, hides year, month, hour and period, fills the day wheel from the caller's data array
 * and fills the min wheel with the two half-day labels. getTime reads those two wheels' current
 * items and joins the chosen strings, so it works only after initialisation. Selection mode "2"
 * hides the half-day wheel and returns the day entry alone.
 */
package net.branelix.ccrm.datewheel;

import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import java.util.Calendar;

import net.branelix.ccrmJujia.R;

public class WheelMainCustom {
    private View view;
    private WheelView wv_year;
    private WheelView wv_month;
    private WheelView wv_day;
    private WheelView wv_hours;
    private WheelView wv_mins;
    private WheelView wv_period;
    
    public int screenheight;
    
    private  Calendar calendarFromNet;
    
    private String[] timeArr ;
    
    private String[] dayArr;
    
    private String[] dataArray;
    
    private Context mcontext;
    
    private int dayIndex =0;
   
    /**
     * Static, so a year range set through the static setters is shared by every instance.
     */
    private static int START_YEAR = 1990, END_YEAR = 2100;
    
    public View getView() {
		return view;
	}

	public void setView(View view) {
		this.view = view;
	}

	public static int getSTART_YEAR() {
		return START_YEAR;
	}

	public static void setSTART_YEAR(int sTART_YEAR) {
		START_YEAR = sTART_YEAR;
	}

	public static int getEND_YEAR() {
		return END_YEAR;
	}

	public static void setEND_YEAR(int eND_YEAR) {
		END_YEAR = eND_YEAR;
	}

	/** 选择方式，1则选择日期和上下午，2则只选择日期，默认是1 */
    private String isSelectTime;
    
    private float density;
    

    /**
     * Sets only the view and mode "1"; initTimeperiodPicker also reads the context, data array and
     * density, which only the five-argument constructor supplies.
     */
    public WheelMainCustom(View view) {
        super();
        this.view = view;
        setView(view);
        // 默认选择日期和上下午
        this.isSelectTime = "1";
    }
    
    public WheelMainCustom(View view,String isSelectTime,float density,String[] dataArray,Context context) {
        super();
        this.view = view;
        this.isSelectTime = isSelectTime;
        this.density = density;
        this.dataArray = dataArray;
        this.mcontext = context;
        setView(view);
    }

   
    /**
     * 弹出日期时间选择器
     */
    public void initDateTimePicker() {
    	initTimeperiodPicker();
    }
    
    
    
    public void initTimeperiodPicker() {
	   	// Labels for the half-day wheel; getTime indexes this same array with that wheel's current
	   	// item.
	   	timeArr = new String[]{"上午","下午"};
	   	dayIndex = 0;
    	
        wv_year = (WheelView) view.findViewById(R.id.year);
        wv_month =(WheelView) view.findViewById(R.id.month);
        wv_hours = (WheelView) view.findViewById(R.id.hour);
        wv_mins = (WheelView) view.findViewById(R.id.min);
        wv_period = (WheelView) view.findViewById(R.id.period);
        wv_day = (WheelView) view.findViewById(R.id.day);
        
        // Year, month, hour and period wheels are hidden, so only the day wheel and the half-day
        // (min) wheel stay visible.
        wv_year.setVisibility(View.GONE);
        wv_month.setVisibility(View.GONE);
        wv_hours.setVisibility(View.GONE);
        wv_period.setVisibility(View.GONE);
        
        
        WindowManager manager = (WindowManager)mcontext
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        int screenWidth = display.getWidth();

        // 日
      
        LinearLayout.LayoutParams param1 = (LinearLayout.LayoutParams)wv_day.getLayoutParams();
		// Day and half-day wheels split 80% of the screen width 60:40; a 1080-pixel screen gives
		// 518 and 345 pixels.
		param1.width =(int)(screenWidth*0.8* 0.6);
        wv_day.setLayoutParams(param1);
        wv_day.setCyclic(false);
        // Both wheels start at item 0, so calling getTime before any scroll returns the first data
        // entry.
        wv_day.setAdapter(new ArrayWheelAdapter<String>(dataArray,dataArray.length));
        wv_day.setCurrentItem(0);
        
        
        LinearLayout.LayoutParams param2 = (LinearLayout.LayoutParams)wv_mins.getLayoutParams();
		param2.width =(int)(screenWidth*0.8* 0.4);
		wv_mins.setLayoutParams(param2);
		wv_mins.setCyclic(false);
		wv_mins.setAdapter(new ArrayWheelAdapter<String>(timeArr,timeArr.length));
		wv_mins.setCurrentItem(0);
		
		
		if("2".equals(isSelectTime)){
			wv_mins.setVisibility(View.GONE);
		}

        //设置日期时间的字体大小
		int textSize = (int) (density*20f);
		wv_day.TEXT_SIZE = textSize;
		wv_month.TEXT_SIZE = textSize;
		wv_year.TEXT_SIZE = textSize;
		wv_hours.TEXT_SIZE = textSize;
		wv_mins.TEXT_SIZE = textSize;
		wv_period.TEXT_SIZE = textSize;
    }

    public String getTime() {
        StringBuffer sb = new StringBuffer();
        // Mode "1" gives the day entry, a space and the half-day label; mode "2" gives the day
        // entry only; any other mode gives an empty string.
        if ("1".equals(isSelectTime)) {
           sb.append(dataArray[wv_day.getCurrentItem()]).append(" ").append(timeArr[wv_mins.getCurrentItem()]);
        } else if ("2".equals(isSelectTime)) {
            sb.append(dataArray[wv_day.getCurrentItem()]);
        }

        return sb.toString();

    }
    
    /**
     * dp转 px
     * 
     * @param context 上下文
     * @param dValue dp值
     * @return px值
     */
    public static int dip2px(Context context, float dValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 11 dp at scale 1.5 is 16.5,
        // giving 17.
        return (int) (dValue * scale + 0.5f);
    }
}
