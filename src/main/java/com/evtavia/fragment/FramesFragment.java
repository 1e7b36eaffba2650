/*
 * Lets the user choose a photo frame from a thumbnail grid and returns the choice to the calling
 * activity. Bundled images in the "frame" asset folder come first, followed by one entry per
 * subfolder of the private "photo_frames" directory, each shown by its thumb.jpg. ThumbnailAdapter
 * loads every thumbnail through the process-wide image loader into cells one third of the screen
 * wide. A tap reaches itemClickOnGrid, which returns "isFrame" and the index for an asset or
 * "dirPath" for a stored folder, and then finishes the activity.
 */
package com.evtavia.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.evtavia.greetingcard.FrameModel;
import com.evtavia.greetingcard.R;
import com.evtavia.greetingcard.Utills;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class FramesFragment extends Fragment {

	/**
	 * Created in initImageLoader and shared with the adapter; onDestroy clears its caches only
	 * when it is non-null.
	 */
	ImageLoader imgLoader;
	GridView gridView;
	ThumbnailAdapter adapter;
	/**
	 * Indexed directly by itemClickOnGrid, while the adapter works on its own copy, so both need
	 * the same ordering.
	 */
	ArrayList<FrameModel> frameList = new ArrayList<FrameModel>();
	/**
	 * After getAssetPhotoArtName it holds "frame/"-prefixed names, and its length separates asset
	 * positions from folder positions.
	 */
	String[] frameAssetData;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	
	Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.amazing_fragment,container, false);
		gridView = v.findViewById(R.id.Grid);
		// Without this, recreating the view on the same fragment instance would append every entry
		// a second time.
		frameList.clear();
		// Asset entries must be added before folder entries, because itemClickOnGrid treats
		// positions below frameAssetData.length as bundled frames.
		getAssetPhotoArtName();
		File dir = new File(getActivity().getFilesDir()+"/photo_frames");
		// Making the directory on first run means listFiles reads an empty folder; a null listing
		// is still skipped below.
		if(!dir.exists()){
			  dir.mkdirs();
		}
		File[] files = dir.listFiles();
		if(files != null){
		 for (File file : files) {
			 // No existence check is made, so a subfolder lacking thumb.jpg shows the bg1 failure
			 // image instead.
			 frameList.add(new FrameModel("file://"+file.getAbsolutePath()+"/thumb.jpg",true));
		 }
		}
		 initImageLoader();
		 // The adapter takes a copy of the list as it stands now; later edits need notifyData to
		 // appear.
		 adapter = new ThumbnailAdapter(getActivity(),frameList,imgLoader);
		 gridView.setAdapter(adapter);
		return v;
	}

	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getActivity()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Gives false when no network is active, and true only if the active one is connected or
		// connecting.
		if (cm.getActiveNetworkInfo() != null
				&& cm.getActiveNetworkInfo().isConnectedOrConnecting()) {
			return true;
		}

		return false;

	}
	void getAssetPhotoArtName() {

		try {
			frameAssetData = getActivity().getAssets().list("frame");
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		for (int i = 0; i < frameAssetData.length; i++) {

			frameAssetData[i] =  "frame/"+frameAssetData[i];
			frameList.add(new FrameModel("assets://"+frameAssetData[i],true));
		}

	}

	private void initImageLoader() {
		// Used only by display calls that pass no options of their own, which getView never does.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.cacheInMemory().cacheOnDisc().bitmapConfig(Bitmap.Config.RGB_565)
				.displayer(new FadeInBitmapDisplayer(400))
				.build();

		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				getActivity()).memoryCache(new WeakMemoryCache()).defaultDisplayImageOptions(options).build();

		// The singleton is shared across the process, so the caches cleared in onDestroy belong to
		// every screen using it.
		imgLoader = ImageLoader.getInstance();
		imgLoader.init(config);
	}
	@Override
	public void onDestroy() {
		System.gc();
		if (imgLoader != null) {
			imgLoader.clearDiscCache();
			imgLoader.clearMemoryCache();
		}
		super.onDestroy();
	}

	public class ThumbnailAdapter extends BaseAdapter {

		private LayoutInflater mInflater;
		private Context mContext;
		int width;
		int height;
		ArrayList<FrameModel> photoartList = new ArrayList<FrameModel>();
		ImageLoader imgLoader;

		public ThumbnailAdapter(Context context,ArrayList<FrameModel> itemList , ImageLoader imgLoader) {
			mInflater = LayoutInflater.from(context);
			this.photoartList.addAll(itemList);
			mContext = context;
			DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
			// Three columns across the screen: a 720 px width gives cells 240 by 330 px.
			width = (dm.widthPixels)/3;
			height = width+90;
			this.imgLoader = imgLoader;
		}

		@Override
		public int getCount() {
			return photoartList.size();
		}

		@Override
		public Object getItem(int position) {
			return photoartList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// New rows are inflated, sized and given a holder; recycled rows read the holder back
			// from their tag.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.img_raw, null);
				convertView.setLayoutParams(new AbsListView.LayoutParams(width, height));
				holder = new ViewHolder();
				holder.icon = convertView.findViewById(R.id.ivpip_tiny);
				holder.mylin = convertView.findViewById(R.id.mylin);
				holder.iv_download = convertView.findViewById(R.id.iv_download);
				convertView.setTag(holder);
			}
			else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.icon.setAdjustViewBounds(true);
			// FIT_XY fills the whole cell and may distort the thumbnail's proportions.
			holder.icon.setScaleType(ScaleType.FIT_XY);

			// Empty or failing URIs fall back to bg1; resetting before loading keeps a reused cell
			// from showing its old image while the new one loads.
			imgLoader.displayImage(photoartList.get(position).FramePath, holder.icon,
					new DisplayImageOptions.Builder()
					.showImageForEmptyUri(R.drawable.bg1)
					.showImageOnFail(R.drawable.bg1)
					.resetViewBeforeLoading(true)
					.cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY)
					.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
					.displayer(new FadeInBitmapDisplayer(1000, true, true, false))
					.build());

			// Every entry made in onCreateView is available, so the badge shows only for items
			// passed in through notifyData.
			if (photoartList.get(position).IsAvailable) {
				holder.iv_download.setVisibility( View.GONE);
			} else {
				holder.iv_download.setVisibility( View.VISIBLE);
			}
			// A fresh listener on each bind keeps the captured position matching the row the view
			// now shows.
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					itemClickOnGrid(position);
				}
			});
			return convertView;
		}

		/**
		 * frameList is left as it was, so positions seen by itemClickOnGrid can drift from what
		 * the grid shows.
		 */
		public void notifyData(ArrayList<FrameModel> itemList) {
			photoartList.clear();
			photoartList.addAll(itemList);
			notifyDataSetChanged();

		}

		class ViewHolder {
			TextView title;
			ImageView icon,iv_download;
			LinearLayout mylin ;
		}
	}

	public void itemClickOnGrid(int position){
		FrameModel model = frameList.get(position);
		File file = new File(model.FramePath.replace("file://", ""));
		// Updated on every tap, available or not.
		Utills.card=position;
		if (model.IsAvailable) {
			Intent intent = new Intent();
			// For example, with 3 assets, position 2 returns "isFrame" and 2, while position 3
			// returns the first folder's path.
			if(position < frameAssetData.length){
				intent.putExtra("isFrame",true);
				intent.putExtra("position",position);
				Log.e("love",String.valueOf(position));
			}else{
				intent.putExtra("dirPath", file.getParentFile().getAbsolutePath());
			}
			// Unavailable entries never get here, so the activity stays open without a result.
			getActivity().setResult(Activity.RESULT_OK, intent);
			getActivity(). finish();
		} 
	}

	@Override
	public void onPause() {
		super.onPause();
	}

}
