/*
 * Turns a list of ResolveInfo entries into large-text rows, each showing a label with its icon
 * drawn to the left. Labels and icons come from the package manager when the entry has activity
 * info. Otherwise they come from the caller's own resources through labelRes and icon.
 */
package com.zaldaren.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class ListAppsAdapter extends BaseAdapter{

	private Context context;
	private PackageManager packageManager;
	private List<ResolveInfo> resolveInfos;	
	
	public ListAppsAdapter(Context context, PackageManager packageManager, List<ResolveInfo> ri) {
		this.context = context;
		this.packageManager = packageManager;
		this.resolveInfos = ri;
	}
	
	@Override
	public int getCount() {
		return resolveInfos.size();
	}

	@Override
	public Object getItem(int position) {
		return resolveInfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row view is reused, and every property below is set again on each call, so no
		// text or icon from an earlier row remains.
		if (convertView == null) {
			convertView = new TextView(context, null);
		}
		((TextView) convertView).setTextAppearance(context, android.R.style.TextAppearance_Large_Inverse);
		
		ResolveInfo item = resolveInfos.get(position);
		
		Drawable icon;
		
		if (item.activityInfo != null) {
			((TextView) convertView).setText(item.loadLabel(packageManager));
			icon = item.loadIcon(packageManager);
		} else {
			((TextView) convertView).setText(context.getText(item.labelRes));
			icon = context.getResources().getDrawable(item.icon);
		}

		((TextView) convertView).setGravity(Gravity.CENTER_VERTICAL);

		// Padding scales with density and font scale: with scaledDensity 2.0 it is 18 pixels, used
		// around the text and between the icon and the label.
		final int pad = (int)
		(9 * context.getResources().getDisplayMetrics().scaledDensity);

		((TextView) convertView).setCompoundDrawablePadding(pad);
		((TextView) convertView).setPadding(pad, pad, pad, pad);
		((TextView) convertView).setCompoundDrawablesWithIntrinsicBounds(icon, null,
				null, null);
		return convertView;
	}

}
