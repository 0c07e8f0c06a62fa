// Stand-in for SmartRefreshLayout's refresh listener, which no registry serves.
package com.scwang.smartrefresh.layout.d;

import com.scwang.smartrefresh.layout.a.h;

public interface c {
    void a_(h refreshLayout);
}
