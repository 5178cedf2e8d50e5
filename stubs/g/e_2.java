/* Stand-in for androidx.core's font callback (ResourcesCompat.FontCallback; an AAR Maven cannot
   put on a class path): hears whether a font resource loaded. a and b deliver the outcome on the
   callback's handler, or on the main looper when it has none. */
package g;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;

public abstract class e_2 {
    private final Handler handler;

    public e_2(Handler handler) {
        this.handler = handler != null ? handler : new Handler(Looper.getMainLooper());
    }

    /** The font could not be loaded, for the given reason. */
    public abstract void i(int reason);

    /** The font loaded. */
    public abstract void j(Typeface font);

    /** Reports a failure later on the handler. */
    public final void a(int reason) {
        handler.post(() -> i(reason));
    }

    /** Reports a loaded font later on the handler. */
    public final void b(Typeface font) {
        handler.post(() -> j(font));
    }
}
