/*
 * Toggles the star flag of one feed-list row as a background task. onPreExecute shows the
 * fragment's progress bar, reads the item at the row position into the item field and updates the
 * row's star icon and title style right away. doInBackground writes the new flag to the item and
 * to the data manager. onPostExecute then refreshes the list and hides the progress bar. The item
 * field carries state between these steps, so toggleStar acts only on what onPreExecute fetched.
 */
package com.wellaren.explore;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellaren.helper.AsyncLoadTask;
import com.wellaren.data.FeedItem;
import com.wellaren.util.ExceptionLogger;
import com.howoldrobot.R;

/**
 * Stars/Unstars a FeedItem
 */
final class FeedStarTask extends AsyncLoadTask {

	/**
	 * Set in onPreExecute; it stays null when no item exists at the position, and then toggleStar
	 * changes nothing.
	 */
	private FeedItem item;
	
	final FeedItemListFragment feedItemListFragment;
	private int position;

	/** Task Constructor. */
	public FeedStarTask(FeedItemListFragment feedItemListFragment, int position)
	{
		this.feedItemListFragment = feedItemListFragment;
		this.position = position;
	}

	/**
	 * Flips the in-memory flag before persisting it. Any exception is logged and swallowed, so
	 * onPostExecute still refreshes the list. The result is always null.
	 */
	private Void toggleStar()
	{
		try
		{
			if (item != null) {
				if (item.getIsStar()) {
					item.setIsStar(false);
					feedItemListFragment.appContext.dataManager.updateStar(item
							.getFeedItemId(), false);					
				} else {
					item.setIsStar(true);
					feedItemListFragment.appContext.dataManager.updateStar(item
							.getFeedItemId(), true);
					
					// Starring also marks the item as unread when that option is on
					if (feedItemListFragment.appContext.settings.isMarkUnreadOnStar() == true)
					{
						item.setIsRead(false);
						feedItemListFragment.appContext.dataManager.updateRead(item, false);	
					}							
				}
			}
		}
		catch (Exception ex)
		{
			ExceptionLogger.log(ex);
		}
		return null;
	}

	@Override
	protected final void onPreExecute()
	{
		super.onPreExecute();
		feedItemListFragment.displayProgressBar();
		try
		{
			item = feedItemListFragment.getFeedItem(position);

			if (item != null)
			{
				// The icon already shows the state after the toggle: a starred item has its star
				// hidden here, before the background write runs.
				View rowView = feedItemListFragment.getViewByPosition(position);
				ImageView feeditemItemStar = (ImageView) rowView.findViewById(R.id.feeditem_item_star);
				if (feeditemItemStar != null)
				{
					if (item.getIsStar())
					{
						feeditemItemStar.setVisibility(View.GONE);
					} else
					{
						feeditemItemStar.setVisibility(View.VISIBLE);
					}
				}
				if (item.getIsRead() && feedItemListFragment.appContext.settings.isMarkUnreadOnStar() == true) {									
					TextView feeditemItemTitle = (TextView) rowView.findViewById(R.id.feeditem_item_title);
	
					if (feedItemListFragment.appContext.moduleManager.currentModule != null &&
							feedItemListFragment.appContext.moduleManager.currentModule.getLayout() != null && feedItemListFragment.appContext.moduleManager.currentModule.getLayout().equals("GRID"))
					{	
						feedItemListFragment.appContext.themeManager.applyReadStyle(false,
								null, null, null, null, null, feeditemItemTitle);
					} else
					{
						feedItemListFragment.appContext.themeManager.applyReadStyle(false,
								feeditemItemTitle, null, null, null, null, null);
					}
				}
			}
		}
		catch (Exception ex)
		{
			ExceptionLogger.log(ex);
		}
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		super.onPostExecute(result);
		feedItemListFragment.refreshList();
		feedItemListFragment.hideProgressBar();
	}
	
	@Override
	protected final Object doInBackground(){
		return toggleStar();	
	}

}
