// Stand-in for MagicIndicator: drives attached MagicIndicators when pages are switched without a ViewPager.
package net.lucode.hackware.magicindicator;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class FragmentContainerHelper {
  private final List<MagicIndicator> mMagicIndicators = new ArrayList<>();
  private int mLastSelectedIndex;

  public FragmentContainerHelper() {
  }

  public FragmentContainerHelper(MagicIndicator magicIndicator) {
    mMagicIndicators.add(magicIndicator);
  }

  public void attachMagicIndicator(MagicIndicator magicIndicator) {
    mMagicIndicators.add(magicIndicator);
  }

  public void handlePageSelected(int selectedIndex) {
    handlePageSelected(selectedIndex, true);
  }

  /**
   * The smooth argument is ignored, so every call jumps straight to the page; MagicIndicator's
   * helper animates the scroll offsets when smooth is true.
   */
  public void handlePageSelected(int selectedIndex, boolean smooth) {
    if (mLastSelectedIndex == selectedIndex) {
      return;
    }
    for (MagicIndicator indicator : mMagicIndicators) {
      indicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_SETTLING);
      indicator.onPageSelected(selectedIndex);
      indicator.onPageScrolled(selectedIndex, 0.0f, 0);
      indicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
    }
    mLastSelectedIndex = selectedIndex;
  }
}
