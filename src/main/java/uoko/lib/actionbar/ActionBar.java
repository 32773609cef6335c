/*
 * A custom title bar view that inflates its own layout when it is built. It offers setters for the
 * left back button, the left title (with an optional dropdown arrow), the centre title and the
 * background. The right side is built from a list of NavigationMenu items, laid out from right to
 * left with RelativeLayout rules. A button with sub-menus opens an ActionDropdownMenu; any other
 * button reports its item to the DropdownListener. mRightViews tracks the created buttons so
 * findRightButtonView can look them up by id, and it is always cleared together with mRightLayout.
 */
package uoko.lib.actionbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.zw.android.framework.app.AppResourceUtil;
import org.zw.android.framework.util.PixelUtil;

import uoko.lib.rx.R;

public final class ActionBar extends RelativeLayout {

	/**
	 * Kept for reading dimension resources and building dropdowns in setRightButton.
	 */
	private Context mContext;
	private LayoutInflater mInflater;
	
	private RelativeLayout mBg;
	private ImageButton mLeftBack;
	private TextView mLeftTile;
    private TextView mTitle;
    private RelativeLayout mRightLayout;
    /**
     * Mirrors the buttons added to mRightLayout; both must be cleared together or lookups would
     * return views no longer shown.
     */
    private List<View> mRightViews = new ArrayList<View>();

    public ActionBar(Context context) {
        // Passes null attrs so bars built in code and bars inflated from XML go through the same
        // setup.
        this(context, null);
    }
    
    public ActionBar(Context context, AttributeSet attrs) {
    	super(context, attrs);
    	mContext = context;
    	mInflater = LayoutInflater.from(context);
    	// Inflating with this as root attaches the layout's views to this bar; each findViewById
    	// below depends on that and returns null if an id is absent from the layout.
    	mInflater.inflate(R.layout.navigation_bar_layout, this);
    	mBg = (RelativeLayout)findViewById(R.id.navigation_root_bg);
    	mLeftBack = (ImageButton)findViewById(R.id.action_bnt_back);
    	mLeftTile = (TextView)findViewById(R.id.action_left_title);
    	mTitle = (TextView)findViewById(R.id.action_middle_title);
    	mRightLayout = (RelativeLayout)findViewById(R.id.action_right_menu_layout);
    }

    /**
     * 左侧返回
     */
    public void setLeftBackButton(View.OnClickListener onclick) {
    	// Set visible on every call so the button comes back after disableLeftBackButton has
    	// hidden it.
    	mLeftBack.setVisibility(View.VISIBLE);
    	mLeftBack.setOnClickListener(onclick);
    }
    
    public TextView getLeftTitle()
    {
    	return mLeftTile;
    }
    
    /**
     * 左侧按钮标题
     */
    public void setLeftTitle(String txt) {
    	mLeftTile.setText(txt);
    }
    
    /**
     * 增加下拉三角&add dropdown toggle icon
     */
    public void showLeftDropdown() {
    	Drawable dw = AppResourceUtil.getDrawable(R.drawable.ic_action_dropdown);
    	// The arrow sits on the right of the left title, 4dp from the text after conversion to
    	// pixels.
    	mLeftTile.setCompoundDrawablesWithIntrinsicBounds(null, null, dw, null);
    	mLeftTile.setCompoundDrawablePadding(PixelUtil.dp2px(4));
    	mLeftTile.setGravity(Gravity.CENTER_VERTICAL);
    }
    
    public void showLeftTitleListener(View.OnClickListener onclick)
    {
    	mLeftTile.setOnClickListener(onclick);
    }
    
    /**
     * disable left back button
     */
    public void disableLeftBackButton() {
    	mLeftBack.setVisibility(View.GONE);
    	// The listener is dropped as well as the view being hidden, so no stale click handler is
    	// kept.
    	mLeftBack.setOnClickListener(null);
    }
    
    /**
     * left button icon selector
     */
    public void setLeftBackSelector(int rid) {
    	mLeftBack.setImageResource(rid);
    }

    /**
     * set title <br>
     */
    public void setTitle(String text) {
		mTitle.setVisibility(View.VISIBLE);
		mTitle.setText(text);
    }
    
    /**
     * disable right button
     */
    public void disableRightButton() {
    	// Clears the views and the lookup list together, for the reason given on mRightViews.
    	mRightLayout.removeAllViews();
    	mRightViews.clear();
    }
    
    public void setActionBarBackgroundColor(int color)
    {
    	mBg.setBackgroundColor(color);
    }
    
    public void setActionBarBackgroundDrawable(int rid)
    {
    	mBg.setBackgroundResource(rid);
    }
    
    public void setTitleColor(int color)
    {
    	mTitle.setTextColor(color);
    }
    
