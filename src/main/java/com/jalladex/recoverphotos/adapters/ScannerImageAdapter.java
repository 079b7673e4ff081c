/*
 * Adapter over FileEntry items for the scanner screen. Each row inflates adapter_image, loads
 * filePath with Glide, shows the checkbox only for selected entries, and toggles selection on tap.
 * Selection is the selected flag on each FileEntry, which getSelectedPhotos and clearSelection
 * walk in list order. A tap refreshes the rows and writes the count into ScannerActivity's static
 * toolbar, so that toolbar must exist before the first tap.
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
import com.jalladex.recoverphotos.activities.ScannerActivity;
import com.jalladex.recoverphotos.model.FileEntry;

import java.util.ArrayList;

public class ScannerImageAdapter
  extends BaseAdapter
{
  /**
   * Static, so all instances share one inflater, set by whichever constructor ran last.
   */
  private static LayoutInflater inflater;
  Context context;
  ArrayList<FileEntry> photos;
  
  public ScannerImageAdapter(Context context, ArrayList<FileEntry> photos)
  {
    this.photos = photos;
    this.context = context;
    inflater = (LayoutInflater)context.getSystemService("layout_inflater");
  }
  
  /**
   * Sets every selected flag to false without calling notifyDataSetChanged, so the caller must
   * refresh the adapter and toolbar for the change to show; does nothing when photos is null.
   */
  public void clearSelection()
  {
    if (photos != null) {
      for (int i = 0; i < photos.size(); i++) {
        if (photos.get(i).selected) {
          photos.get(i).selected = false;
        }
      }
    }
  }
  
  /**
   * New list of the selected entries in adapter order; empty for a null list or no selection, so
   * size() gives the count shown in the title.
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
    // A new row is inflated on every call and the passed view is overwritten, so the checkbox
    // state comes only from entry.selected.
    view = inflater.inflate(R.layout.adapter_image, null);
    ImageView imageView = (ImageView)view.findViewById(R.id.ivPic);
    CheckBox checkBox = (CheckBox)view.findViewById(R.id.cbPic);
    if (entry.selected) {
      checkBox.setVisibility(View.VISIBLE);
    } else {
      checkBox.setVisibility(View.GONE);
    }
    view.setTag(parent);
    // Glide gets filePath, the no_image drawable through a, then d; an exception thrown while
    // building this chain is shown as a toast and the row keeps no image.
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
        // Each branch flips the flag, refreshes all rows and retitles the toolbar; for example,
        // one selected and a tap on it gives 0 items selected.
        if (entry.selected)
        {
          entry.selected = false;
          ScannerImageAdapter.this.notifyDataSetChanged();
          ScannerActivity.toolbar.setTitle(ScannerImageAdapter.this.getSelectedPhotos().size() + " items selected");
        }
        else
        {
          entry.selected = true;
          ScannerImageAdapter.this.notifyDataSetChanged();
          ScannerActivity.toolbar.setTitle(ScannerImageAdapter.this.getSelectedPhotos().size() + " items selected");
        }
        ScannerImageAdapter.this.getSelectedPhotos().size();
        // The toolbar shows after every tap, including one that leaves nothing selected.
        ScannerActivity.toolbar.setVisibility(View.VISIBLE);
      }
    });
    return view;
  }
}
