/*
 * Renders each SourceItem as a row holding an icon, a title and a checkbox image. Rows are
 * inflated once and then reused through a SourceRowHolder kept in the view tag. Icons whose path
 * starts with "http:" go through the fragment's shared ImageLoader and display options; other
 * paths are read as bitmaps from the module asset folder, and a null path gets a fixed drawable.
 * The title colour follows the theme, and the checkbox image and tint follow item.checked.
 */
package com.wellaren.explore;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellaren.helper.StringHelper;
import com.wellaren.util.ExceptionLogger;
import com.howoldrobot.R;

import java.io.IOException;
import java.io.InputStream;

public final class ExploreSourceAdapter extends ArrayAdapter<SourceItem> {
    /**
     * The fragment supplies the image loader, display options, appContext theme and resources used
     * while binding rows.
     */
    final ExploreSourceFragment fragment;
    private Context context;
    
    public ExploreSourceAdapter(final ExploreSourceFragment fragment, final Context context) {
        // Resource id 0 is passed because getView inflates its own row layout and never uses the
        // ArrayAdapter default.
        super(context, 0);
        this.fragment = fragment;
        this.context = context;
    }
    
    @Override
    @SuppressWarnings("resource")
	public View getView(final int position, View view, final ViewGroup viewGroup) {
        final SourceItem item = this.getItem(position);
        SourceRowHolder tag;
        // findViewById runs only on fresh inflation; recycled rows read the holder back from their
        // tag.
        if (view == null) {
            view = LayoutInflater.from(this.getContext()).inflate(R.layout.explore_source_row, null);
            tag = new SourceRowHolder();   
            tag.title = (TextView)view.findViewById(R.id.title);
            tag.icon = (ImageView)view.findViewById(R.id.icon);
            tag.checkbox = (ImageView)view.findViewById(R.id.checkbox);
            view.setTag(tag);
        }
        else {
            tag = (SourceRowHolder)view.getTag();
        }
        
        if (tag.icon != null) {
        	if (item.iconPath != null) {
        		// Only the exact prefix "http:" selects the network loader; any other string,
        		// including one starting with "https:", is opened as an asset name.
        		if (item.iconPath.startsWith("http:")) {
        			fragment.imageLoader.displayImage(item.iconPath, tag.icon, fragment.displayOptions);
        		} else {
        			String name = item.iconPath;
        			InputStream is = null;
        			// A blank path after trimming gets a default asset: "Forum" items use talk.png
        			// and every other type uses feed.png.
        			if (name.trim().length() == 0) {
        				if (item.type.equals("Forum")) {
        					name = "talk.png";
        				} else {
        					name = "feed.png";
        				}
        			}
        				
        			try {
        				is = fragment.getResources().getAssets().open("module/" + name);
        				// decodeStream returns null for undecodable data, which leaves the icon
        				// empty rather than falling back.
        				Bitmap iconBitmap = BitmapFactory.decodeStream(is);
        				tag.icon.setImageBitmap(iconBitmap);

        			} catch (IOException ex) {
				        ExceptionLogger.log(ex);
        				tag.icon.setImageResource(R.drawable.ic_app_menu_feed);
        			} finally {
        				// The stream is closed whether decoding succeeded or not; a close failure
        				// also switches to the fallback drawable.
        				if (is != null) {
        					try {
        						is.close();
        					} catch (IOException ex) {
        				        ExceptionLogger.log(ex);
        						tag.icon.setImageResource(R.drawable.ic_app_menu_feed);
        					}
        				}
        			}
        		}
        	} else {
        		tag.icon.setImageResource(R.drawable.ic_app_menu_feed);
        	}
        }
        
        tag.title.setText(StringHelper.format(context, item.title));
        
        // Only the exact string "DARK" picks the dark-theme text colour.
        if (this.fragment.appContext.themeManager.theme.PrimaryBgColor.equals("DARK")) {
            tag.title.setTextColor(this.fragment.getResources().getColor(R.color.main_text_dark));
        }
        else {
            tag.title.setTextColor(this.fragment.getResources().getColor(R.color.main_text_light));
        }
        
        // Both branches set the image and the tint, so a recycled row never keeps the previous
        // item's checked state; both tints use alpha 200 of 255.
        if (item.checked) {
			tag.checkbox.setImageResource(R.drawable.ic_check_box_grey600_24dp);
			tag.checkbox.setColorFilter(Color.argb(200, 60, 178, 239));
        } else {
			tag.checkbox.setImageResource(R.drawable.ic_check_box_outline_blank_grey600_24dp);
			tag.checkbox.setColorFilter(Color.argb(200, 200, 200, 200));
        }

        return view;
    }
}
