/*
 * Shows a date picker dialog and writes the chosen date as yyyy-MM-dd into the given TextView. The
 * picker starts at defDate when it parses with that pattern and at today otherwise. Minimum and
 * maximum bounds are applied only when given. Confirming writes the date, and cancelling clears
 * the text.
 */
package uoko.lib.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

import org.zw.android.framework.util.DateUtils;
import org.zw.android.framework.util.StringUtils;

import uoko.lib.rx.R;

public final class UTimePickDialog {
	public static AlertDialog showDateTimePicker(final Activity owner,
			String defDate, final Date maxDate, Date minDate,
			final TextView editText) {
		LayoutInflater layoutInflater = owner.getLayoutInflater();
		View dialogView = layoutInflater.inflate(R.layout.datetime_picker_view,
				null);
		final DatePicker picker = (DatePicker) dialogView
				.findViewById(R.id.date_picker);
		Calendar calendar = Calendar.getInstance();
		// If parsing throws, the calendar keeps the current date.
		try {
			if (!StringUtils.isEmpty(defDate)) {
				calendar.setTime(DateUtils.toDate(defDate, "yyyy-MM-dd"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		picker.init(calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH), null);
		if (maxDate != null) {
			picker.setMaxDate(maxDate.getTime());
		}
		if (minDate != null) {
			picker.setMinDate(minDate.getTime());
		}
		AlertDialog dialog = new AlertDialog.Builder(owner).setTitle("选择时间")
				.setView(dialogView)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						// DatePicker months start at 0, so March is 2 here. Padding makes the
						// fifth of March end in "-03-05".
						int monthOfYear = picker.getMonth() + 1;
						StringBuffer str = new StringBuffer();
						str.append(picker.getYear());
						str.append("-");
						str.append(monthOfYear > 9 ? monthOfYear
								: "0" + monthOfYear);
						str.append("-");
						str.append(picker.getDayOfMonth() > 9 ? picker
								.getDayOfMonth() : "0" + picker.getDayOfMonth());
						editText.setText(str.toString());
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton) {
						editText.setText("");
					}
				}).show();
		return dialog;
	}
}
