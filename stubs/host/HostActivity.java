// Stand-in for the Flutter host activity: a plain Activity, so that MainActivity runs without the Flutter engine.
package host;

import android.app.Activity;

public class HostActivity extends Activity {
}
