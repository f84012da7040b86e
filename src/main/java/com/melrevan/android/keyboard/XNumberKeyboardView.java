/*
 * Number keyboard built on the platform KeyboardView from R.xml.keyboard_number, with two special
 * keys. Code -11 shows a text label that KeyLabelProvider picks from the type attribute, and code
 * -12 shows an icon. Styling comes from XML attributes, falling back to KeyboardView's private
 * text size and color read by reflection. The view registers itself as the superclass listener and
 * relays every callback to the caller's listener. On each key it also gives a NumberKeyListener
 * the code and a display string. shuffleKeyboard reassigns the digit keys in random order.
 */
package com.melrevan.android.keyboard;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class XNumberKeyboardView extends KeyboardView implements
    KeyboardView.OnKeyboardActionListener {

  private int keyTextColor;
  private int keyTextSize;
  private Drawable specialKeyBackground;
  private Drawable brKeyDrawable;
  private int brKeyDrawableWidth;
  private int brKeyDrawableHeight;
  private Drawable brKeyBackground;
  private KeyLabelProvider labelProvider;
  private OnKeyboardActionListener actionListener;

  private NumberKeyListener numberKeyListener;
  private Paint labelPaint;
  private Rect iconBounds;

  /**
   * shuffleKeys permutes this list in place and hands its digits to the non-special keys in order.
   * The layout can therefore hold at most ten such keys.
   */
  private final List<Character> digits = Arrays.asList('0', '1', '2', '3', '4',
      '5', '6', '7', '8', '9');

  public XNumberKeyboardView(Context context) {
    this(context, null);
  }

  public XNumberKeyboardView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Runs after the superclass constructor, so the private fields that readSuperIntField reads
    // have already been filled from the attributes.
    readAttributes(context, attrs, 0);
  }

  public XNumberKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    readAttributes(context, attrs, defStyleAttr);
  }

  private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
    final TypedArray array = context.obtainStyledAttributes(attrs,
        R.styleable.XNumberKeyboardView, defStyleAttr, 0);
    specialKeyBackground = array.getDrawable(R.styleable.XNumberKeyboardView_xnkv_blKeyBackground);
    brKeyDrawable = array.getDrawable(R.styleable.XNumberKeyboardView_xnkv_brKeyDrawable);
    brKeyBackground = array.getDrawable(R.styleable.XNumberKeyboardView_xnkv_brKeyBackground);

    // -1 marks a size that was not given; drawKeyIcon treats only positive values as set.
    brKeyDrawableWidth = array.getDimensionPixelOffset(R.styleable.XNumberKeyboardView_xnkv_brKeyDrawableWidth, -1);
    brKeyDrawableHeight = array.getDimensionPixelOffset(R.styleable.XNumberKeyboardView_xnkv_brKeyDrawableHeight, -1);
    // Type defaults to 1 and only decides the bottom-left label through KeyLabelProvider.
    int type = array.getInt(R.styleable.XNumberKeyboardView_xnkv_type, 1);
    if (array.hasValue(R.styleable.XNumberKeyboardView_android_keyTextSize)) {
      // 18sp in pixels, rounded. For example, scaledDensity 3.0 gives 18*3+0.5 = 54.5, cast to 54.
      // It is the fallback only when the attribute is present but not resolvable as a dimension.
      int px = (int) (18 * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
      keyTextSize = array.getDimensionPixelSize(R.styleable.XNumberKeyboardView_android_keyTextSize, px);
    } else {
      // Without the attribute, the value the superclass already loaded is reused. If the
      // reflection fails, it is -1.
      keyTextSize = readSuperIntField("mKeyTextSize");
    }
    if (array.hasValue(R.styleable.XNumberKeyboardView_android_keyTextColor)) {
      keyTextColor = array.getColor(R.styleable.XNumberKeyboardView_android_keyTextColor, Color.BLACK);
    } else {
      keyTextColor = readSuperIntField("mKeyTextColor");
    }
    array.recycle();
    labelProvider = new KeyLabelProvider(type);
    // The keyboard is built last, because updateSpecialKeyLabels needs labelProvider to exist.
    setupKeyboard();
  }

  private void setupKeyboard() {
    Keyboard keyboard = new Keyboard(getContext(), R.xml.keyboard_number);
    setKeyboard(keyboard);
    updateSpecialKeyLabels();
    setPreviewEnabled(false);
    setEnabled(true);
    // super is called because this class overrides setOnKeyboardActionListener to store the
    // caller's listener instead. The view itself stays the real listener and relays each callback.
    super.setOnKeyboardActionListener(this);
  }

  // Reads a private int field of KeyboardView via reflection; -1 on failure
  private int readSuperIntField(String name) {
    try {
      // The lookup starts at the parent of the runtime class, which is KeyboardView only when this
      // view is not subclassed. Otherwise the field is not found and -1 is returned.
      Field field = getClass().getSuperclass().getDeclaredField(name);
      if (field != null) {
        field.setAccessible(true);
        return field.getInt(this);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return -1;
  }

  @Override
  public void setOnKeyboardActionListener(OnKeyboardActionListener listener) {
    actionListener = listener;
  }

  public void setSpecialKeyBackground(Drawable drawable) {
    specialKeyBackground = drawable;
    invalidate();
  }

  public void setKeyboardType(int type) {
    labelProvider.setType(type);
    Keyboard keyboard = getKeyboard();
    updateSpecialKeyLabels();
    // The labels change on the existing keyboard's keys, and setKeyboard is called again so the
    // view redraws them.
    setKeyboard(keyboard);
  }

  private void updateSpecialKeyLabels() {
    if (getKeyboard() != null && getKeyboard().getKeys() != null) {
      for (Keyboard.Key key : getKeyboard().getKeys()) {
        // -11 is the bottom-left special key
        if (key.codes[0] == -11) {
          // Only the label changes; the code stays -11, so onKey and onDraw still recognise the
          // key.
          key.label = labelProvider.keyLabel();
        }
      }
    }
  }

  public void setOnNumberKeyboardListener(NumberKeyListener listener) {
    numberKeyListener = listener;
  }

  public void shuffleKeyboard() {
    shuffleKeyboard(true);
  }

  public void shuffleKeyboard(boolean animation) {
    if (!animation) {
      shuffleKeys();
    } else {
      // 300 is both the animator's end value and its duration in ms. delta is 300/12 = 25, so a
      // reshuffle needs the value to rise by at least 25 since the last one. That allows at most
      // twelve shuffles per animation.
      final int targetAnimatedValue = 300;
      ValueAnimator animator = ValueAnimator.ofInt(0, targetAnimatedValue);
      animator.setDuration(targetAnimatedValue);
      animator.setInterpolator(new AccelerateDecelerateInterpolator());
      animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
        private int lastAnimatedValue;

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
          int currentValue = (Integer) animation.getAnimatedValue();
          final int delta = targetAnimatedValue / 12;
          if (currentValue - lastAnimatedValue < delta) {
            return;
          }

          lastAnimatedValue = currentValue;
          shuffleKeys();
        }
      });
      animator.start();
    }
  }

  private void shuffleKeys() {
    Keyboard keyboard = getKeyboard();
    // With no keys there is nothing to shuffle, and the digit order is left unchanged.
    if (keyboard == null
        || keyboard.getKeys() == null
        || keyboard.getKeys().size() <= 0) {
      return;
    }

    Collections.shuffle(digits);
    int index = 0;
    for (Keyboard.Key key : getKeyboard().getKeys()) {
      int code = key.codes[0];
      // -11 and -12 are the special bottom-left and bottom-right keys
      if (code == -11
          || code == -12) {
        continue;
      }

      char digit = digits.get(index);
      // The key code becomes the digit's char value, for example '7' becomes 55, which onKey turns
      // back into "7".
      key.codes[0] = digit;
      key.label = Character.toString(digit);
      index++;
    }

    // Setting the same keyboard again makes the view redraw the new labels.
    setKeyboard(keyboard);
  }

  @Override
  public void onDraw(Canvas canvas) {
    // Special keys are painted over the superclass's rendering: -11 gets its text from
    // labelProvider and -12 gets an icon, each on its own background.
    super.onDraw(canvas);
    for (Keyboard.Key key : getKeyboard().getKeys()) {
      if (key.codes[0] == -11) {
        drawKeyBackground(key, canvas, specialKeyBackground);
        drawKeyLabel(key, canvas);
      } else if (key.codes[0] == -12) {
        drawKeyBackground(key, canvas, brKeyBackground);
        drawKeyIcon(key, canvas, brKeyDrawable);
      }
    }
  }

  private void drawKeyBackground(Keyboard.Key key, Canvas canvas, Drawable dw) {
    if (dw == null) {
      return;
    }

    // Copying the key's state lets a stateful drawable show its pressed or normal look.
    dw.setState(key.getCurrentDrawableState());
    dw.setBounds(key.x, key.y, key.x + key.width, key.y + key.height);
    dw.draw(canvas);
  }

  private void drawKeyLabel(Keyboard.Key key, Canvas canvas) {
    // Nothing is drawn when the current type has no label.
    if (TextUtils.isEmpty(labelProvider.keyLabel())) {
      return;
    }

    // The paint is created on the first label draw and reused, so it keeps the size and color read
    // at construction.
    if (labelPaint == null) {
      labelPaint = new Paint();
      labelPaint.setTextSize(keyTextSize);
      labelPaint.setTextAlign(Paint.Align.CENTER);
      labelPaint.setColor(keyTextColor);
      labelPaint.setStyle(Paint.Style.FILL);
    }

    // With CENTER alignment, x is the key's middle. The baseline is the vertical middle moved down
    // by half of (text size minus descent). For example, y 100, height 60, size 40 and descent 10
    // give 130 + 15 = 145.
    canvas.drawText(
        labelProvider.keyLabel(),
        key.x + key.width / 2,
        (key.y + key.height / 2)
            + (labelPaint.getTextSize() - labelPaint.descent()) / 2, labelPaint);
  }

  private void drawKeyIcon(Keyboard.Key key, Canvas canvas, Drawable dw) {
    if (dw == null) {
      return;
    }

    // The bounds are computed from the first -12 key drawn and then cached. An empty result is
    // recomputed on the next draw.
    if (iconBounds == null || iconBounds.isEmpty()) {
      int w = brKeyDrawable.getIntrinsicWidth();
      int h = brKeyDrawable.getIntrinsicHeight();

      // When both sizes are set they are used as given. When only one is set, the other follows
      // the intrinsic aspect ratio: intrinsic 48×24 with width 96 gives height 24*96/48 = 48.
      if (brKeyDrawableWidth > 0 && brKeyDrawableHeight > 0) {
        w = brKeyDrawableWidth;
        h = brKeyDrawableHeight;
      } else if (brKeyDrawableWidth > 0) {
        h = h * brKeyDrawableWidth / w;
        w = brKeyDrawableWidth;
      } else if (brKeyDrawableHeight > 0) {
        w = brKeyDrawableHeight * w / h;
        h = brKeyDrawableHeight;
      }

      // The icon then shrinks proportionally to fit the key, width first and then height, and is
      // centred in it.
      if (w > key.width) {
        h = h * key.width / w;
        w = key.width;
      }
      if (h > key.height) {
        w = w * key.height / h;
        h = key.height;
      }

      int x = key.x + (key.width - w) / 2;
      int y = key.y + (key.height - h) / 2;
      iconBounds = new Rect(x, y, x + w, y + h);
    }

    if (!iconBounds.isEmpty()) {
      dw.setBounds(iconBounds.left, iconBounds.top, iconBounds.right, iconBounds.bottom);
      dw.draw(canvas);
    }
  }

  @Override
  public void onKey(int primaryCode, int[] keyCodes) {
    // The outside listener sees every key before the number listener is called.
    if (actionListener != null) {
      actionListener.onKey(primaryCode, keyCodes);
    }

    if (numberKeyListener == null) {
      return;
    }

    String displayKey;
    // -11 reports the current special label, -12 an empty string, and any other code its char; for
    // example, 55 gives "7".
    if (primaryCode == -11) {
      displayKey = labelProvider.keyLabel();
    } else if (primaryCode == -12) {
      displayKey = "";
    } else {
      displayKey = Character.toString((char) primaryCode);
    }
    numberKeyListener.onNumberKey(primaryCode, displayKey);
  }

  @Override
  public void onPress(int primaryCode) {
    if (actionListener != null) {
      actionListener.onPress(primaryCode);
    }
  }

  @Override
  public void onRelease(int primaryCode) {
    if (actionListener != null) {
      actionListener.onRelease(primaryCode);
    }
  }

  @Override
  public void onText(CharSequence text) {
    if (actionListener != null) {
      actionListener.onText(text);
    }
  }

  @Override
  public void swipeLeft() {
    if (actionListener != null) {
      actionListener.swipeLeft();
    }
  }

  @Override
  public void swipeRight() {
    if (actionListener != null) {
      actionListener.swipeRight();
    }
  }

  @Override
  public void swipeDown() {
    if (actionListener != null) {
      actionListener.swipeDown();
    }
  }

  @Override
  public void swipeUp() {
    if (actionListener != null) {
      actionListener.swipeUp();
    }
  }
}
