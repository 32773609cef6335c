/*
 * A popup list of sub-menus shown under an action bar button. createDropdown builds a ListView,
 * wraps it in the popup and gives it an adapter that renders each NavigationMenu as a row.
 * Clicking a row reports that menu to the DropdownListener and then dismisses the popup. The popup
 * is half the screen wide, and showDropdownMenu shifts it so that its right edge sits marginR from
 * the screen's right edge.
 */
package uoko.lib.actionbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

import org.zw.android.framework.app.AppConfig;
import org.zw.android.framework.util.PixelUtil;

import uoko.lib.rx.R;

public final class ActionDropdownMenu extends PopupWindow
{
	/**
	 * These initial values are overwritten in the constructor with 0.5dp, 10dp and half the screen
	 * width.
	 */
	private int marginT = 0;
	private int marginR = 10;
	private int width = 400;
	
    public static interface DropdownListener {
        void onMenuSelect(ActionBar.NavigationMenu menu);
    }
    
    private ActionDropdownMenu(Context context, View view) {
        // Half the screen width, wrapping height, and focusable so the popup receives key events.
        super(view, AppConfig.SCREEN_WIDTH >> 1, WindowManager.LayoutParams.WRAP_CONTENT, true);
        marginT = PixelUtil.dp2px(0.5f);
        marginR = PixelUtil.dp2px(10);
        // Must match the width passed to super, because showDropdownMenu uses it to place the
        // right edge; for example 1080 gives 540.
        width = AppConfig.SCREEN_WIDTH >> 1;
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    public static ActionDropdownMenu createDropdown(Context context, 
    		List<ActionBar.NavigationMenu> rightMenus, final DropdownListener callback) {
        ActionDropdownMenu drop = null;
        // Returns null for a null or empty list, which ActionBar treats as "no dropdown".
        if(rightMenus != null && !rightMenus.isEmpty()) {
        	ListView list = new ListView(context);
        	// A cache colour hint of 0 is transparent, and a null divider removes the lines
        	// between rows.
        	list.setCacheColorHint(0);
        	list.setDivider(null);
            // The adapter needs the popup in order to dismiss it, so the popup is created before
            // the adapter is set.
            drop = new ActionDropdownMenu(context, list);
            list.setAdapter(new DropdownAdapter(context, drop, rightMenus, callback));
        }
        return drop;
    }

    public void showDropdownMenu(View anchor)
    {
    	// getLeft is measured within the anchor's parent. Example: screen 1080, width 540, marginR
    	// 30, left 900 gives offx -390, so the popup starts at 510 and ends at 1050, provided that
    	// parent begins at x 0.
    	int offx = AppConfig.SCREEN_WIDTH - width - marginR - anchor.getLeft();
        this.showAsDropDown(anchor, offx, marginT);
    }

    private static class DropdownAdapter extends BaseAdapter implements View.OnClickListener
    {
        private LayoutInflater mInflater;
        private List<ActionBar.NavigationMenu> menus;
        private ActionDropdownMenu mDropMenu;
        private DropdownListener mCallback;

        public DropdownAdapter(Context context, ActionDropdownMenu drop, List<ActionBar.NavigationMenu> ms, DropdownListener callback) {
        	mInflater = LayoutInflater.from(context);
            menus = ms;
            mDropMenu = drop;
            mCallback = callback;
        }

        @Override
        public int getCount() {
            // A null list yields no rows, although createDropdown passes only non-empty lists.
            return menus != null ? menus.size() : 0;
        }

        @Override
        public ActionBar.NavigationMenu getItem(int position) {
            return menus.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
        	ActionBar.NavigationMenu menu = getItem(position);
        	// Rows are recycled, so the icon visibility and text are reset in every branch to
        	// avoid showing the previous row's content.
        	View view = convertView;
        	if(view == null) {
        		view = mInflater.inflate(R.layout.navigation_dropdown_item, null);
        	}
        	// The tag carries this row's menu to onClick and is rebound because recycled views may
        	// have held another menu.
        	view.setTag(menu);
        	view.setOnClickListener(this);
        	ImageView icon = (ImageView)view.findViewById(R.id.action_sub_menu_icon);
        	TextView text = (TextView)view.findViewById(R.id.action_sub_menu_name);
        	if(menu.icon != 0) {
        		icon.setVisibility(View.VISIBLE);
        		icon.setImageResource(menu.icon);
        	} else {
        		icon.setVisibility(View.GONE);
        	}
        	// Same precedence as ActionBar: literal text, then the resource id, otherwise the text
        	// is cleared.
        	if(menu.text != null) {
        		text.setText(menu.text);
        	} else if(menu.textResId != 0) {
        		text.setText(menu.textResId);
        	} else {
        		text.setText(null);
        	}
            return view;
        }

		@Override
		public void onClick(View v) {
			Object obj = v.getTag();
			// Views without a menu tag are ignored. The callback runs before dismiss, and the
			// popup closes even when there is no callback.
			if(obj instanceof ActionBar.NavigationMenu) {
				if(mCallback != null) {
					mCallback.onMenuSelect((ActionBar.NavigationMenu)obj);
				}
				mDropMenu.dismiss();
			}
		}
    }
}
