/*
 * Rebuilds track groups from a parcel. Index 21 gives TrackGroupArray, and any other index, not
 * only 22, gives TrackGroup, both for single objects and for typed arrays.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.media.source.TrackGroup;
import app.media.source.TrackGroupArray;

/**
 * One creator for several Parcelable classes: 21 makes TrackGroupArray, 22 TrackGroup.
 */
public final class IndexedCreator implements Parcelable.Creator
{
	
	public final int index;
	
	public IndexedCreator(int index)
	{
		this.index = index;
	}
	
	@Override
	public Object createFromParcel(Parcel in)
	{
		return index == 21 ? new TrackGroupArray(in) : new TrackGroup(in);
	}
	
	@Override
	public Object[] newArray(int size)
	{
		return index == 21 ? new TrackGroupArray[size] : new TrackGroup[size];
	}
	
}
