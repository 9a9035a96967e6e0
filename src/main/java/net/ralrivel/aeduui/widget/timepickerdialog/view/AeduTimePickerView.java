/*
 * Turns up to five wheel views found in a host view into a date picker or an hour-minute picker,
 * and reads the selection back as text. initDateTimePicker must run first: it finds the wheels,
 * gives each one a numeric adapter, hides the wheels of the unused mode and adds year and month
 * listeners that rebuild the day range. getTime then turns wheel indexes back into values. The
 * year range is static and shared by every instance, and screenheight is read during
 * initialisation, so it must be assigned before that call.
 */
package net.ralrivel.aeduui.widget.timepickerdialog.view;

import android.view.View;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import net.ralrivel.aeduui.R;
import net.ralrivel.aeduui.widget.timepickerdialog.Listener.AeduOnWheelChangedListener;
import net.ralrivel.aeduui.widget.timepickerdialog.adapter.AeduNumericAeduWheelAdapter;
import net.ralrivel.aeduui.widget.timepickerdialog.dict.AeduTimePickerTypeEnum;

/**
 * 时间选择器
 *   <p>
 *   可选择年月日
 *   可选择时分
 */
public class AeduTimePickerView {
	private View view;
	private AeduWheelView wv_year;
	private AeduWheelView wv_month;
	private AeduWheelView wv_day;
	private AeduWheelView wv_hours;
	private AeduWheelView wv_mins;

	private AeduTimePickerTypeEnum aeduTimePickerTypeEnum;

	public View getView() {
		return view;
	}

	public void setView(View view) {
		this.view = view;
	}

	/*** 设置可以选择的时间范围 **/
	private static int START_YEAR = 1900;
	/**
	 * Both year bounds are static, so a change affects every picker. They are read when the year
	 * adapter is built and again each time an index is turned into a year, so set them before
	 * initDateTimePicker and keep them until getTime.
	 */
	private static int END_YEAR = 2100;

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

	/**
	 * Without a type the picker uses the date mode.
	 */
	public AeduTimePickerView(View view) {
		super();
		this.view = view;
		this.aeduTimePickerTypeEnum = AeduTimePickerTypeEnum.YYMMDD;
		setView(view);
	}

	public AeduTimePickerView(View view ,AeduTimePickerTypeEnum typeEnum) {
			super();
			this.view = view;
			this.aeduTimePickerTypeEnum = typeEnum;
			setView(view);
	}

