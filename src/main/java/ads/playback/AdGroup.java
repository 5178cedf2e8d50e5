package ads.playback;

import android.net.Uri;

import common.FontResultCallback;

import java.util.Arrays;

/**
 * Represents a group of ads, with information about their states.
 *
 * <p>Instances are immutable.
 */
public final class AdGroup {

    /** The number of ads in the ad group. */
    public final int count;

    /** An offset in microseconds belonging to the ad group. */
    public final long contentResumeOffsetUs;

    /** The time of the ad group, in microseconds. */
    public final long timeUs;

    /** Whether this ad group is server-side inserted. */
    public final boolean serverSideInserted;

    /** The state of each ad in the ad group. */
    public final int[] states;

    /** The URI of each ad in the ad group. The length of this array equals that of {@link #states}. */
    public final Uri[] uris;

    /** The durations of each ad in the ad group, in microseconds. */
    public final long[] durationsUs;

    /**
     * Stores the arrays as passed, without copying them, so changing them later also changes this
     * group and its equals and hashCode.
     */
    public AdGroup(
            long timeUs,
            int count,
            int[] states,
            Uri[] uris,
            long[] durationsUs,
            long contentResumeOffsetUs,
            boolean serverSideInserted) {
        // Requires states and uris of equal length. Methods that index by states length rely on
        // this.
        FontResultCallback.checkArgument(states.length == uris.length);
        this.timeUs = timeUs;
        this.count = count;
        this.states = states;
        this.uris = uris;
        this.durationsUs = durationsUs;
        this.contentResumeOffsetUs = contentResumeOffsetUs;
        this.serverSideInserted = serverSideInserted;
    }

    /**
     * Returns the index of the next ad after {@code lastPlayedAdIndex} that should be played, or an
     * index past the last ad if no ads should be played.
     */
    public int getNextAdIndexToPlay(int lastPlayedAdIndex) {
        // Passing -1 scans from the first ad.
        int i = lastPlayedAdIndex + 1;
        for (; i < this.states.length; i++) {
            // A server-side inserted group takes the very next index whatever its state. Otherwise
            // only states 0 and 1 qualify.
            if (this.serverSideInserted || (this.states[i] == 0 || this.states[i] == 1)) {
                return i;
            }
        }
        // Returns states.length when nothing qualifies. For example, 3 ads all in state 2 with
        // lastPlayedAdIndex -1 give 3.
        return i;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || AdGroup.class != obj.getClass()) {
            return false;
        }
        AdGroup adGroup = (AdGroup) obj;
        return this.timeUs == adGroup.timeUs
                && this.count == adGroup.count
                && Arrays.equals(this.uris, adGroup.uris)
                && Arrays.equals(this.states, adGroup.states)
                && Arrays.equals(this.durationsUs, adGroup.durationsUs)
                && this.contentResumeOffsetUs == adGroup.contentResumeOffsetUs
                && this.serverSideInserted == adGroup.serverSideInserted;
    }

    public int hashCode() {
        // Combines the fields equals compares, each step multiplied by 31. Each long is folded
        // into an int by XORing its high and low halves.
        int result = this.count * 31;
        long j = this.timeUs;
        return ((((((((((result + ((int) (j ^ (j >>> 32)))) * 31) + Arrays.hashCode(this.uris)) * 31)
                + Arrays.hashCode(this.states)) * 31)
                + Arrays.hashCode(this.durationsUs)) * 31)
                + ((int) ((this.contentResumeOffsetUs >>> 32) ^ this.contentResumeOffsetUs)))
                * 31)
                + (this.serverSideInserted ? 1 : 0);
    }
}
