/*
 * Plain holder of preference-file settings. Only mode is set here, so context and key stay null
 * and useDefault stays false until a caller assigns them.
 */
package builders;

import android.content.Context;

/**
 * The settings of a preferences file still to be opened: the context that opens it, its name
 * (key), its mode and whether the name is the default one of the package.
 */
public final class PrefsBuilder {
    public Context context;
    public String key;
    public int mode;
    public boolean useDefault;

    /**
     * The first value is the builder's version and is not kept; the second is the initial mode.
     */
    public PrefsBuilder(int version, int mode) {
        this.mode = mode;
    }
}
