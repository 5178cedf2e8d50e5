/*
 * Holds an array of AdGroup entries and gives them value equality, hashing and a readable dump of
 * every ad's state and duration. EMPTY represents no ads, and PLACEHOLDER_GROUP is what a lookup
 * returns for a negative index instead of throwing.
 */
package ads.playback;

import android.net.Uri;

import java.util.Arrays;

import timing.TimeUnits;

/**
 * Represents ad group times and information on the state and URIs of ads within each ad group.
 */
public final class AdPlaybackState {

    public static final AdPlaybackState EMPTY = new AdPlaybackState(new AdGroup[0]);

    /**
     * A group at time 0 with no ads, shared by every lookup with a negative index.
     */
    public static final AdGroup PLACEHOLDER_GROUP =
            new AdGroup(
                    /* timeUs= */ 0L,
                    /* count= */ 0,
                    /* states= */ new int[0],
                    /* uris= */ new Uri[0],
                    /* durationsUs= */ new long[0],
                    /* contentResumeOffsetUs= */ 0L,
                    /* serverSideInserted= */ false);

    public final AdGroup[] adGroups;

    /** The number of ad groups in the ad playback state. */
    public final int adGroupCount;

    // Creates a new ad playback state with the specified ad groups.
    public AdPlaybackState(AdGroup[] adGroups) {
        this.adGroupCount = adGroups.length;
        this.adGroups = adGroups;
    }

    /**
     * Returns the specified {@link AdGroup}, or a placeholder if the index is negative.
     */
    public AdGroup getAdGroup(int adGroupIndex) {
        // Only negative indexes give the placeholder. An index at or past adGroupCount still
        // throws ArrayIndexOutOfBoundsException.
        return (adGroupIndex < 0) ? PLACEHOLDER_GROUP : this.adGroups[adGroupIndex];
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || AdPlaybackState.class != obj.getClass()) {
            return false;
        }
        AdPlaybackState that = (AdPlaybackState) obj;
        // Groups are compared element by element through AdGroup.equals, so states built from
        // separate but equal groups count as equal.
        return this.adGroupCount == that.adGroupCount && Arrays.equals(this.adGroups, that.adGroups);
    }

    @Override
    public int hashCode() {
        int result = adGroupCount;
        // The constant terms leave the hash depending only on adGroupCount and adGroups, the
        // fields equals checks, so equal states hash alike.
        result = 31 * result + 0;
        result = 31 * result + (int) 0L;
        result = 31 * result + (int) TimeUnits.TIME_UNSET;
        result = 31 * result + 0;
        result = 31 * result + Arrays.hashCode(adGroups);
        return result;
    }

    public String toString() {
        // For one group at time 0 holding one ad in state 1 lasting 5000 us, the result is
        // AdPlaybackState(adsId=null, adResumePositionUs=0, adGroups=[adGroup(timeUs=0,
        // ads=[ad(state=R, durationUs=5000)])]).
        StringBuilder adGroupsString = new StringBuilder("AdPlaybackState(adsId=null, adResumePositionUs=0, adGroups=[");
        for (int adGroupIndex = 0; adGroupIndex < adGroups.length; adGroupIndex++) {
            adGroupsString.append("adGroup(timeUs=");
            adGroupsString.append(adGroups[adGroupIndex].timeUs);
            adGroupsString.append(", ads=[");
            for (int adIndex = 0; adIndex < adGroups[adGroupIndex].states.length; adIndex++) {
                adGroupsString.append("ad(state=");
                switch (adGroups[adGroupIndex].states[adIndex]) {
                    case 0:
                        adGroupsString.append('_');
                        break;
                    case 1:
                        adGroupsString.append('R');
                        break;
                    case 2:
                        adGroupsString.append('S');
                        break;
                    case 3:
                        adGroupsString.append('P');
                        break;
                    case 4:
                        adGroupsString.append('!');
                        break;
                    default:
                        adGroupsString.append('?');
                        break;
                }
                adGroupsString.append(", durationUs=");
                // durationsUs is indexed by the position in states, so each group needs at least
                // as many durations as states. The AdGroup constructor only checks the length of
                // uris.
                adGroupsString.append(adGroups[adGroupIndex].durationsUs[adIndex]);
                adGroupsString.append(')');
                // The separator goes only between entries and never after the last one, and the
                // same rule applies to groups below.
                if (adIndex < adGroups[adGroupIndex].states.length - 1) {
                    adGroupsString.append(", ");
                }
            }
            adGroupsString.append("])");
            if (adGroupIndex < adGroups.length - 1) {
                adGroupsString.append(", ");
            }
        }
        adGroupsString.append("])");
        return adGroupsString.toString();
    }
}
