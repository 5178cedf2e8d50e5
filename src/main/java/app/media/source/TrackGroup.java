/*
 * Wraps an ordered array of format ids that travels through a Parcel as a string array. Equality
 * and hash both come from the array's contents, so groups with the same ids in the same order are
 * interchangeable as map keys.
 */
package app.media.source;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/** An immutable group of tracks, named by their format ids, compared by content. */
public final class TrackGroup implements Parcelable
{
	
	public static final Parcelable.Creator<TrackGroup> CREATOR = new parcel.IndexedCreator(22);
	
	public final String[]	formatIds;
	
	public TrackGroup(String... formatIds)
	{
		this.formatIds = formatIds;
	}
	
	public TrackGroup(Parcel in)
	{
		formatIds = in.createStringArray();
	}
	
	@Override
	public boolean equals(Object obj)
	{
		// Order matters: groups of {"a","b"} and {"b","a"} are not equal.
		return this == obj || (obj != null && obj.getClass() == TrackGroup.class && Arrays.equals(formatIds, ((TrackGroup)obj).formatIds));
	}
	
	@Override
	public int hashCode()
	{
		return Arrays.hashCode(formatIds);
	}
	
	@Override
	public int describeContents()
	{
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeStringArray(formatIds);
	}
	
}
