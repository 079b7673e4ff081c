/*
 * Adapter over FileEntry items for the restored-photos screen. Each row inflates adapter_image,
 * loads the entry's filePath with Glide, shows the checkbox only when the entry is selected, and
 * toggles that flag on tap. Selection is the selected field of each FileEntry, so it lives in the
 * entries rather than in the adapter, and getSelectedPhotos recomputes it by scanning. Each tap
 * refreshes all rows and writes the count into RestoredActivity's static toolbar, which must be
 * set before any tap.
 */
package com.jalladex.recoverphotos.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.jalladex.recoverphotos.R;
import com.jalladex.recoverphotos.activities.RestoredActivity;
import com.jalladex.recoverphotos.model.FileEntry;

import java.util.ArrayList;

public class RestoredImageAdapter
  extends BaseAdapter
{
  /**
   * Static, so every instance shares it and the latest constructor call sets it for all adapters
   * of this class.
   */
  private static LayoutInflater inflater;
  Context context;
  ArrayList<FileEntry> photos;
  
  public RestoredImageAdapter(Context context, ArrayList<FileEntry> photos)
  {
    this.photos = photos;
    this.context = context;
    inflater = (LayoutInflater)context.getSystemService("layout_inflater");
  }
  
  /**
   * Builds a new list in adapter order, empty when photos is null or nothing is selected; removing
   * from it leaves the adapter's list as it was.
   */
  public ArrayList<FileEntry> getSelectedPhotos()
  {
    ArrayList<FileEntry> selected = new ArrayList<FileEntry>();
    if (photos != null) {
      for (int i = 0; i < photos.size(); i++) {
        if (photos.get(i).selected) {
          selected.add(photos.get(i));
        }
      }
    }
    return selected;
  }
  
  public int getCount()
  {
    return photos.size();
  }
  
  public Object getItem(int position)
  {
    return photos.get(position);
  }
  
  public long getItemId(int position)
  {
    return position;
  }
  
  public View getView(int position, View view, ViewGroup parent)
  {
    final FileEntry entry = photos.get(position);
    // Each call inflates a new row and overwrites the passed view, so nothing from an earlier row
    // carries over and all row state comes from entry.
    view = inflater.inflate(R.layout.adapter_image, null);
    ImageView imageView = (ImageView)view.findViewById(R.id.ivPic);
    CheckBox checkBox = (CheckBox)view.findViewById(R.id.cbPic);
    // The checkbox marks selected entries.
    if (entry.selected) {
      checkBox.setVisibility(View.VISIBLE);
    } else {
      checkBox.setVisibility(View.GONE);
    }
    view.setTag(parent);
    // Loads filePath through Glide, passing the no_image drawable to a and then calling d; an
    // exception thrown synchronously by this chain becomes a toast, and the row is still returned.
    try
    {
      ((RequestBuilder)((RequestBuilder)Glide.with(context).load(((FileEntry)photos.get(position)).filePath).a(R.drawable.no_image)).d()).into(imageView);
    }
    catch (Exception e)
    {
      Toast.makeText(context, "Exception: " + e.getMessage(), Toast.LENGTH_SHORT).show();
    }
    imageView.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View clickedView)
      {
        // Both branches flip the flag, refresh every row and retitle the toolbar with the new
        // count; for example, with two selected, a tap on a third gives 3 items selected.
        if (entry.selected)
        {
          entry.selected = false;
          RestoredImageAdapter.this.notifyDataSetChanged();
          RestoredActivity.toolbar.setTitle(RestoredImageAdapter.this.getSelectedPhotos().size() + " items selected");
        }
        else
        {
          entry.selected = true;
          RestoredImageAdapter.this.notifyDataSetChanged();
          RestoredActivity.toolbar.setTitle(RestoredImageAdapter.this.getSelectedPhotos().size() + " items selected");
        }
        RestoredImageAdapter.this.getSelectedPhotos().size();
        // The toolbar is shown after any tap, even one that drops the count to zero.
        RestoredActivity.toolbar.setVisibility(View.VISIBLE);
      }
    });
    return view;
  }
}