	/**
	 * @Description: 初始化日期时间选择器
	 */
	public void initDateTimePicker(int year, int month, int day) {
		// Fills the hour and minute from the current clock; these only show in the hour-minute
		// mode.
		Calendar calendar = Calendar.getInstance();
		initDateTimePicker(year, month, day, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
	}

	/**
	 * month is zero-based (0 is January) while day is one-based; wheels hold indexes, so the year
	 * is offset by START_YEAR and the day by one.
	 */
	public void initDateTimePicker(int year, int month, int day, int h,int m) {
		// 添加大小月月份并将其转换为list,方便之后的判断
		String[] months_big = { "1", "3", "5", "7", "8", "10", "12" };
		String[] months_little = { "4", "6", "9", "11" };

		final List<String> list_big = Arrays.asList(months_big);
		final List<String> list_little = Arrays.asList(months_little);

		wv_year = (AeduWheelView) view.findViewById(R.id.year);
		wv_year.setAdapter(new AeduNumericAeduWheelAdapter(START_YEAR, END_YEAR));// 设置"年"的显示数据
		wv_year.setCyclic(true);// 可循环滚动
		wv_year.setLabel("年");// 添加文字
		// The index is the offset from START_YEAR; with the default of 1900, the year 2024 becomes
		// item 124.
		wv_year.setCurrentItem(year - START_YEAR);// 初始化时显示的数据

		wv_month = (AeduWheelView) view.findViewById(R.id.month);
		wv_month.setAdapter(new AeduNumericAeduWheelAdapter(1, 12));
		wv_month.setCyclic(true);
		wv_month.setLabel("月");
		// month is already zero-based, so it serves as the index as it is.
		wv_month.setCurrentItem(month);

		wv_day = (AeduWheelView) view.findViewById(R.id.day);
		// The day range depends on whether month+1 is in the 31-day list or the 30-day list;
		// otherwise the month is February, where the leap-year rule gives 29 days for 2000 and 28
		// days for 1900.
		wv_day.setCyclic(true);
		// 判断大小月及是否闰年,用来确定"日"的数据
		if (list_big.contains(String.valueOf(month + 1))) {
			wv_day.setAdapter(new AeduNumericAeduWheelAdapter(1, 31));
		} else if (list_little.contains(String.valueOf(month + 1))) {
			wv_day.setAdapter(new AeduNumericAeduWheelAdapter(1, 30));
		} else {
			// 闰年
			if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0)
				wv_day.setAdapter(new AeduNumericAeduWheelAdapter(1, 29));
			else
				wv_day.setAdapter(new AeduNumericAeduWheelAdapter(1, 28));
		}
		wv_day.setLabel("日");
		// day is one-based, so day 1 becomes item 0.
		wv_day.setCurrentItem(day - 1);

		wv_hours = (AeduWheelView) view.findViewById(R.id.hour);
		wv_mins = (AeduWheelView) view.findViewById(R.id.min);

		// The date mode hides the hour and minute wheels and gives them no adapters; the
		// hour-minute mode hides the date wheels, which keep the adapters set above.
		switch (aeduTimePickerTypeEnum){
			case YYMMDD:
				wv_hours.setVisibility(View.GONE);
				wv_mins.setVisibility(View.GONE);
				break;
			case HHMIN:
				wv_year.setVisibility(View.GONE);
				wv_month.setVisibility(View.GONE);
				wv_day.setVisibility(View.GONE);
				wv_hours.setVisibility(View.VISIBLE);
				wv_mins.setVisibility(View.VISIBLE);
				wv_hours.setAdapter(new AeduNumericAeduWheelAdapter(0, 23));
				wv_hours.setCyclic(true);
				wv_hours.setLabel("时");
				wv_hours.setCurrentItem(h);
				wv_mins.setAdapter(new AeduNumericAeduWheelAdapter(0, 59));
				wv_mins.setCyclic(true);
				wv_mins.setLabel("分");
				wv_mins.setCurrentItem(m);
				break;
		}

		// 添加"年"监听
		AeduOnWheelChangedListener wheelListener_year = new AeduOnWheelChangedListener() {
			public void onChanged(AeduWheelView wheel, int oldValue, int newValue) {
				// Turns the index back into a year; the year only matters for February, and the
				// month wheel decides every other case.
				int year_num = newValue + START_YEAR;
				// 判断大小月及是否闰年,用来确定"日"的数据
				if (list_big.contains(String.valueOf(wv_month.getCurrentItem() + 1))) {
					wv_day.setAdapter(new AeduNumericAeduWheelAdapter(1, 31));
				} else if (list_little.contains(String.valueOf(wv_month
						.getCurrentItem() + 1))) {
					wv_day.setAdapter(new AeduNumericAeduWheelAdapter(1, 30));
				} else {
					if ((year_num % 4 == 0 && year_num % 100 != 0)
							|| year_num % 400 == 0)
						wv_day.setAdapter(new AeduNumericAeduWheelAdapter(1, 29));
					else
						wv_day.setAdapter(new AeduNumericAeduWheelAdapter(1, 28));
				}
			}
		};

		// 添加"月"监听
		AeduOnWheelChangedListener wheelListener_month = new AeduOnWheelChangedListener() {
			public void onChanged(AeduWheelView wheel, int oldValue, int newValue) {
				// Turns the index into a month number (0 gives 1); the year wheel is read only for
				// February.
				int month_num = newValue + 1;
				// 判断大小月及是否闰年,用来确定"日"的数据
				if (list_big.contains(String.valueOf(month_num))) {
					wv_day.setAdapter(new AeduNumericAeduWheelAdapter(1, 31));
				} else if (list_little.contains(String.valueOf(month_num))) {
					wv_day.setAdapter(new AeduNumericAeduWheelAdapter(1, 30));
				} else {
					if (((wv_year.getCurrentItem() + START_YEAR) % 4 == 0 && (wv_year
							.getCurrentItem() + START_YEAR) % 100 != 0)
							|| (wv_year.getCurrentItem() + START_YEAR) % 400 == 0)
						wv_day.setAdapter(new AeduNumericAeduWheelAdapter(1, 29));
					else
						wv_day.setAdapter(new AeduNumericAeduWheelAdapter(1, 28));
				}
			}
		};

		// The year and month wheels are watched; the day adapter is replaced on each change, and a
		// selected day past the new month's end is not clamped here.
		wv_year.addChangingListener(wheelListener_year);
		wv_month.addChangingListener(wheelListener_month);

		// Both modes use 3 per 100 of screenheight, truncated by integer division first: 1920
		// gives 19*3 = 57, and any screenheight below 100 gives 0.
		int textSize = 0;

		switch (aeduTimePickerTypeEnum){
			case YYMMDD:
				textSize = (screenheight / 100)*3;
				break;
			case HHMIN:
				textSize = (screenheight / 100)*3;
				break;
		}

		// Every wheel gets the same size, hidden ones included.
		wv_day.TEXT_SIZE = textSize;
		wv_month.TEXT_SIZE = textSize;
		wv_year.TEXT_SIZE = textSize;
		wv_hours.TEXT_SIZE = textSize;
		wv_mins.TEXT_SIZE = textSize;

	}

	/**
	 * Builds "year-month-day" or "hour:minute" from the current indexes without zero padding, for
	 * example 2024-3-5 or 9:5.
	 */
	public String getTime() {
		StringBuffer sb = new StringBuffer();

		switch (aeduTimePickerTypeEnum){
			case YYMMDD:
				sb.append((wv_year.getCurrentItem() + START_YEAR)).append("-")
						.append((wv_month.getCurrentItem() + 1)).append("-")
						.append((wv_day.getCurrentItem() + 1));
				break;
			case HHMIN:
				sb.append(wv_hours.getCurrentItem()).append(":").append(wv_mins.getCurrentItem());
				break;
		}
		return sb.toString();
	}


	/**
	 * Read only in initDateTimePicker to work out the text size, so the caller sets it before that
	 * call.
	 */
	public int screenheight;
}