    /**
     * find right button view by navigation menu id
     */
    public View findRightButtonView(int menuId)
    {
    	// Linear scan that returns the first view whose id matches, or null. Ids come from menuId,
    	// which defaults to 0, so findRightButtonView(0) returns the first button whose menu never
    	// set an id.
    	View foundView = null;
    	for(View v : mRightViews) {
    		if(v.getId() == menuId) {
    			foundView = v;
    			break;
    		}
    	}
    	return foundView;
    }

    /**
     * Set right button menu and callback
     * menu will be generate from right(-0) to left(-N)
     * @param rightMenus navigation menus from right to left
     * @param callback menu callback
     */
    public void setRightButton(List<NavigationMenu> rightMenus, ActionDropdownMenu.DropdownListener callback) {
    	// Replaces any earlier buttons; a null list leaves the right side empty.
    	mRightLayout.removeAllViews();
    	mRightViews.clear();
    	if(rightMenus != null) {
    		NavigationMenu pre = null;
    		 // Every button gets the same fixed pixel size from the dimension resources.
    		 int width = mContext.getResources().getDimensionPixelSize(R.dimen.navigation_width);
    		 int height = mContext.getResources().getDimensionPixelSize(R.dimen.navigation_height);
    		 for(int index = 0; index < rightMenus.size(); index++) {
    			 final NavigationMenu item = rightMenus.get(index);
    			 // Inflated with a null root, so its size and position come only from lp below.
    			 final RelativeLayout view = (RelativeLayout)mInflater.inflate(R.layout.navigation_item_view, null);
    			 // The menu id becomes the view id, which findRightButtonView and the LEFT_OF rule
    			 // of the next button rely on.
    			 view.setId(item.menuId);
    			 view.setBackgroundResource(item.backgroud);
    			 view.setTag(item);
    			 RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
    			 // A non-zero icon takes precedence, and the text label is then not filled. Text
    			 // buttons also get a 10dp right margin.
    			 if(item.icon != 0) {
    				 ImageView icon = (ImageView)view.findViewById(R.id.menu_item_icon);
    				 icon.setVisibility(View.VISIBLE);
    				 icon.setImageResource(item.icon);
    			 } else {
    				 TextView name = (TextView)view.findViewById(R.id.menu_item_name);
    				 // Literal text wins over textResId; with neither set, the label keeps its
    				 // layout defaults.
    				 if(item.text != null) {
    					 name.setVisibility(View.VISIBLE);
    					 name.setText(item.text);
    				 } else if(item.textResId != 0) {
    					 name.setVisibility(View.VISIBLE);
    					 name.setText(item.textResId);
    				 }
    				 
    				 // 0 means "keep the layout colour", so a colour value of exactly 0 cannot be
    				 // applied.
    				 if(item.textColor != 0) {
    					 name.setTextColor(item.textColor);
    				 }
    				 lp.rightMargin = PixelUtil.dp2px(10);
    			 }
    			 // createDropdown returns null when there are no sub-menus; the result is captured
    			 // for the click handler.
    			 final ActionDropdownMenu drop = ActionDropdownMenu.createDropdown(mContext, item.getSubMenus(), callback);
    			 view.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// A plain button reports its own item. A button with sub-menus only opens
						// the popup, and selection is then reported for the chosen sub-menu
						// instead.
						if(drop == null) {
							if(callback != null)
								callback.onMenuSelect(item);
						} else {
							drop.showDropdownMenu(view);
						}
					}
				 });
    			 // For example, with [A id 1, B id 2], A is pinned to the right edge and B gets
    			 // LEFT_OF view id 1.
    			 if(index == 0) {
    				 lp.addRule(ALIGN_PARENT_RIGHT);
    			 } else {
    				 lp.addRule(LEFT_OF, pre.menuId);
    			 }
    			 mRightViews.add(view);
    			 lp.addRule(CENTER_VERTICAL);
    			 mRightLayout.addView(view, lp);
    			 pre = item;
    		 }
    	}
    }

    /**
     * Plain data for one button or dropdown row; 0 and null in the public fields mean "unset".
     */
    public static class NavigationMenu {

        /**
         * A non-empty list makes the button open a dropdown instead of reporting itself.
         */
        private List<NavigationMenu> subMenus = new ArrayList<NavigationMenu>();
    	public int menuId = 0;
    	public String text = null;
    	public int textResId = 0;
    	public int backgroud = 0;
        public int icon = 0;
        public int textColor = 0;

        public void addSubMenu(NavigationMenu sub) {
            // Duplicates are found through equals, meaning by a non-zero menuId. Two subs with id
            // 5 are stored once, but any number with id 0 are all added.
            if(sub != null && !subMenus.contains(sub))
                subMenus.add(sub);
        }

        public List<NavigationMenu> getSubMenus() {
            return subMenus;
        }

        @Override
        public boolean equals(Object o) {
            // Two menus are equal only when they share the same non-zero menuId, so a menu with id
            // 0 never equals anything, not even itself.
            NavigationMenu m = (NavigationMenu)o;
            return m.menuId != 0 && m.menuId == menuId;
        }
    }
}
