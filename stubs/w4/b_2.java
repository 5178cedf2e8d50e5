/* Stand-in for Material Components' collapsing text helper (an AAR Maven cannot put on a class
   path): draws with a TextPaint whose typeface k sets and i re-applies. */
package w4;

import android.graphics.Typeface;
import android.text.TextPaint;

public class b_2 {
    public final TextPaint paint = new TextPaint();
    public Typeface typeface;

    /** Takes the typeface; true when it differs from the one held. */
    public boolean k(Typeface typeface) {
        if (typeface == this.typeface) {
            return false;
        }
        this.typeface = typeface;
        return true;
    }

    /** Re-applies the held typeface to the paint. */
    public void i(boolean forceRecalculate) {
        paint.setTypeface(typeface);
    }
}
