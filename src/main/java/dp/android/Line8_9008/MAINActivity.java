/*
 * Starts the app by loading saved settings from file storage, then opens the loading screen.
 */
package dp.android.Line8_9008;

import dp.android.framework.Screen;
import dp.android.framework.impl.AndroidGame;

public class MAINActivity extends AndroidGame {
    @Override
    public Screen getStartScreen() {
        Settings.load(getFileIO());
        return new LoadingScreen(this);
    }
}
