/* Part of the colour picker stand-in: told each colour the user picks. */
package com.flask.colorpicker;

public interface OnColorChangedListener {
    void onColorChanged(int selectedColor);
}
