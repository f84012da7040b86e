// Stand-in for MagicIndicator: ties a MagicIndicator to a ViewPager's page events.
package net.lucode.hackware.magicindicator;

import androidx.viewpager.widget.ViewPager;

public final class ViewPagerHelper {
  private ViewPagerHelper() {
  }

  public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
      }

      @Override
      public void onPageSelected(int position) {
        magicIndicator.onPageSelected(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {
        magicIndicator.onPageScrollStateChanged(state);
      }
    });
  }

  /** Binds as above, then also hands the pager's events to the caller's listener. */
  public static void bind(MagicIndicator magicIndicator, ViewPager viewPager, ViewPager.OnPageChangeListener listener) {
    bind(magicIndicator, viewPager);
    if (listener != null) {
      viewPager.addOnPageChangeListener(listener);
    }
  }
}
