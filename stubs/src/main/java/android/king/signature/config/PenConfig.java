// Stand-in for the signature library's settings (android.king.signature, not served): the theme
// colour of the drawing screens' bar.
package android.king.signature.config;

import android.graphics.Color;

public class PenConfig {
    public static int THEME_COLOR = Color.DKGRAY;
}
