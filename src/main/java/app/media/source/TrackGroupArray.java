/*
 * Holds a fixed sequence of track groups and lets it cross process boundaries as a Parcelable,
 * with equality and hashing based on the group contents.
 */
package app.media.source;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/** An immutable array of {@link TrackGroup}s. */
public final class TrackGroupArray implements Parcelable
{
	
	/** The empty array. */
	public static final TrackGroupArray EMPTY = new TrackGroupArray();
	public static final Parcelable.Creator<TrackGroupArray> CREATOR = new parcel.IndexedCreator(21);
	
	/** The number of groups in the array. Greater than or equal to zero. */
	public final int length;
	
	public final TrackGroup[] groups;
	
	// Lazily initialized hashcode.
	public int hashCodeCache;

	public TrackGroupArray(TrackGroup... groups)
	{
		// The array is stored as passed, not copied, so the caller must not change it afterwards.
		this.groups = groups;
		length = groups.length;
	}
	
	public TrackGroupArray(Parcel in)
	{
		// Reads the count first and then that many groups, in the same order that writeToParcel
		// writes them.
		length = in.readInt();
		groups = new TrackGroup[length];
		for (int i = 0; i < length; i++)
		{
			groups[i] = in.readParcelable(TrackGroup.class.getClassLoader());
		}
	}
	
	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		
		if (obj == null
			|| obj.getClass() != TrackGroupArray.class)
		{
			return false;
		}
		
		final TrackGroupArray other = (TrackGroupArray)obj;
		return
		(
			length == other.length
			&& Arrays.equals(groups, other.groups)
		);
	}
	
	@Override
	public int hashCode()
	{
		// Zero marks a hash not yet computed; the hash comes from the group contents, matching
		// equals.
		if (hashCodeCache == 0)
		{
			hashCodeCache = Arrays.hashCode(groups);
		}
		
		return hashCodeCache;
	}
	
	@Override
	public int describeContents()
	{
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeInt(length);
		for (int i = 0; i < length; i++)
		{
			dest.writeParcelable(groups[i], 0);
		}
	}

}
