// Stand-in for TurnLayoutManager, which no registry serves: a LinearLayoutManager; its arc is not drawn.
package cdflynn.android.library.turn;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class TurnLayoutManager extends LinearLayoutManager {
    public TurnLayoutManager(Context context, int gravity, int orientation, int radius, int peekDistance, boolean rotate) {
        super(context, orientation, false);
    }
}
