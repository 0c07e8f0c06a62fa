// Stand-in for SmartRefreshLayout's load-more listener, which no registry serves.
package com.scwang.smartrefresh.layout.d;

import com.scwang.smartrefresh.layout.a.h;

public interface a_2 {
    void a(h refreshLayout);
}
