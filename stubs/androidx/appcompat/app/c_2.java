// Stand-in for the R8-renamed androidx.appcompat.app.AppCompatActivity: a plain Activity.
package androidx.appcompat.app;

import android.app.Activity;

public class c_2 extends Activity {
}
