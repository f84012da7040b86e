// Stand-in for Baidu map SDK: receives district results.
package com.baidu.mapapi.search.district;

public interface OnGetDistricSearchResultListener {
  void onGetDistrictResult(DistrictResult districtResult);
}
