// Stand-in for SmartRefreshLayout: how a header/footer moves while the content is pulled.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
  Translate, Scale, FixedBehind, FixedFront, MatchLayout
}
