// Stand-in for Flexbox: the main-axis directions.
package com.google.android.flexbox;

public @interface FlexDirection {
  int ROW = 0;
  int ROW_REVERSE = 1;
  int COLUMN = 2;
  int COLUMN_REVERSE = 3;
}
